/*
 * Draws a record-like disc and spins it with an endless 20-second linear rotation animator. play
 * resumes a paused spin or starts a new one, and pause holds it in place. next and prev both reset
 * the angle to zero and spin again. Each of these sends a message code to an optional Handler so
 * its owner can update its controls. Detaching from the window cancels the animator.
 */
package com.tz.tiziread.View;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MediaPlayView extends View {
    /**
     * Message codes for the handler: SHOW_PLAY is sent after pause, SHOW_PAUSE after play and
     * after a restart.
     */
    private static final int SHOW_PLAY = 273;
    private static final int SHOW_PAUSE = 274;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ObjectAnimator rotation;
    private Handler uiHandler;

    public MediaPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        rotation.setDuration(20000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void play() {
        // resume only acts on a paused animator, and start would begin again from 0°, so the
        // checks keep the current angle. A spin that is already running is left alone but still
        // reports SHOW_PAUSE.
        if (rotation.isPaused()) {
            rotation.resume();
        } else if (!rotation.isStarted()) {
            rotation.start();
        }
        notifyUi(SHOW_PAUSE);
    }

    public void pause() {
        rotation.pause();
        notifyUi(SHOW_PLAY);
    }

    public void next() {
        restart();
    }

    public void prev() {
        restart();
    }

    private void restart() {
        // cancel stops the spin wherever it is, so the angle is set back to 0 before the new
        // start.
        rotation.cancel();
        setRotation(0f);
        rotation.start();
        notifyUi(SHOW_PAUSE);
    }

    private void notifyUi(int what) {
        // Messages are dropped when no handler has been set.
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(what);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        rotation.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#222222"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke scales with size but never drops below 1 px; for example, radius 30 gives
        // 0.5, which is raised to 1.
        paint.setStrokeWidth(Math.max(1f, radius / 60f));
        paint.setColor(Color.parseColor("#444444"));
        // Grooves run from 45% up to just under 95% of the radius in 8% steps. For example, radius
        // 100 gives seven rings at 45, 53, 61, 69, 77, 85 and 93.
        for (float r = radius * 0.45f; r < radius * 0.95f; r += radius * 0.08f) {
            canvas.drawCircle(cx, cy, r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF6B01"));
        canvas.drawCircle(cx, cy, radius * 0.35f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.05f, paint);
        canvas.drawCircle(cx + radius * 0.2f, cy - radius * 0.12f, radius * 0.04f, paint);
    }
}
