/*
 * Connects E_BookRecommendActivity's seven view fields to views in a root view, by resource id and
 * with a cast to each field's type. It attaches click forwarding to onViewClicked on img_back,
 * text_search and text_hotread_more, the three ids the activity lists in its OnClick annotation.
 * Those three views are also stored here so unbind can detach their listeners after nulling the
 * activity's fields; a second unbind throws IllegalStateException.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class E_BookRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private E_BookRecommendActivity target;

  private View imgBackView;

  private View textSearchView;

  private View textHotreadMoreView;

  public E_BookRecommendActivity_ViewBinding(E_BookRecommendActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public E_BookRecommendActivity_ViewBinding(final E_BookRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once, cast into their field, and then given a listener that
    // forwards to onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    view = Utils.findRequiredView(source, R.id.text_hotread_more, "field 'textHotreadMore' and method 'onViewClicked'");
    target.textHotreadMore = Utils.castView(view, R.id.text_hotread_more, "field 'textHotreadMore'", TextView.class);
    textHotreadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named recycler but is bound to R.id.recycler_hotrecommend, matching the
    // BindView id on the activity field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_hotrecommend, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    E_BookRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind fails the check above instead of clearing twice.
    this.target = null;

    target.imgBack = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.linearTop = null;
    target.textHotreadMore = null;
    target.recycler = null;
    target.scrollView = null;

    // Listeners capture target, so detaching them drops the views' path back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    textHotreadMoreView.setOnClickListener(null);
    textHotreadMoreView = null;
  }
}
