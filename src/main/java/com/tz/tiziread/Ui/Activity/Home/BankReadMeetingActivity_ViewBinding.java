/*
 * Connects BankReadMeetingActivity's annotated fields to views found by id under a root view,
 * wires the appointment button to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity's window decor view as that root. unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.youth.banner.Banner;

public class BankReadMeetingActivity_ViewBinding implements Unbinder {
  private BankReadMeetingActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View btnYuyueView;

  @UiThread
  public BankReadMeetingActivity_ViewBinding(BankReadMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankReadMeetingActivity_ViewBinding(final BankReadMeetingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is looked up once as a plain View, so the same instance serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_yuyue, "field 'btnYuyue' and method 'onViewClicked'");
    target.btnYuyue = Utils.castView(view, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    btnYuyueView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // in addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.webviewTop = Utils.findRequiredViewAsType(source, R.id.webview_top, "field 'webviewTop'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webviewBottom = Utils.findRequiredViewAsType(source, R.id.webview_bottom, "field 'webviewBottom'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankReadMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity stops holding the views; setView's banner null
    // check depends on this.
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.btnYuyue = null;
    target.webviewTop = null;
    target.banner = null;
    target.webviewBottom = null;

    btnYuyueView.setOnClickListener(null);
    btnYuyueView = null;
  }
}
