/*
 * Connects ExcellentListActivity to its layout by filling imgBack, mSearchView, textSearch,
 * linearTop, tabLayout and viewpager. It also sends clicks on img_back and text_search to
 * onViewClicked. The two clickable views are held in fields so unbind can remove their listeners.
 * unbind nulls every bound field and works only once.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class ExcellentListActivity_ViewBinding implements Unbinder {
  private ExcellentListActivity target;

  private View imgBackView;

  private View textSearchView;

  public ExcellentListActivity_ViewBinding(ExcellentListActivity target) {
    // Lookups start from the window's decor view, so the content layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentListActivity_ViewBinding(final ExcellentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_back is absent; the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView then checks that the view is an ImageView before storing it.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores taps that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSearchView is only looked up here; the activity sets its listeners in initSearch.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExcellentListActivity target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.linearTop = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Removing the listeners drops their references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
