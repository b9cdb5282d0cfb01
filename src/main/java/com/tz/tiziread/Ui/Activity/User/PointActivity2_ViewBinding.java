/*
 * Connects a PointActivity2 to its layout. The constructor finds nine required views by id and
 * writes them into the activity's fields. It gives imgBack, linearPointdetail and textExcharge
 * debouncing listeners, and all three forward to onViewClicked. unbind() nulls the nine fields and
 * then removes the three listeners through the views it kept for that purpose. unbind() may run
 * only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class PointActivity2_ViewBinding implements Unbinder {
  private PointActivity2 target;

  /**
   * Each of these three saved views is a source of a click, kept only so that unbind() can detach
   * its listener.
   */
  private View imgBackView;

  private View linearPointdetailView;

  private View textExchargeView;

  /**
   * Uses the activity window's decor view as the root that every lookup searches.
   */
  @UiThread
  public PointActivity2_ViewBinding(PointActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can capture it. Each listener passes
   * along the clicked view, leaving onViewClicked to tell the three sources apart by id.
   */
  @UiThread
  public PointActivity2_ViewBinding(final PointActivity2 target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped id throws. The fields after that
    // point are then left unset.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_pointdetail, "field 'linearPointdetail' and method 'onViewClicked'");
    target.linearPointdetail = Utils.castView(view, R.id.linear_pointdetail, "field 'linearPointdetail'", LinearLayout.class);
    linearPointdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_excharge, "field 'textExcharge' and method 'onViewClicked'");
    target.textExcharge = Utils.castView(view, R.id.text_excharge, "field 'textExcharge'", TextView.class);
    textExchargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handler, so a single typed lookup is enough.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    target.textJifen = Utils.findRequiredViewAsType(source, R.id.text_jifen, "field 'textJifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity2 target = this.target;
    // A repeated unbind() fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHead = null;
    target.textName = null;
    target.linearPointdetail = null;
    target.textExcharge = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.linearTop = null;
    target.textJifen = null;

    // The listeners are removed through the saved views because the activity's own fields are
    // already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linearPointdetailView.setOnClickListener(null);
    linearPointdetailView = null;
    textExchargeView.setOnClickListener(null);
    textExchargeView = null;
  }
}
