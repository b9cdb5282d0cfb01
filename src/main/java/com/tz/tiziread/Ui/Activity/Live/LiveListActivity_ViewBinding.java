/*
 * Connects LiveListActivity's annotated fields to its layout through ButterKnife. The constructor
 * finds each required view by id under the given root, assigns it to the activity and routes
 * debounced share-icon clicks to target.onViewClicked(). unbind() clears those fields, detaches
 * the listener and marks the binding released, and it throws if called again.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class LiveListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs and then set to null, which is how a repeated unbind() is detected.
   */
  private LiveListActivity target;

  /**
   * Lets unbind() remove the click listener even after the activity's rightShare field has been
   * cleared.
   */
  private View rightShareView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Uses the decor view as the search root, so every bound id has to be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException with the quoted field
    // name, which stops binding immediately.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Fetched untyped because the same view feeds both the field and the click handler, and
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The bound method takes no parameters, so the clicked view is not passed on, unlike in
        // the detail screen's binding.
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.newest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'newest'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.img_livebg = Utils.findRequiredViewAsType(source, R.id.img_livebg, "field 'img_livebg'", ImageView.class);
    target.text_livetype = Utils.findRequiredViewAsType(source, R.id.text_livetype, "field 'text_livetype'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_actor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'text_actor'", TextView.class);
    target.text_yuyue = Utils.findRequiredViewAsType(source, R.id.text_yuyue, "field 'text_yuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // Calling unbind() a second time fails here instead of touching fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.newest = null;
    target.time = null;
    target.img_livebg = null;
    target.text_livetype = null;
    target.text_num = null;
    target.text_title = null;
    target.text_actor = null;
    target.text_yuyue = null;

    // Detaching the listener drops its reference to the activity, and nulling the view finishes
    // the release.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
  }
}
