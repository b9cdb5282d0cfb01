/*
 * Connects SubMitOrderActivity's annotated fields to views found under a root view, routes taps on
 * the submit button to onViewClicked, and later clears those references. The constructor must run
 * before the activity touches its view fields, and unbind may run only once, because a second call
 * throws.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

/**
 * Keeps the target and the clicked view so that unbind can detach both.
 */
public class SubMitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already cleared.
   */
  private SubMitOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View textSubmitorderView;

  @UiThread
  public SubMitOrderActivity_ViewBinding(SubMitOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubMitOrderActivity_ViewBinding(final SubMitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field when the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textPrice2 = Utils.findRequiredViewAsType(source, R.id.text_price2, "field 'textPrice2'", TextView.class);
    // The submit view is looked up once, then stored in the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.text_submitorder, "field 'textSubmitorder' and method 'onViewClicked'");
    target.textSubmitorder = Utils.castView(view, R.id.text_submitorder, "field 'textSubmitorder'", TextView.class);
    textSubmitorderView = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked, which
    // applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgRightSmall = Utils.findRequiredViewAsType(source, R.id.img_right_small, "field 'imgRightSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMitOrderActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.imgPic = null;
    target.textTitle = null;
    target.textTime = null;
    target.recycler = null;
    target.textPrice = null;
    target.textPrice2 = null;
    target.textSubmitorder = null;
    target.imgRightSmall = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    textSubmitorderView.setOnClickListener(null);
    textSubmitorderView = null;
  }
}
