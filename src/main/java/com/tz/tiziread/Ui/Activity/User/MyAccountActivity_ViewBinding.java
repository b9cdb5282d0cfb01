/*
 * Connects a MyAccountActivity to its layout. The constructor looks up five required views by id
 * and stores them in the activity's fields. It also attaches debouncing click listeners to
 * right_tv and btn_recharge, and both listeners forward to onViewClicked. The binding keeps those
 * two views in its own fields so that unbind() can detach the listeners after it has nulled the
 * activity's view fields.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept so that unbind() can remove the click listener, because by then the activity's rightTv
   * field is already null.
   */
  private View rightTvView;

  private View btnRechargeView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The untyped view is fetched first because it is needed both for the cast into the field and
    // for the listener. The quoted text names the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // The activity is declared final in the constructor so that this anonymous listener can
    // capture it. The clicked view is passed on, and onViewClicked tells the two sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.toolbar = null;
    target.textMoney = null;
    target.btnRecharge = null;

    // The listeners are detached through the saved views. This comes after the activity fields
    // above are cleared, and it does not depend on them.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
