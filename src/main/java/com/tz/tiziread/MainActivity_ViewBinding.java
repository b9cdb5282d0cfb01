/*
 * Connects MainActivity's view pager and bottom navigation bar fields to their layout views by id,
 * and clears them again when the binding is released.
 */
package com.tz.tiziread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tz.tiziread.View.SlidViewpager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Without an explicit view, the window's decor view is searched, so the content layout must
   * already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.sv, "field 'viewpager'", SlidViewpager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomnavigationbar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  /**
   * Clears both view references so they are not held after release; a second unbind throws because
   * the target is already null.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.bottomNavigationBar = null;
  }
}
