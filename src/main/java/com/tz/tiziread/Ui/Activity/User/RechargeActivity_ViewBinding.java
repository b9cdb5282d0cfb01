/*
 * Connects RechargeActivity's view fields to views found by id under a root view and routes clicks
 * on the recharge button to onViewClicked. unbind reverses both steps. The single-argument
 * constructor uses the window's decor view as that root.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnRechargeView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view of the given type to exist; the quoted string names the field in
    // the error raised when it does not.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.radiobtnWechat = Utils.findRequiredViewAsType(source, R.id.radiobtn_wechat, "field 'radiobtnWechat'", RadioButton.class);
    target.radiobtnAlipay = Utils.findRequiredViewAsType(source, R.id.radiobtn_alipay, "field 'radiobtnAlipay'", RadioButton.class);
    target.rediogroup = Utils.findRequiredViewAsType(source, R.id.rediogroup, "field 'rediogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    // The debouncing listener drops clicks that follow too quickly and forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.textMoney = null;
    target.recycler = null;
    target.radiobtnWechat = null;
    target.radiobtnAlipay = null;
    target.rediogroup = null;
    target.btnRecharge = null;

    // Removing the listener drops the button's reference back to the activity.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
