/*
 * Wires LiveDetailActivity's fields to views in its layout through ButterKnife. The constructor
 * looks up each required view by id, assigns it to the activity and routes share-icon clicks to
 * target.onViewClicked(View). unbind() reverses this by clearing every field and detaching that
 * listener, and it may succeed only once per binding.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;
import com.tz.tiziread.View.PileLayout;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields unbind() must clear; unbind() sets it to null to mark the
   * binding as released.
   */
  private LiveDetailActivity target;

  /**
   * Kept apart from target.rightShare so the click listener can still be removed in unbind() after
   * that field has been nulled.
   */
  private View rightShareView;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout mismatch fails at bind time instead of as
    // a later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The view is fetched untyped because it serves both the field and the click binding; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgLivebg = Utils.findRequiredViewAsType(source, R.id.img_livebg, "field 'imgLivebg'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textPeoplenum = Utils.findRequiredViewAsType(source, R.id.text_peoplenum, "field 'textPeoplenum'", TextView.class);
    target.imgActorhead = Utils.findRequiredViewAsType(source, R.id.img_actorhead, "field 'imgActorhead'", ImageView.class);
    target.textActorcontent = Utils.findRequiredViewAsType(source, R.id.text_actorcontent, "field 'textActorcontent'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    target.textActorpostion = Utils.findRequiredViewAsType(source, R.id.text_actorpostion, "field 'textActorpostion'", TextView.class);
    target.pilelayout = Utils.findRequiredViewAsType(source, R.id.pilelayout, "field 'pilelayout'", PileLayout.class);
    target.textYuyue = Utils.findRequiredViewAsType(source, R.id.text_yuyue, "field 'textYuyue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second unbind() fails here rather than silently clearing fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.textTitle = null;
    target.imgLivebg = null;
    target.textTime = null;
    target.textPeoplenum = null;
    target.imgActorhead = null;
    target.textActorcontent = null;
    target.smartrefresh = null;
    target.imgContent = null;
    target.textActor = null;
    target.textActorpostion = null;
    target.pilelayout = null;
    target.textYuyue = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
  }
}
