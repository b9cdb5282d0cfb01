/*
 * Binds CallUsActivity's title, toolbar, phone and email views from a root view and sends
 * phone-label clicks to onViewClicked. unbind clears the four fields, detaches the phone listener,
 * and throws if called twice.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class CallUsActivity_ViewBinding implements Unbinder {
  private CallUsActivity target;

  private View textPhoneView;

  public CallUsActivity_ViewBinding(CallUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallUsActivity_ViewBinding(final CallUsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the phone label is clickable, so it alone is kept in textPhoneView for removing its
    // listener in unbind.
    View view = Utils.findRequiredView(source, R.id.text_phone, "field 'textPhone' and method 'onViewClicked'");
    target.textPhone = Utils.castView(view, R.id.text_phone, "field 'textPhone'", TextView.class);
    textPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    CallUsActivity target = this.target;
    // target is nulled first, so a second unbind sees null and throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.textPhone = null;
    target.textEmail = null;

    textPhoneView.setOnClickListener(null);
    textPhoneView = null;
  }
}
