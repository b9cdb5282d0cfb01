/*
 * Connects a PrivacyActivity to its layout. The constructor fills the toolbarTitle and toolbar
 * fields and gives both text links debouncing listeners that forward to onViewClicked. unbind()
 * nulls the two fields, then detaches both listeners through the views it saved, and may run only
 * once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * The activity has no fields for these two links, so the binding keeps them here only to remove
   * their listeners in unbind().
   */
  private View textXieyiView;

  private View textXieyi2View;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // An untyped required lookup is enough because the view only receives a listener. The quoted
    // text names the method in any error if the id is missing.
    view = Utils.findRequiredView(source, R.id.text_xieyi, "method 'onViewClicked'");
    textXieyiView = view;
    // The clicked view is forwarded so that onViewClicked can choose its extra by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xieyi2, "method 'onViewClicked'");
    textXieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind() fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    // Only listeners are removed for the links, since no activity field refers to them.
    textXieyiView.setOnClickListener(null);
    textXieyiView = null;
    textXieyi2View.setOnClickListener(null);
    textXieyi2View = null;
  }
}
