/*
 * Binds the activity's annotated view fields and later releases them. The one-argument constructor
 * searches the window's decor view, while the two-argument constructor fills each field through a
 * required lookup. unbind nulls the stored target and every field, so the bindings can be cleared
 * only once.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class AllE_BookListActivity_ViewBinding implements Unbinder {
  private AllE_BookListActivity target;

  public AllE_BookListActivity_ViewBinding(AllE_BookListActivity target) {
    // Uses the decor view as the root so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AllE_BookListActivity_ViewBinding(AllE_BookListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted field name identifies it in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.textType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'textType1'", RadioButton.class);
    target.textType2 = Utils.findRequiredViewAsType(source, R.id.text_type2, "field 'textType2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllE_BookListActivity target = this.target;
    // The target is cleared on the first unbind, so any later call throws here instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.rightShare = null;
    target.textType1 = null;
    target.textType2 = null;
    target.radiogroup = null;
    target.viewpager = null;
  }
}
