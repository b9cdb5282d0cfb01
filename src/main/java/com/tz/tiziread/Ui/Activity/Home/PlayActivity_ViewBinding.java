/*
 * Binds PlayActivity's back, share and pay buttons, tab layout, pager, title, price and three
 * layout containers into its fields. Back, pay and share all forward to onViewClicked(View), which
 * must tell them apart by the view it receives. unbind clears every field and listener and throws
 * if the binding was already cleared.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;
import com.tz.tiziread.View.MarqueeTextView;
import com.tz.tiziread.View.SlidViewpager;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * These three fields keep the clickable views so their listeners can be removed after the
   * activity's own fields are nulled.
   */
  private View imgBackView;

  private View textPayView;

  private View imgShareView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // The decor view as root requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast to ImageView; a missing id or a wrong view type fails
    // here with the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; no tab listener is attached here.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    target.textTitle2 = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'textTitle2'", MarqueeTextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlidViewpager.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onViewClicked'");
    // The view with id text_pay must be an ImageView or a subclass in the layout, or this cast
    // check fails.
    target.textPay = Utils.castView(view, R.id.text_pay, "field 'textPay'", ImageView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineaIsvip = Utils.findRequiredViewAsType(source, R.id.linea_isvip, "field 'lineaIsvip'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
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
    PlayActivity target = this.target;
    // Check-then-null makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayout = null;
    target.textTitle2 = null;
    target.viewpager = null;
    target.textPrice = null;
    target.textPay = null;
    target.lineaIsvip = null;
    target.linearBottom = null;
    target.linearTop = null;
    target.imgShare = null;

    // Removing the listeners drops their references to the activity captured by the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
