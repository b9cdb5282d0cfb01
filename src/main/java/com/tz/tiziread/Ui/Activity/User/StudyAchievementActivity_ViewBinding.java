/*
 * Binds the toolbarTitle, toolbar, tabLayout and viewpager fields of a StudyAchievementActivity by
 * resource id. The one-argument constructor searches the window decor view. unbind() nulls the
 * same four fields and throws if it is called twice.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class StudyAchievementActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and that null value is how a repeated call is detected.
   */
  private StudyAchievementActivity target;

  public StudyAchievementActivity_ViewBinding(StudyAchievementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All four ids must be present under source with the expected types, otherwise binding throws
   * with the quoted field name.
   */
  public StudyAchievementActivity_ViewBinding(StudyAchievementActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyAchievementActivity target = this.target;
    // This exception signals that unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
