/*
 * Builds the settings panel in code: two buttons, radio groups for speed, scale mode and looping,
 * and 0–100 seek bars for brightness and volume, preset from an AliyunShowMoreValue. Each control
 * forwards its change to a listener field set through the matching setter and checked for null
 * when the event happens. Radio groups pass the checked view id on, so receivers map ids such as
 * R.id.rb_speed_onehalf back to values; both seek bars share one forwarder that tells them apart
 * by identity.
 */
package com.tz.tiziread.AliPlayer.view.more;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tz.tiziread.R;

public class ShowMoreView extends LinearLayout {
    /**
     * Indexed by SpeedValue ordinal, so the order must follow SpeedValue's declaration order; e.g.
     * OneHalf (ordinal 2) preselects rb_speed_onehalf.
     */
    private static final int[] SPEED_IDS = {R.id.rb_speed_normal, R.id.rb_speed_onequartern, R.id.rb_speed_onehalf, R.id.rb_speed_twice};
    /**
     * Indexed by the ordinal of the current IPlayer.ScaleMode, so its order has to follow that
     * enum's declaration order.
     */
    private static final int[] SCALE_IDS = {R.id.rb_scale_aspect_fit, R.id.rb_scale_aspect_fill, R.id.rb_scale_to_fill};

    private final SeekBar mLightSeek;
    private final SeekBar mVoiceSeek;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnScaleModeCheckedChangedListener mOnScaleModeCheckedChangedListener;
    private OnLoopCheckedChangedListener mOnLoopCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xE6000000);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(text("弹幕", v -> {
            if (mOnBarrageButtonClickListener != null) {
                mOnBarrageButtonClickListener.onBarrageClick();
            }
        }));
        buttons.addView(text("投屏", v -> {
            if (mOnScreenCastButtonClickListener != null) {
                mOnScreenCastButtonClickListener.onScreenCastClick();
            }
        }));
        addView(buttons);

        // group() checks the preset id before this listener is attached, so the initial selection
        // is not reported as a change.
        group("倍速", SPEED_IDS, new String[]{"正常", "1.25X", "1.5X", "2X"}, SPEED_IDS[moreValue.getSpeed().ordinal()])
                .setOnCheckedChangeListener((group, checkedId) -> {
                    if (mOnSpeedCheckedChangedListener != null) {
                        mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                    }
                });
        group("画面", SCALE_IDS, new String[]{"适应", "填充", "拉伸"}, SCALE_IDS[moreValue.getScaleMode().ordinal()])
                .setOnCheckedChangeListener((group, checkedId) -> {
                    if (mOnScaleModeCheckedChangedListener != null) {
                        mOnScaleModeCheckedChangedListener.onScaleModeChanged(group, checkedId);
                    }
                });
        // Loop uses two fixed ids and picks the preset from isLoop rather than from an ordinal.
        group("循环", new int[]{R.id.rb_loop_open, R.id.rb_loop_cancel}, new String[]{"开启", "关闭"},
                moreValue.isLoop() ? R.id.rb_loop_open : R.id.rb_loop_cancel)
                .setOnCheckedChangeListener((group, checkedId) -> {
                    if (mOnLoopCheckedChangedListener != null) {
                        mOnLoopCheckedChangedListener.onLoopChanged(group, checkedId);
                    }
                });
        // seek() can attach mSeekForwarder here because field initializers run before the
        // constructor body, even though the field is declared further down.
        mLightSeek = seek("亮度");
        mVoiceSeek = seek("音量");
        // No listener can be set yet, so this preset progress is not forwarded.
        mVoiceSeek.setProgress(moreValue.getVolume() * 100);
    }

    /**
     * Takes brightness directly as progress on the same 0–100 scale AliyunVodPlayerView and
     * BrightnessDialog use.
     */
    public void setBrightness(int brightness) {
        mLightSeek.setProgress(brightness);
    }

    /**
     * Maps a 0–1 volume to progress, e.g. 0.5 gives 50; fractions are truncated.
     */
    public void setVoiceVolume(float volume) {
        mVoiceSeek.setProgress((int) (volume * 100));
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        mOnSpeedCheckedChangedListener = listener;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        mOnScaleModeCheckedChangedListener = listener;
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        mOnLoopCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mOnLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mOnVoiceSeekChangeListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        mOnBarrageButtonClickListener = listener;
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        mOnScreenCastButtonClickListener = listener;
    }

    /**
     * A null click handler leaves the label without a click listener, as the section headers use
     * it.
     */
    private TextView text(String label, OnClickListener onClick) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setPadding(0, dp(8), dp(24), dp(8));
        if (onClick != null) {
            view.setOnClickListener(onClick);
        }
        return view;
    }

    /**
     * Adds a header and a horizontal RadioGroup to this panel; ids and labels are parallel arrays,
     * and each id goes on its button so check(checkedId) and the listener's checkedId refer to
     * them.
     */
    private RadioGroup group(String label, int[] ids, String[] labels, int checkedId) {
        addView(text(label, null));
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        for (int i = 0; i < ids.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(ids[i]);
            button.setText(labels[i]);
            button.setTextColor(Color.WHITE);
            group.addView(button);
        }
        group.check(checkedId);
        addView(group);
        return group;
    }

    /**
     * Each seek bar spans 0–100 at a fixed 240 dp width and reports through the shared forwarder.
     */
    private SeekBar seek(String label) {
        addView(text(label, null));
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(mSeekForwarder);
        addView(seekBar, new LayoutParams(dp(240), LayoutParams.WRAP_CONTENT));
        return seekBar;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Routes each seek-bar event to the brightness or volume listener by comparing the SeekBar
     * instance with the two fields; events with no listener set are dropped.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekForwarder = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (seekBar == mLightSeek && mOnLightSeekChangeListener != null) {
                mOnLightSeekChangeListener.onStart(seekBar);
            } else if (seekBar == mVoiceSeek && mOnVoiceSeekChangeListener != null) {
                mOnVoiceSeekChangeListener.onStart(seekBar);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar == mLightSeek && mOnLightSeekChangeListener != null) {
                mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
            } else if (seekBar == mVoiceSeek && mOnVoiceSeekChangeListener != null) {
                mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == mLightSeek && mOnLightSeekChangeListener != null) {
                mOnLightSeekChangeListener.onStop(seekBar);
            } else if (seekBar == mVoiceSeek && mOnVoiceSeekChangeListener != null) {
                mOnVoiceSeekChangeListener.onStop(seekBar);
            }
        }
    };

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    /**
     * Receives drag start, each progress change with whether the user caused it, and drag end.
     */
    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }
}
