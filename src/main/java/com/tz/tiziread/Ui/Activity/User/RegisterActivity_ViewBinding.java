/*
 * Connects RegisterActivity's view fields to views found by id under a root view. Clicks on the
 * login button and on both icons all go to the one onViewClicked method, which receives the
 * clicked view so it can switch on its id. unbind clears the fields and the three listeners, and
 * it may run only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One reference is kept per clickable view so that unbind can remove its listener.
   */
  private View btnLoginView;

  private View imgWechatView;

  private View imgAliView;

  /**
   * Uses the window's decor view as the root to search.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_phonenumber, "field 'edtPhonenumber'", EditText.class);
    // view is reused for each clickable lookup: the view is found, cast into its field, stored,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Each debouncing listener forwards p0, the clicked view, to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ali, "field 'img_ali' and method 'onViewClicked'");
    target.img_ali = Utils.castView(view, R.id.img_ali, "field 'img_ali'", ImageView.class);
    imgAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.edtPhonenumber = null;
    target.btnLogin = null;
    target.imgWechat = null;
    target.img_ali = null;

    // Detaching each listener drops the button's and icons' references to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    imgAliView.setOnClickListener(null);
    imgAliView = null;
  }
}
