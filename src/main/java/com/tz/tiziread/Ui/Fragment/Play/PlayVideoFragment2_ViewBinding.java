/*
 * Binds the fragment's fields to views in its inflated layout and routes clicks on the four
 * buttons and two images to onViewClicked. The constructor looks up each required view, casts it
 * to the field type, and keeps the clickable ones so unbind can detach their listeners. unbind
 * then clears every bound field of the fragment.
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

public class PlayVideoFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks a second unbind.
   */
  private PlayVideoFragment2 target;

  /**
   * Kept only so that unbind can remove the click listener registered on each clickable view.
   */
  private View playClickView;
  private View pauseClickView;
  private View resumeClickView;
  private View stopClickView;
  private View voicebgClickView;
  private View playerClickView;

  public PlayVideoFragment2_ViewBinding(final PlayVideoFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.BtnPlay, "field 'BtnPlay' and method 'onViewClicked'");
    target.BtnPlay = Utils.castView(view, R.id.BtnPlay, "field 'BtnPlay'", Button.class);
    playClickView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores clicks arriving before the
    // next frame after one has fired, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPause, "field 'BtnPause' and method 'onViewClicked'");
    target.BtnPause = Utils.castView(view, R.id.BtnPause, "field 'BtnPause'", Button.class);
    pauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnResume, "field 'BtnResume' and method 'onViewClicked'");
    target.BtnResume = Utils.castView(view, R.id.BtnResume, "field 'BtnResume'", Button.class);
    resumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnStop, "field 'BtnStop' and method 'onViewClicked'");
    target.BtnStop = Utils.castView(view, R.id.BtnStop, "field 'BtnStop'", Button.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voicebg, "field 'imgVoicebg' and method 'onViewClicked'");
    target.imgVoicebg = Utils.castView(view, R.id.img_voicebg, "field 'imgVoicebg'", ImageView.class);
    voicebgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_player, "field 'imgPlayer' and method 'onViewClicked'");
    target.imgPlayer = Utils.castView(view, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    playerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These display-only views get no listener, so no reference is stored for them.
    target.musicCurrentTime = Utils.findRequiredViewAsType(source, R.id.music_current_time, "field 'musicCurrentTime'", TextView.class);
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'musicSeekBar'", SeekBar.class);
    target.musicTotalTime = Utils.findRequiredViewAsType(source, R.id.music_total_time, "field 'musicTotalTime'", TextView.class);
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayVideoFragment2 target = this.target;
    // A second unbind throws IllegalStateException because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views from the destroyed layout.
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

    // Removing the listeners stops the views from calling into the fragment after unbind.
    playClickView.setOnClickListener(null);
    playClickView = null;
    pauseClickView.setOnClickListener(null);
    pauseClickView = null;
    resumeClickView.setOnClickListener(null);
    resumeClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    voicebgClickView.setOnClickListener(null);
    voicebgClickView = null;
    playerClickView.setOnClickListener(null);
    playerClickView = null;
  }
}
