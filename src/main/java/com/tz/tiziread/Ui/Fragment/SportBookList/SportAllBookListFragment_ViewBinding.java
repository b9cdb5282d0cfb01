/*
 * Binds the fragment's recycler to the R.id.recycler view under the given root and clears it on
 * unbind. The required-view lookup throws if the view is missing or of another type, and a second
 * unbind throws because target was already cleared.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportAllBookListFragment_ViewBinding implements Unbinder {
  private SportAllBookListFragment target;

  public SportAllBookListFragment_ViewBinding(SportAllBookListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportAllBookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
