/*
 * Binds the fragment's recycler field to the PowerfulRecyclerView with id recycler under the given
 * root view. Utils.findRequiredViewAsType fails if that view is missing or has another type, and
 * unbind clears the field again.
 */
package com.tz.tiziread.Ui.Fragment.PayList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class ConsumFragment_ViewBinding implements Unbinder {
  private ConsumFragment target;

  public ConsumFragment_ViewBinding(ConsumFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumFragment target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
