/*
 * Assigns the fragment's recycler field from the view with id recycler in the given root view,
 * requiring it to exist as a PowerfulRecyclerView. unbind nulls that field and drops the stored
 * target.
 */
package com.tz.tiziread.Ui.Fragment.PayList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws, since target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
