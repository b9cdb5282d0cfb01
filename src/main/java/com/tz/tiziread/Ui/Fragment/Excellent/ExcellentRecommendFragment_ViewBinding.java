/*
 * Connects ExcellentRecommendFragment's sixteen view fields to views in an inflated layout and
 * sends clicks on three of them to onViewClicked. The constructor finds each view by id in source
 * and fails with the quoted field name if it is missing or has the wrong type. For the three
 * clickable views it keeps its own reference and installs a DebouncingOnClickListener, which drops
 * repeated clicks that arrive in quick succession before calling the fragment. unbind can run only
 * once: it nulls every fragment field, then removes the three listeners and drops its own
 * references.
 */
package com.tz.tiziread.Ui.Fragment.Excellent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;
import com.youth.banner.Banner;

public class ExcellentRecommendFragment_ViewBinding implements Unbinder {
  private ExcellentRecommendFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field for this view has
   * already been nulled.
   */
  private View textHotreadMoreView;

  private View textHotreadMore2View;

  private View itemCourselistView;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ExcellentRecommendFragment_ViewBinding(final ExcellentRecommendFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same View can be cast into
    // the field and also given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.textNewreadTime = Utils.findRequiredViewAsType(source, R.id.text_newread_time, "field 'textNewreadTime'", TextView.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textVipprice = Utils.findRequiredViewAsType(source, R.id.text_vipprice, "field 'textVipprice'", TextView.class);
    target.textPlaynum = Utils.findRequiredViewAsType(source, R.id.text_playnum, "field 'textPlaynum'", TextView.class);
    // The description names both the field and the method, so a missing-view error shows what
    // depends on it.
    view = Utils.findRequiredView(source, R.id.text_hotread_more, "field 'textHotreadMore' and method 'onViewClicked'");
    target.textHotreadMore = Utils.castView(view, R.id.text_hotread_more, "field 'textHotreadMore'", TextView.class);
    textHotreadMoreView = view;
    // Passes the clicked view along; onViewClicked tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_hotread_more2, "field 'textHotreadMore2' and method 'onViewClicked'");
    target.textHotreadMore2 = Utils.castView(view, R.id.text_hotread_more2, "field 'textHotreadMore2'", TextView.class);
    textHotreadMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerHotrecommend = Utils.findRequiredViewAsType(source, R.id.recycler_hotrecommend, "field 'recyclerHotrecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_courselist, "field 'itemCourselist' and method 'onViewClicked'");
    target.itemCourselist = Utils.castView(view, R.id.item_courselist, "field 'itemCourselist'", LinearLayout.class);
    itemCourselistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgRightSmall = Utils.findRequiredViewAsType(source, R.id.img_right_small, "field 'imgRightSmall'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExcellentRecommendFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.scrollView = null;
    target.smartrefresh = null;
    target.textNewreadTime = null;
    target.imgBook = null;
    target.textTitle = null;
    target.textContent = null;
    target.textActor = null;
    target.textPrice = null;
    target.textVipprice = null;
    target.textPlaynum = null;
    target.textHotreadMore = null;
    target.textHotreadMore2 = null;
    target.recyclerHotrecommend = null;
    target.itemCourselist = null;
    target.imgRightSmall = null;

    // Listeners are removed through the references kept here, so these views no longer call back
    // into the released fragment.
    textHotreadMoreView.setOnClickListener(null);
    textHotreadMoreView = null;
    textHotreadMore2View.setOnClickListener(null);
    textHotreadMore2View = null;
    itemCourselistView.setOnClickListener(null);
    itemCourselistView = null;
  }
}
