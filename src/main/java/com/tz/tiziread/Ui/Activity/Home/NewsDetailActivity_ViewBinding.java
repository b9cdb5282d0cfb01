/*
 * Wires NewsDetailActivity's toolbar, media view, playback buttons, seek bar and time labels into
 * its fields. Clicks on share, previous, play and next all go to a single onViewClicked(View),
 * which has to tell them apart by the view passed in. Every lookup runs in the constructor against
 * the given root. unbind clears the fields and listeners in one pass and throws if it is called
 * again.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.MediaPlayView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * The four View fields hold the clickable views apart from the activity's typed fields, so
   * unbind can still remove their listeners after nulling those fields.
   */
  private View rightShareView;

  private View btnPrevView;

  private View btnPlayView;

  private View btnNextView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searching from the decor view means setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mediaplayView = Utils.findRequiredViewAsType(source, R.id.mediaplay_view, "field 'mediaplayView'", MediaPlayView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Looked up once as a plain View and then cast, so the same instance serves as both the
    // activity field and the listener holder; the quoted description appears in the error if the
    // id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
    target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
    rightShareView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onViewClicked, and
    // the anonymous class keeps a reference to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onViewClicked'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", ImageView.class);
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and time labels are bound as fields only; no listener is attached to them here.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'musicSeekBar'", SeekBar.class);
    target.musicCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_current_time, "field 'musicCurrentTime'", TextView.class);
    target.musicTotalTime = Utils.findRequiredViewAsType(source, R.id.music_total_time, "field 'musicTotalTime'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.mediaplayView = null;
    target.textTitle = null;
    target.rightShare = null;
    target.btnPrev = null;
    target.btnPlay = null;
    target.btnNext = null;
    target.musicSeekBar = null;
    target.musicCurrentTime = null;
    target.musicTotalTime = null;
    target.rightTv = null;
    target.musicSeekTime = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    rightShareView.setOnClickListener(null);
    rightShareView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
