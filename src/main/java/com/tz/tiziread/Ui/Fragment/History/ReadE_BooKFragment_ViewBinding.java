/*
 * Sets ReadE_BooKFragment's recycler field from the view with id recycler under the given root,
 * and clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.tz.tiziread.Ui.Fragment.History;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class ReadE_BooKFragment_ViewBinding implements Unbinder {
  private ReadE_BooKFragment target;

  @UiThread
  public ReadE_BooKFragment_ViewBinding(ReadE_BooKFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadE_BooKFragment target = this.target;
    // A null target means unbind already ran; failing here surfaces a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
