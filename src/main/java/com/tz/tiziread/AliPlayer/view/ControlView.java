/*
 * Builds the player's overlay in code: a top title bar shown only in full-screen mode, and a
 * bottom bar with play button, position, seek bar, duration, a more button and a screen-mode
 * button. Clicks and drags go to the OnControlListener or OnShowMoreClickListener, each checked
 * for null when the event happens, so listeners may be set after construction. The owner feeds
 * duration, position and buffered position in the milliseconds formatTime expects, and switches
 * the play icon and screen mode.
 */
package com.tz.tiziread.AliPlayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.AliPlayer.view.speed.SpeedValue;

import java.util.Locale;

public class ControlView extends FrameLayout {
    /**
     * Playback speed shared by every ControlView; AliyunVodPlayerView applies it when preparing a
     * source and its changeSpeed updates it, so a chosen speed carries over to the next video.
     */
    private static SpeedValue sSpeed = SpeedValue.One;

    private final LinearLayout mTitleBar;
    private final TextView mTitle;
    private final ImageView mPlayState;
    private final TextView mPosition;
    private final SeekBar mSeekBar;
    private final TextView mDuration;
    private final TextView mScreenMode;
    /**
     * True while the user drags the thumb; setPosition then ignores player updates so the thumb
     * and time label don't jump back.
     */
    private boolean mSeeking;
    private OnControlListener mOnControlListener;
    private OnShowMoreClickListener mOnShowMoreClickListener;

    public ControlView(Context context) {
        super(context);
        int padding = dp(8);

        mTitleBar = new LinearLayout(context);
        mTitleBar.setBackgroundColor(0x80000000);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setVisibility(GONE);
        TextView back = text("返回");
        // The back label in the title bar fires the same screen-mode toggle as the bottom button,
        // which leaves full screen.
        back.setOnClickListener(v -> {
            if (mOnControlListener != null) {
                mOnControlListener.onScreenModeClick();
            }
        });
        mTitleBar.addView(back);
        mTitle = text("");
        mTitleBar.addView(mTitle);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0x80000000);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mPlayState = new ImageView(context);
        mPlayState.setImageResource(android.R.drawable.ic_media_play);
        mPlayState.setPadding(padding, padding, padding, padding);
        mPlayState.setOnClickListener(v -> {
            if (mOnControlListener != null) {
                mOnControlListener.onPlayStateClick();
            }
        });
        bar.addView(mPlayState);
        mPosition = text(formatTime(0));
        bar.addView(mPosition);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; setPosition sets the label itself for
                // programmatic progress.
                if (fromUser) {
                    mPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSeeking = true;
                if (mOnControlListener != null) {
                    mOnControlListener.onSeekStart(seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeeking = false;
                if (mOnControlListener != null) {
                    mOnControlListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });
        // Zero width with weight 1 gives the seek bar all the width left by the other items.
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDuration = text(formatTime(0));
        bar.addView(mDuration);
        TextView more = text("更多");
        more.setOnClickListener(v -> {
            if (mOnShowMoreClickListener != null) {
                mOnShowMoreClickListener.showMore();
            }
        });
        bar.addView(more);
        mScreenMode = text("全屏");
        mScreenMode.setOnClickListener(v -> {
            if (mOnControlListener != null) {
                mOnControlListener.onScreenModeClick();
            }
        });
        bar.addView(mScreenMode);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void setSpeed(SpeedValue speed) {
        sSpeed = speed;
    }

    public static SpeedValue getSpeed() {
        return sSpeed;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setPlaying(boolean playing) {
        mPlayState.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setDuration(long duration) {
        // Seek-bar units are milliseconds, so the long duration is cast to int for the maximum.
        mSeekBar.setMax((int) duration);
        mDuration.setText(formatTime(duration));
    }

    public void setPosition(long position) {
        if (!mSeeking) {
            mSeekBar.setProgress((int) position);
            mPosition.setText(formatTime(position));
        }
    }

    public void setBufferedPosition(long position) {
        mSeekBar.setSecondaryProgress((int) position);
    }

    public void setScreenMode(AliyunScreenMode mode) {
        // The title bar shows only in Full mode, and the button text switches between its two
        // labels.
        mTitleBar.setVisibility(mode == AliyunScreenMode.Full ? VISIBLE : GONE);
        mScreenMode.setText(mode == AliyunScreenMode.Full ? "退出全屏" : "全屏");
    }

    public void setOnControlListener(OnControlListener listener) {
        mOnControlListener = listener;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    private TextView text(String label) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating, e.g. dp(8) is 16 at density 2.0 and 12 at 1.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour on, e.g. 65000 gives 01:05 and
     * 3725000 gives 1:02:05; leftover milliseconds are dropped.
     */
    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /**
     * Seek positions passed here are seek-bar progress values in milliseconds.
     */
    public interface OnControlListener {
        void onPlayStateClick();

        void onScreenModeClick();

        void onSeekStart(int position);

        void onSeekEnd(int position);
    }
}
