/*
 * Binds the views of an ExcellentMediaPlayActivity layout, including the title bar, the playback
 * controls, the seek bar, a WebView and a scroll view, into the activity's fields. Twelve of these
 * views get a debouncing click listener, and each of those listeners forwards to the same
 * onViewClicked method on the activity. The constructor does all lookups and listener
 * registrations in one pass. unbind then nulls every activity field and detaches each listener
 * through the view references kept here. A second unbind throws because target is already null.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.BubbleSeekBar;

public class ExcellentMediaPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding that has already been released.
   */
  private ExcellentMediaPlayActivity target;

  /**
   * This field and the eleven below hold the clickable views separately from the activity's
   * fields. unbind nulls the activity's fields first and still needs these references to clear the
   * listeners.
   */
  private View rightShareView;

  private View btnBack15sView;

  private View btnGo15sView;

  private View imgChoosespeedView;

  private View btnAssessView;

  private View btnCourselistView;

  private View leftBackView;

  private View textViewView;

  private View btnProView;

  private View btnPlayStopView;

  private View btnNextView;

  private View textView2View;

  @UiThread
  public ExcellentMediaPlayActivity_ViewBinding(ExcellentMediaPlayActivity target) {
    // Uses the window decor view as the search root, which only contains the layout once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcellentMediaPlayActivity_ViewBinding(final ExcellentMediaPlayActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // the id is missing or the view has the wrong class, so a layout mismatch surfaces here rather
    // than as a later NullPointerException.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views are looked up untyped, then cast with castView, so one reference covers the
    // field, the kept view and the listener.
    View view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    // The listener captures target and debounces, so a repeat tap arriving before the main thread
    // re-enables clicks is dropped. onViewClicked receives the tapped view and must branch on its
    // id, because this listener and the eleven others all call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
    // The skip-back and skip-forward buttons take no handler of their own; their taps reach
    // onViewClicked like every other listener here.
    view = Utils.findRequiredView(source, R.id.btn_back15s, "field 'btnBack15s' and method 'onViewClicked'");
    target.btnBack15s = Utils.castView(view, R.id.btn_back15s, "field 'btnBack15s'", ImageView.class);
    btnBack15sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id here is seekbar while the field is musicSeekBar. Any error message names the field,
    // so search the layout for the id when it fails.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'musicSeekBar'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_go15s, "field 'btnGo15s' and method 'onViewClicked'");
    target.btnGo15s = Utils.castView(view, R.id.btn_go15s, "field 'btnGo15s'", ImageView.class);
    btnGo15sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the other clickable views, the speed picker is assigned to its field only after
    // findRequiredView has succeeded, so a missing id leaves this field unset.
    view = Utils.findRequiredView(source, R.id.img_choosespeed, "field 'imgChoosespeed' and method 'onViewClicked'");
    target.imgChoosespeed = Utils.castView(view, R.id.img_choosespeed, "field 'imgChoosespeed'", ImageView.class);
    imgChoosespeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // musicSeekTime is bound for display only and receives no click listener.
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_assess, "field 'btnAssess' and method 'onViewClicked'");
    // btnAssess is cast to ImageButton, and castView throws if the layout declares a plain
    // ImageView at this id.
    target.btnAssess = Utils.castView(view, R.id.btn_assess, "field 'btnAssess'", ImageButton.class);
    btnAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_courselist, "field 'btnCourselist' and method 'onViewClicked'");
    target.btnCourselist = Utils.castView(view, R.id.btn_courselist, "field 'btnCourselist'", ImageButton.class);
    btnCourselistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The WebView and the scroll view below are bound without listeners; the activity drives them
    // itself.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The ids textView and textView2 both get listeners, so onViewClicked has to handle both of
    // them.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pro, "field 'btnPro' and method 'onViewClicked'");
    target.btnPro = Utils.castView(view, R.id.btn_pro, "field 'btnPro'", ImageButton.class);
    btnProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The play/stop, previous and next buttons are all cast to ImageButton, and a layout declaring
    // another class at these ids fails at castView.
    view = Utils.findRequiredView(source, R.id.btn_play_stop, "field 'btnPlayStop' and method 'onViewClicked'");
    target.btnPlayStop = Utils.castView(view, R.id.btn_play_stop, "field 'btnPlayStop'", ImageButton.class);
    btnPlayStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClicked'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    textView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any lookup above throws, the fields and listeners set before it remain on the activity,
    // and no binding object is returned to unbind them.
    target.imgRightSmall = Utils.findRequiredViewAsType(source, R.id.img_right_small, "field 'imgRightSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentMediaPlayActivity target = this.target;
    // The guard makes a second unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the view references it held, so those fields must not
    // be read after unbind.
    target.toolbarTitle = null;
    target.rightShare = null;
    target.toolbar = null;
    target.textTitle = null;
    target.textActor = null;
    target.imgCourse = null;
    target.btnBack15s = null;
    target.musicSeekBar = null;
    target.btnGo15s = null;
    target.imgChoosespeed = null;
    target.musicSeekTime = null;
    target.btnAssess = null;
    target.btnCourselist = null;
    target.webview = null;
    target.leftBack = null;
    target.scrollView = null;
    target.textView = null;
    target.btnPro = null;
    target.btnPlayStop = null;
    target.btnNext = null;
    target.textView2 = null;
    target.imgRightSmall = null;

    // Each listener is removed before its reference is dropped. This breaks the view's link to the
    // captured activity; these fields cannot be null because construction throws before finishing
    // if any lookup fails.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
    btnBack15sView.setOnClickListener(null);
    btnBack15sView = null;
    btnGo15sView.setOnClickListener(null);
    btnGo15sView = null;
    imgChoosespeedView.setOnClickListener(null);
    imgChoosespeedView = null;
    btnAssessView.setOnClickListener(null);
    btnAssessView = null;
    btnCourselistView.setOnClickListener(null);
    btnCourselistView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    textViewView.setOnClickListener(null);
    textViewView = null;
    btnProView.setOnClickListener(null);
    btnProView = null;
    btnPlayStopView.setOnClickListener(null);
    btnPlayStopView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
  }
}
