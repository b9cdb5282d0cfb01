/*
 * A SeekBar whose thumb is an orange pill showing text set by the caller, with an optional bubble
 * that floats above the thumb while it is dragged. The constructor installs one internal change
 * listener that moves the bubble and forwards each event to an OnProgressChangedListener.
 * requested keeps the last progress asked for, so setMax can restore a value that an earlier,
 * smaller max clamped.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class BubbleSeekBar extends SeekBar {
    private final TextThumb thumb;
    private final float density;
    private OnProgressChangedListener listener;
    private FrameLayout bubble;
    /**
     * When false, touches are ignored, but progress can still be set from code.
     */
    private boolean drag = true;
    /**
     * The last progress set by code or by the user, kept unclamped: setProgress(500) with max 100
     * shows 100, and a later setMax(1000) moves it to 500.
     */
    private int requested;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        thumb = new TextThumb(density);
        setThumb(thumb);
        setThumbOffset(0);
        // Without a split track, the track runs under the wide thumb instead of leaving a gap
        // around it.
        setSplitTrack(false);
        // Installed on super so the bubble and the forwarding work; calling
        // setOnSeekBarChangeListener later would replace this listener.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A drag changes progress without calling setProgress, so requested is updated
                // here.
                if (fromUser) {
                    requested = progress;
                }
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, fromUser);
                }
                // Runs on every change so the bubble follows the thumb; it does nothing while the
                // bubble is not shown.
                placeBubble();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bubble goes into the root view's overlay, which draws above all views
                // without changing layout; it is added once per drag.
                if (bubble != null && bubble.getParent() == null && getRootView() instanceof ViewGroup) {
                    ((ViewGroup) getRootView()).getOverlay().add(bubble);
                    placeBubble();
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(BubbleSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (bubble != null && bubble.getParent() != null) {
                    ((ViewGroup) getRootView()).getOverlay().remove(bubble);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(BubbleSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    /**
     * Must run before a drag for the bubble to appear; the text gets 8 dp of padding on each side.
     */
    public void addBubbleFL(TextView textView) {
        int pad = dp(8);
        textView.setPadding(pad, 0, pad, 0);
        bubble = new FrameLayout(getContext());
        bubble.addView(textView);
    }

    public void updateThumbText(String text) {
        int width = thumb.getIntrinsicWidth();
        thumb.text = text == null ? "" : text;
        // A thumb of a new width needs new bounds, and calling onSizeChanged with the same size
        // lets the seek bar place the thumb again.
        if (thumb.getIntrinsicWidth() != width) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        requested = progress;
        super.setProgress(progress);
    }

    public void setProgress(long progress) {
        // The long overloads narrow to int, so the values must fit in an int.
        setProgress((int) progress);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        // Restores requested only if the new max can hold it: requested 500 with setMax(300)
        // leaves progress at 300.
        if (requested > getProgress() && requested <= max) {
            super.setProgress(requested);
        }
    }

    public void setMax(long max) {
        setMax((int) max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return drag && super.onTouchEvent(event);
    }

    private void placeBubble() {
        if (bubble == null || bubble.getParent() == null) {
            return;
        }
        int height = dp(30);
        // The width is left free so the bubble is as wide as its text; the height is fixed at 30
        // dp.
        bubble.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int width = bubble.getMeasuredWidth();
        int[] own = new int[2];
        int[] root = new int[2];
        getLocationInWindow(own);
        getRootView().getLocationInWindow(root);
        Rect bounds = getThumb().getBounds();
        // Thumb bounds are measured from the track start at paddingLeft minus thumbOffset, so
        // adding those and the seek bar's offset in the root gives the thumb's centre in overlay
        // coordinates.
        int centerX = own[0] - root[0] + getPaddingLeft() - getThumbOffset() + bounds.centerX();
        // The bubble's bottom sits 4 dp above the seek bar's top.
        int top = own[1] - root[1] - height - dp(4);
        bubble.layout(centerX - width / 2, top, centerX - width / 2 + width, top + height);
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, long progress, boolean fromUser);

        void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar);

        void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar);
    }

    private static class TextThumb extends Drawable {
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;
        private final int padding;
        private String text = "";

        TextThumb(float density) {
            background.setColor(Color.parseColor("#FF6B01"));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(10 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            height = Math.round(18 * density);
            padding = Math.round(6 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            float radius = rect.height() / 2;
            canvas.drawRoundRect(rect, radius, radius, background);
            // Ascent is negative, so this baseline centres the glyphs vertically on the pill.
            float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, rect.centerX(), baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // Empty text gives a circle the pill's height; otherwise the width is the text width
            // plus 6 dp on each side, so 40 px of text at density 2 gives 64 px.
            return text.isEmpty() ? height : Math.round(textPaint.measureText(text)) + 2 * padding;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
