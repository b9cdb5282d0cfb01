/*
 * Binds VipDataFragment's recycler field to the view with id recycler, throwing if that view is
 * absent or is not a RecyclerView. unbind() clears the field and the target, and throws if it is
 * called twice.
 */
package com.tz.tiziread.Ui.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class VipDataFragment_ViewBinding implements Unbinder {
  private VipDataFragment target;

  public VipDataFragment_ViewBinding(VipDataFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
