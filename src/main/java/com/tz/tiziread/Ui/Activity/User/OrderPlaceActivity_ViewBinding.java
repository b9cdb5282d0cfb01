/*
 * Connects an OrderPlaceActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's fields, and routes four of them to the activity's single
 * onViewClicked handler: the area text, the confirm-order button and the two payment rows. It also
 * keeps those four views, so that unbind() can remove their listeners after clearing every field
 * it filled. An instance binds once and can be unbound once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class OrderPlaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private OrderPlaceActivity target;

  /**
   * These hold the raw views that got click listeners, only so that unbind() can remove those
   * listeners later.
   */
  private View textAreaView;
  private View textComfirmorderView;
  private View wechatpayView;
  private View zhifupayView;

  public OrderPlaceActivity_ViewBinding(OrderPlaceActivity target) {
    // When no root is given, the search runs under the window's decor view, which covers all of
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of another class makes the lookup throw, with
   * the field name in the message, so the root must contain all nineteen views.
   */
  public OrderPlaceActivity_ViewBinding(final OrderPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // A clickable view is fetched untyped and then cast as a separate step, because the same View
    // object is both stored in the typed field and given a listener.
    view = Utils.findRequiredView(source, R.id.text_area, "field 'textArea' and method 'onViewClicked'");
    target.textArea = Utils.castView(view, R.id.text_area, "field 'textArea'", TextView.class);
    textAreaView = view;
    // The debouncing listener ignores clicks that follow the first one until the main thread
    // re-enables it, so a quick double tap calls onViewClicked once. The tapped view is passed
    // along so the activity can tell which of the four views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edt_place, "field 'edtPlace'", EditText.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    target.wechatchoose = Utils.findRequiredViewAsType(source, R.id.wechatchoose, "field 'wechatchoose'", ImageView.class);
    target.zhifuchoose = Utils.findRequiredViewAsType(source, R.id.zhifuchoose, "field 'zhifuchoose'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'textPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_comfirmorder, "field 'textComfirmorder' and method 'onViewClicked'");
    target.textComfirmorder = Utils.castView(view, R.id.text_comfirmorder, "field 'textComfirmorder'", TextView.class);
    textComfirmorderView = view;
    // The confirm-order button goes to the same handler as the other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textComfirmpoint = Utils.findRequiredViewAsType(source, R.id.text_comfirmpoint, "field 'textComfirmpoint'", TextView.class);
    target.textComfirmmoney = Utils.findRequiredViewAsType(source, R.id.text_comfirmmoney, "field 'textComfirmmoney'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechatpay, "field 'wechatpay' and method 'onViewClicked'");
    target.wechatpay = Utils.castView(view, R.id.wechatpay, "field 'wechatpay'", LinearLayout.class);
    wechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifupay, "field 'zhifupay' and method 'onViewClicked'");
    target.zhifupay = Utils.castView(view, R.id.zhifupay, "field 'zhifupay'", LinearLayout.class);
    zhifupayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first so that a repeated call fails at once. Then every view field is
   * nulled, and last the four listeners are removed.
   */
  @Override
  public void unbind() {
    OrderPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtPhone = null;
    target.textArea = null;
    target.edtPlace = null;
    target.imgBook = null;
    target.wechatchoose = null;
    target.zhifuchoose = null;
    target.textContent = null;
    target.textPoint = null;
    target.textComfirmorder = null;
    target.textComfirmpoint = null;
    target.textComfirmmoney = null;
    target.pay = null;
    target.wechatpay = null;
    target.zhifupay = null;

    // Each listener captures target, so while it stays attached the view would keep the activity
    // reachable.
    textAreaView.setOnClickListener(null);
    textAreaView = null;
    textComfirmorderView.setOnClickListener(null);
    textComfirmorderView = null;
    wechatpayView.setOnClickListener(null);
    wechatpayView = null;
    zhifupayView.setOnClickListener(null);
    zhifupayView = null;
  }
}
