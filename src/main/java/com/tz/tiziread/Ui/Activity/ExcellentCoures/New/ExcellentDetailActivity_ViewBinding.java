/*
 * Looks up the views of an ExcellentDetailActivity layout by id and stores them in the activity's
 * fields. It also sends taps on the share, back and buy views to the activity's single
 * onViewClicked method. The constructor binds everything in one pass, and unbind reverses it.
 * Unbind nulls the activity's fields and then detaches the three click listeners, so it must run
 * at most once per binding.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class ExcellentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; unbind treats null here as proof that the
   * bindings were already released.
   */
  private ExcellentDetailActivity target;

  /**
   * Each clickable view is also kept in a field of its own, so unbind can still reach it to remove
   * its listener after the activity's typed fields have been nulled.
   */
  private View rightShareView;

  private View leftBackView;

  private View linearBuyView;

  @UiThread
  public ExcellentDetailActivity_ViewBinding(ExcellentDetailActivity target) {
    // Searches the activity's window decor view, so the activity's content view must already be
    // set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentDetailActivity_ViewBinding(final ExcellentDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
    // is absent under source or the view is not of the given class. A layout that drops an id
    // therefore fails here instead of leaving a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A clickable view is fetched untyped first, so the same reference serves the typed field
    // through castView, the kept view field and the listener registration.
    View view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    // The anonymous listener captures target. The debouncing base ignores a repeat click that
    // arrives before its re-enable runs on the main thread, so a quick double tap reaches
    // onViewClicked once. All three listeners call the same method, which has to tell the views
    // apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgTopbanner = Utils.findRequiredViewAsType(source, R.id.img_topbanner, "field 'imgTopbanner'", ImageView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.textNewone = Utils.findRequiredViewAsType(source, R.id.text_newone, "field 'textNewone'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textVipprice = Utils.findRequiredViewAsType(source, R.id.text_vipprice, "field 'textVipprice'", TextView.class);
    target.textOpenpay = Utils.findRequiredViewAsType(source, R.id.text_openpay, "field 'textOpenpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_buy, "field 'linearBuy' and method 'onViewClicked'");
    target.linearBuy = Utils.castView(view, R.id.linear_buy, "field 'linearBuy'", LinearLayout.class);
    linearBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentDetailActivity target = this.target;
    // Clearing target before anything else makes a second call fail at once instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightShare = null;
    target.tabLayout = null;
    target.AppBarLayout = null;
    target.viewpager = null;
    target.leftBack = null;
    target.imgTopbanner = null;
    target.textActor = null;
    target.textNum = null;
    target.textNewone = null;
    target.textPrice = null;
    target.textVipprice = null;
    target.textOpenpay = null;
    target.linearBuy = null;

    // Removing each listener drops the view's reference to the anonymous class and, through it, to
    // the activity. These fields are non-null here because the constructor throws before finishing
    // if any lookup fails.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    linearBuyView.setOnClickListener(null);
    linearBuyView = null;
  }
}
