/*
 * Connects SearchE_BookActivity's view fields to the views in its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the lookup root. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time, and the message
 * names the field.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SearchE_BookActivity_ViewBinding implements Unbinder {
  private SearchE_BookActivity target;

  public SearchE_BookActivity_ViewBinding(SearchE_BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchE_BookActivity_ViewBinding(SearchE_BookActivity target, View source) {
    this.target = target;

    // Assignment order does not matter here, because each field is looked up independently by its
    // own id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchE_BookActivity target = this.target;
    // unbind may run only once; clearing target makes a second call throw instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
  }
}
