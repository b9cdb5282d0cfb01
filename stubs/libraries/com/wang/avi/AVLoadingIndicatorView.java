// Stand-in for AVLoadingIndicatorView (not served): a spinning loading indicator drawn while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean multiple;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    /**
     * Any indicator name draws the same rotating arcs here: a name containing "Multiple" adds an
     * inner pair. AVLoadingIndicatorView instead draws the animation of the indicator class it
     * names.
     */
    public void setIndicator(String indicatorName) {
        multiple = indicatorName != null && indicatorName.contains("Multiple");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius / 8;
        float angle = (SystemClock.uptimeMillis() % 1000) * 360f / 1000;
        paint.setStrokeWidth(stroke);
        float outer = radius - stroke;
        oval.set(cx - outer, cy - outer, cx + outer, cy + outer);
        canvas.drawArc(oval, angle, 90, false, paint);
        canvas.drawArc(oval, angle + 180, 90, false, paint);
        if (multiple) {
            float inner = outer / 2;
            oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
            canvas.drawArc(oval, -angle + 90, 90, false, paint);
            canvas.drawArc(oval, -angle + 270, 90, false, paint);
        }
        if (isShown()) postInvalidateOnAnimation();
    }
}
