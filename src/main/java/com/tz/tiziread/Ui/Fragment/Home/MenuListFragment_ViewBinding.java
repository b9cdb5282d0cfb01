/*
 * Binds MenuListFragment's recycler field to the RecyclerView with id recycler found in the given
 * source view, and clears it again in unbind.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class MenuListFragment_ViewBinding implements Unbinder {
  private MenuListFragment target;

  @UiThread
  public MenuListFragment_ViewBinding(MenuListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListFragment target = this.target;
    // unbind works once: the target is dropped after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
