/*
 * Draws a dimmed full-size overlay, hidden until a tip is shown, with a centered message, a row of
 * action buttons and an optional top-left back label. Each show method replaces the message and
 * buttons through show, then adds its own buttons. Every button first hides the overlay and then
 * runs its action, which calls the OnTipClickListener if one is set. AliyunVodPlayerView shows
 * these tips and toggles the back label with the screen mode.
 */
package com.tz.tiziread.AliPlayer.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipsView extends FrameLayout {
    private final TextView mBack;
    private final TextView mMessage;
    private final LinearLayout mButtons;
    private OnTipClickListener mOnTipClickListener;
    private OnTipsViewBackClickListener mOnTipsViewBackClickListener;

    public TipsView(Context context) {
        super(context);
        setBackgroundColor(0xB3000000);
        // Clickable so touches on the overlay are consumed instead of reaching the player views
        // beneath it.
        setClickable(true);
        setVisibility(GONE);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setGravity(Gravity.CENTER);
        center.addView(mMessage);
        mButtons = new LinearLayout(context);
        center.addView(mButtons);
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mBack = new TextView(context);
        mBack.setText("返回");
        mBack.setTextColor(Color.WHITE);
        mBack.setPadding(dp(16), dp(12), dp(16), dp(12));
        mBack.setVisibility(GONE);
        mBack.setOnClickListener(v -> {
            if (mOnTipsViewBackClickListener != null) {
                mOnTipsViewBackClickListener.onBackClick();
            }
        });
        addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void showErrorTip(int code, String message) {
        // The error code is appended after the message, and retry hands the same code back to the
        // listener.
        show(message + "（错误码：" + code + "）");
        addButton("重试", () -> {
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onRetryPlay(code);
            }
        });
    }

    public void showReplayTip() {
        show("播放已结束");
        addButton("重播", () -> {
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onReplay();
            }
        });
    }

    /**
     * Both runnables run before the listener hears the choice, so the player is already resumed or
     * stopped when onContinuePlay or onStopPlay is called.
     */
    public void showNetChangeTip(Runnable continuePlay, Runnable stopPlay) {
        show("当前为移动网络，继续播放将消耗流量");
        addButton("继续播放", () -> {
            continuePlay.run();
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onContinuePlay();
            }
        });
        addButton("停止播放", () -> {
            stopPlay.run();
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onStopPlay();
            }
        });
    }

    /**
     * Only hides the overlay; message and buttons stay until the next show replaces them.
     */
    public void hideAll() {
        setVisibility(GONE);
    }

    public void setBackVisible(boolean visible) {
        mBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mOnTipsViewBackClickListener = listener;
    }

    private void show(String message) {
        mMessage.setText(message);
        // Clearing old buttons keeps each tip from stacking on buttons left by earlier tips.
        mButtons.removeAllViews();
        setVisibility(VISIBLE);
    }

    private void addButton(String label, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFF444444);
        button.setPadding(dp(16), dp(6), dp(16), dp(6));
        // Hiding first means an action that shows a new tip leaves that tip visible.
        button.setOnClickListener(v -> {
            hideAll();
            action.run();
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(8), dp(12), dp(8), 0);
        mButtons.addView(button, params);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int errorCode);

        void onReplay();

        void onRefreshSts();

        void onExit();

        void onWait();
    }
}
