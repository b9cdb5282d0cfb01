/*
 * Binds ChangeBookActivity's toolbar, search view, search label and recycler fields to views found
 * by id under a root view, and routes clicks on the search label to onViewClicked. The
 * one-argument constructor takes the activity's window decor view as the root. unbind clears those
 * fields and the label's listener, and a second unbind throws because target is already null.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class ChangeBookActivity_ViewBinding implements Unbinder {
  private ChangeBookActivity target;

  /**
   * Held so unbind can remove the label's click listener after the activity's field is cleared.
   */
  private View textSearchView;

  @UiThread
  public ChangeBookActivity_ViewBinding(ChangeBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBookActivity_ViewBinding(final ChangeBookActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    // The label is found once and reused for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The SmartRefreshLayout is not bound here; the activity looks it up itself.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.recycler = null;

    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
