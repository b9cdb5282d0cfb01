/*
 * Binds ExcellentPlayActivity to its layout. The constructor finds each required view by id, casts
 * it to its field's type and stores it, and routes clicks on the share, back and pay views to
 * onViewClicked. unbind clears those fields and listeners and may run once.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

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

public class ExcellentPlayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private ExcellentPlayActivity target;

  private View imgShareView;

  private View imgBackView;

  private View textPayView;

  /**
   * Marked for the UI thread, since it reads and changes views.
   */
  @UiThread
  public ExcellentPlayActivity_ViewBinding(ExcellentPlayActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentPlayActivity_ViewBinding(final ExcellentPlayActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", TabLayout.class);
    // The view must be the app's SlidViewpager, or the typed lookup fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SlidViewpager.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    // Share, back and pay are both fields and click targets, so each is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // The debouncing listener drops rapid repeat clicks on share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    // The title view must be a MarqueeTextView in the layout.
    target.textTitle2 = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'textTitle2'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'textPay' and method 'onViewClicked'");
    // The text_pay view must be an ImageView in the layout, or this cast fails.
    target.textPay = Utils.castView(view, R.id.text_pay, "field 'textPay'", ImageView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineaIsvip = Utils.findRequiredViewAsType(source, R.id.linea_isvip, "field 'lineaIsvip'", LinearLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentPlayActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity stops holding these views.
    target.tablayout = null;
    target.viewpager = null;
    target.linearBottom = null;
    target.imgShare = null;
    target.linearTop = null;
    target.textTitle2 = null;
    target.imgBack = null;
    target.textPay = null;
    target.lineaIsvip = null;
    target.textPrice = null;

    // Only the three click targets had listeners, so only they are cleared here.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
  }
}
