/*
 * Binds the views of an ExcellentVideoPlayActivity layout into the activity's fields: the video
 * player view, a WebView, the title bar, the course text and a set of control images. Taps on six
 * views, namely share, back and the four linear_* containers, are forwarded through debouncing
 * listeners to one onViewClicked method. The constructor performs all lookups in one pass. unbind
 * nulls the activity's fields and then clears each listener using the view references kept here. A
 * second unbind throws.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.R;

public class ExcellentVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings have already been released.
   */
  private ExcellentVideoPlayActivity target;

  /**
   * This field and the five below keep the clickable views, so their listeners can be removed
   * after the activity's own fields are nulled.
   */
  private View rightShareView;

  private View leftBackView;

  private View linearAssessView;

  private View linearProView;

  private View linearNextView;

  private View linearCourselistView;

  @UiThread
  public ExcellentVideoPlayActivity_ViewBinding(ExcellentVideoPlayActivity target) {
    // The decor view only holds the layout after the activity has set its content view; before
    // that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentVideoPlayActivity_ViewBinding(final ExcellentVideoPlayActivity target,
      View source) {
    this.target = target;

    // The player view must be an AliyunVodPlayerView, otherwise findRequiredViewAsType throws
    // IllegalStateException naming mAliyunVodPlayerView.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up untyped, so the same reference fills the field, the kept view and the listener
    // registration.
    View view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    // The listener captures target and drops a repeat tap that arrives before the debounce
    // re-enables clicks on the main thread. All six listeners call the same onViewClicked, which
    // must branch on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    // The assess, course-list, previous and next images get fields but no listener; taps for those
    // controls are handled on the linear_* views bound below.
    target.btnAssess = Utils.findRequiredViewAsType(source, R.id.btn_assess, "field 'btnAssess'", ImageView.class);
    target.btnCourselist = Utils.findRequiredViewAsType(source, R.id.btn_courselist, "field 'btnCourselist'", ImageView.class);
    target.btnPro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btnPro'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageView.class);
    target.imgRightSmall = Utils.findRequiredViewAsType(source, R.id.img_right_small, "field 'imgRightSmall'", ImageView.class);
    // Each linear_* view must be a LinearLayout at its id, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.linear_assess, "field 'linearAssess' and method 'onViewClicked'");
    target.linearAssess = Utils.castView(view, R.id.linear_assess, "field 'linearAssess'", LinearLayout.class);
    linearAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_pro, "field 'linearPro' and method 'onViewClicked'");
    target.linearPro = Utils.castView(view, R.id.linear_pro, "field 'linearPro'", LinearLayout.class);
    linearProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_next, "field 'linearNext' and method 'onViewClicked'");
    target.linearNext = Utils.castView(view, R.id.linear_next, "field 'linearNext'", LinearLayout.class);
    linearNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_courselist, "field 'linearCourselist' and method 'onViewClicked'");
    target.linearCourselist = Utils.castView(view, R.id.linear_courselist, "field 'linearCourselist'", LinearLayout.class);
    linearCourselistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredView applies no type check, so any View class at view_black passes.
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentVideoPlayActivity target = this.target;
    // Throws on a second call instead of nulling fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled, including the player view, so the activity must stop using
    // them once unbind returns.
    target.mAliyunVodPlayerView = null;
    target.webview = null;
    target.toolbarTitle = null;
    target.rightShare = null;
    target.toolbar = null;
    target.leftBack = null;
    target.textTitle = null;
    target.textActor = null;
    target.btnAssess = null;
    target.btnCourselist = null;
    target.btnPro = null;
    target.btnNext = null;
    target.imgRightSmall = null;
    target.linearAssess = null;
    target.linearPro = null;
    target.linearNext = null;
    target.linearCourselist = null;
    target.viewBlack = null;

    // Removing the listeners breaks each view's reference to the activity captured in its
    // listener. These fields are non-null because construction throws before finishing if a lookup
    // fails.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    linearAssessView.setOnClickListener(null);
    linearAssessView = null;
    linearProView.setOnClickListener(null);
    linearProView = null;
    linearNextView.setOnClickListener(null);
    linearNextView = null;
    linearCourselistView.setOnClickListener(null);
    linearCourselistView = null;
  }
}
