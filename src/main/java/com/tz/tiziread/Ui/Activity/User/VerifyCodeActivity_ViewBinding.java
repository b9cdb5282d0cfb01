/*
 * Connects VerifyCodeActivity's fields to views under a given root and routes clicks on
 * text_version_time to onViewClicked through a debouncing listener. The one-argument constructor
 * uses the activity window's decor view as the root. unbind reverses every assignment and may be
 * called only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the marker that the bindings were cleared.
   */
  private VerifyCodeActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's own field has been
   * nulled.
   */
  private View textVersionTimeView;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textPhonenumb = Utils.findRequiredViewAsType(source, R.id.text_phonenumb, "field 'textPhonenumb'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent from the layout, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_version_time, "field 'textVersionTime' and method 'onViewClicked'");
    target.textVersionTime = Utils.castView(view, R.id.text_version_time, "field 'textVersionTime'", TextView.class);
    textVersionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second unbind call fails here instead of silently nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.textPhonenumb = null;
    target.textVersionTime = null;
    target.verifyCodeView = null;

    textVersionTimeView.setOnClickListener(null);
    textVersionTimeView = null;
  }
}
