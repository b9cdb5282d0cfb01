/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up fourteen views under a root
 * view, stores them in the activity's fields, and routes taps on the cover image and the exchange
 * row to onViewClicked. unbind reverses this. imgBookView and btnExchangeView are held only so
 * their listeners can be detached later.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View imgBookView;

  private View btnExchangeView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so layout ids, field types and this code must agree.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // img_book is both a field and a click source, so it is found untyped, then cast for the
    // field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_book, "field 'imgBook' and method 'onViewClicked'");
    target.imgBook = Utils.castView(view, R.id.img_book, "field 'imgBook'", ImageView.class);
    imgBookView = view;
    // The debouncing listener suppresses a second click delivered before the first has been
    // handled, ahead of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    target.textYuan = Utils.findRequiredViewAsType(source, R.id.text_yuan, "field 'textYuan'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.textJifen = Utils.findRequiredViewAsType(source, R.id.text_jifen, "field 'textJifen'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    // btn_exchange is bound as a LinearLayout, so the whole row acts as the exchange button.
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", LinearLayout.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the activity holds no views after unbinding.
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.imgBook = null;
    target.textTitle = null;
    target.textContent = null;
    target.yuan = null;
    target.textYuan = null;
    target.jifen = null;
    target.textJifen = null;
    target.textPrice = null;
    target.webview = null;
    target.btnExchange = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    imgBookView.setOnClickListener(null);
    imgBookView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
