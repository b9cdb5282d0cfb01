/*
 * Binds PlayMediaFragment2's ten views by id from a given root view into its fields: four buttons,
 * two images, two time texts, the seek bar and the seek-time layout. The six clickable views get
 * listeners that filter rapid repeat clicks and forward to onViewClicked, which tells them apart
 * by view id. unbind clears every field and removes the six listeners, and it may run only once.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class PlayMediaFragment2_ViewBinding implements Unbinder {
  private PlayMediaFragment2 target;

  private View btnPlayView;
  private View btnPauseView;
  private View btnResumeView;
  private View btnStopView;
  private View imgVoicebgView;
  private View imgPlayerView;

  /**
   * The source is the root view whose subtree holds all ten ids; this class has no constructor
   * that picks the root itself.
   */
  public PlayMediaFragment2_ViewBinding(PlayMediaFragment2 target, View source) {
    this.target = target;

    View view;
    // Any missing id throws at once with a message naming the field and the click method that need
    // it, so a layout lacking one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.BtnPlay, "field 'BtnPlay' and method 'onViewClicked'");
    target.BtnPlay = Utils.castView(view, R.id.BtnPlay, "field 'BtnPlay'", Button.class);
    // The view is kept so that unbind can detach its listener later.
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPause, "field 'BtnPause' and method 'onViewClicked'");
    target.BtnPause = Utils.castView(view, R.id.BtnPause, "field 'BtnPause'", Button.class);
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnResume, "field 'BtnResume' and method 'onViewClicked'");
    target.BtnResume = Utils.castView(view, R.id.BtnResume, "field 'BtnResume'", Button.class);
    btnResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnStop, "field 'BtnStop' and method 'onViewClicked'");
    target.BtnStop = Utils.castView(view, R.id.BtnStop, "field 'BtnStop'", Button.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voicebg, "field 'imgVoicebg' and method 'onViewClicked'");
    target.imgVoicebg = Utils.castView(view, R.id.img_voicebg, "field 'imgVoicebg'", ImageView.class);
    imgVoicebgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_player, "field 'imgPlayer' and method 'onViewClicked'");
    target.imgPlayer = Utils.castView(view, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    imgPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so each is looked up and type-checked in one step and no
    // reference is kept for unbind.
    target.musicCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_current_time, "field 'musicCurrentTime'", TextView.class);
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'musicSeekBar'", SeekBar.class);
    target.musicTotalTime = Utils.findRequiredViewAsType(source, R.id.music_total_time, "field 'musicTotalTime'", TextView.class);
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayMediaFragment2 target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all ten of the fragment's view fields are null.
    target.BtnPlay = null;
    target.BtnPause = null;
    target.BtnResume = null;
    target.BtnStop = null;
    target.imgVoicebg = null;
    target.imgPlayer = null;
    target.musicCurrentTime = null;
    target.musicSeekBar = null;
    target.musicTotalTime = null;
    target.musicSeekTime = null;

    // Detaching each listener removes that view's reference to the fragment through the forwarding
    // listener.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnResumeView.setOnClickListener(null);
    btnResumeView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    imgVoicebgView.setOnClickListener(null);
    imgVoicebgView = null;
    imgPlayerView.setOnClickListener(null);
    imgPlayerView = null;
  }
}
