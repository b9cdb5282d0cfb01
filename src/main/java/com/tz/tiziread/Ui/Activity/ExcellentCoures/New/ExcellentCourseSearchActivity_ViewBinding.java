/*
 * Wires the course search screen's views and click handling onto its activity, and undoes that
 * wiring on request. The constructor finds each required view under a root view, assigns it to the
 * activity's field, and routes clicks from three of those views to the activity's onViewClicked.
 * unbind must be called at most once after construction: it clears the activity's view fields and
 * removes the click listeners.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExcellentCourseSearchActivity_ViewBinding implements Unbinder {
  private ExcellentCourseSearchActivity target;

  /**
   * References to the three clickable views, kept only so unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View imgBackView;

  private View textSearchView;

  private View imgCancelView;

  @UiThread
  public ExcellentCourseSearchActivity_ViewBinding(ExcellentCourseSearchActivity target) {
    // With no root view given, lookups start from the window's decor view, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentCourseSearchActivity_ViewBinding(final ExcellentCourseSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout missing any bound
    // id fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap produces only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hirtoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.hirtory_flowlayout, "field 'hirtoryFlowlayout'", TagFlowLayout.class);
    target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCourseSearchActivity target = this.target;
    // A second unbind hits the null target and throws, which keeps the listener cleanup from
    // running twice on already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.linearTop = null;
    target.imgCancel = null;
    target.hirtoryFlowlayout = null;
    target.linearSearch = null;
    target.recycler = null;
    target.smartrefresh = null;

    // The listeners hold the activity through the anonymous classes, so removing them stops these
    // views from keeping it alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
