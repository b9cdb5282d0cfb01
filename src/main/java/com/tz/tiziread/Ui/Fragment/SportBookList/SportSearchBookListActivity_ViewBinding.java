/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * later undoes that connection. The constructor looks up each required view, casts it and stores
 * it on the target. For img_back and text_search it also installs a debouncing listener that
 * forwards to onViewClicked. unbind nulls those fields and removes the listeners, and may be
 * called only once.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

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

import com.tz.tiziread.R;

public class SportSearchBookListActivity_ViewBinding implements Unbinder {
  private SportSearchBookListActivity target;

  private View imgBackView;

  private View textSearchView;

  @UiThread
  public SportSearchBookListActivity_ViewBinding(SportSearchBookListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportSearchBookListActivity_ViewBinding(final SportSearchBookListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text is used in that error
    // message.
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
    // Both click listeners route to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportSearchBookListActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.linearTop = null;
    target.recycler = null;

    // Removing the listeners stops the views from keeping a reference to the cleared target
    // through the anonymous classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
