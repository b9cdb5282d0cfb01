/*
 * Binds the views of SportBookListActivity's layout onto its fields and sends clicks on the back
 * image and both search texts to the activity's single onViewClicked handler. The two-argument
 * constructor does every lookup in one pass and keeps a reference to each clickable view, so that
 * unbind can later detach its listener. unbind then clears the activity's fields and those
 * references, and it can run only once.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class SportBookListActivity_ViewBinding implements Unbinder {
  private SportBookListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View imgBackClick;

  private View textSearchClick;

  private View textSearch1Click;

  @UiThread
  public SportBookListActivity_ViewBinding(SportBookListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportBookListActivity_ViewBinding(final SportBookListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and this string names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // The debouncing listener drops clicks that repeat too quickly. All three views share one
    // handler, which tells them apart by the clicked view passed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search1, "field 'textSearch1' and method 'onViewClicked'");
    target.textSearch1 = Utils.castView(view, R.id.text_search1, "field 'textSearch1'", TextView.class);
    textSearch1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views take no clicks, so one call looks each up and casts it, and no reference
    // is kept.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportBookListActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textSearch = null;
    target.textSearch1 = null;
    target.linearTop = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    textSearchClick.setOnClickListener(null);
    textSearchClick = null;
    textSearch1Click.setOnClickListener(null);
    textSearch1Click = null;
  }
}
