/*
 * Wires the @BindView fields of VipDataDetailActivity to views found by id under a root view, and
 * clears them again on unbind. Both constructors end in the two-argument one, which does the
 * lookups; unbind may run only once per binding.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class VipDataDetailActivity_ViewBinding implements Unbinder {
  private VipDataDetailActivity target;

  public VipDataDetailActivity_ViewBinding(VipDataDetailActivity target) {
    // With no root given, the window's decor view is the root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VipDataDetailActivity_ViewBinding(VipDataDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field description names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.linearAppbar = Utils.findRequiredViewAsType(source, R.id.linear_appbar, "field 'linearAppbar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The field is named AppBarLayout, the same as its type, so the class name here resolves to
    // the type.
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is touched, so a second unbind finds null
    // and throws IllegalStateException.
    VipDataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null stops the activity from holding on to views after unbinding.
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.imgHead = null;
    target.textName = null;
    target.textPhone = null;
    target.linearAppbar = null;
    target.tabLayout = null;
    target.AppBarLayout = null;
    target.viewpager = null;
  }
}
