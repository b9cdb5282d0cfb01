/*
 * Connects ExcellentFragment's annotated fields to views in its inflated layout and routes clicks
 * on the two search views to its onViewClicked. The constructor looks up each id and fails if a
 * view is missing or has the wrong type. unbind reverses this by clearing the fields and the click
 * listeners. Each listener is a ButterKnife DebouncingOnClickListener, so rapid repeat taps are
 * dropped.
 */
package com.tz.tiziread.Ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class ExcellentFragment_ViewBinding implements Unbinder {
  private ExcellentFragment target;

  private View textSearchView;
  private View edttSearchView;

  @UiThread
  public ExcellentFragment_ViewBinding(final ExcellentFragment target, View source) {
    this.target = target;

    View view;
    // The same view is cast into the field and also kept in textSearchView, so unbind can detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.edtt_search, "field 'edttSearch' and method 'onViewClicked'");
    target.edttSearch = Utils.castView(view, R.id.edtt_search, "field 'edttSearch'", TextView.class);
    edttSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSearch = null;
    target.linearTop = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.edttSearch = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    edttSearchView.setOnClickListener(null);
    edttSearchView = null;
  }
}
