/*
 * Looks up the fragment's recycler view by id when constructed and clears that field on unbind,
 * holding the fragment reference only until then.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportRecommendListFragment_ViewBinding implements Unbinder {
  private SportRecommendListFragment target;

  public SportRecommendListFragment_ViewBinding(SportRecommendListFragment target, View source) {
    this.target = target;

    target.recyclerCostom = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerCostom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportRecommendListFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCostom = null;
  }
}
