/*
 * Binds SchoolBagListActivity's view fields and routes clicks on the back image to onViewClicked,
 * then undoes both on unbind. Lookups search the given source view, or the window's decor view by
 * default, and throw if a required id is missing or has the wrong type. The back image is kept in
 * imgBackView so its listener can be removed later. unbind nulls the target first, so a second
 * call throws IllegalStateException.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SchoolBagListActivity_ViewBinding implements Unbinder {
  private SchoolBagListActivity target;

  /**
   * Held only so unbind can detach the click listener; the activity's imgBack field is cleared
   * separately.
   */
  private View imgBackView;

  public SchoolBagListActivity_ViewBinding(SchoolBagListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolBagListActivity_ViewBinding(final SchoolBagListActivity target, View source) {
    this.target = target;

    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // The description names both the field and the method, since a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener forwards a click to doClick and suppresses further clicks that
    // arrive right after it. This sits on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SchoolBagListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTop = null;
    target.recycler = null;
    target.imgBack = null;
    target.mSearchView = null;
    target.scrollView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
