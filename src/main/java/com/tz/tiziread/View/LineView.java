/*
 * Draws an animated progress bar as two thick lines with rounded caps. One is a flat-colour track
 * from 10/120 to 110/120 of the given width. The other is a gradient line from the same start,
 * whose length endx is grown by a background thread. After a 200 ms delay it adds one step every
 * 20 ms for 50 steps, calling postInvalidate each time. The final length is out/all of the track.
 * For example, out 30, all 60 and width 1200 give per_width 10 and percentM 1, so endx rises 10
 * per step to 500, half of the 1000-pixel track.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tz.tiziread.R;

public class LineView extends View {

    private Paint paint;
    private int circleColor = Color.parseColor("#ced8e4");
    private Paint paint1;
    private Paint inPaint;
    private int circleColor1 = Color.parseColor("#ffe8e1");
    private int out;
    private double all;
    private double percent;
    private double width;
    private float curde;
    private float endx = 0;
    private Paint outPaint;
    private double per_width;
    private double percentM;
    private int type;
    private float lineY;
    private Shader outPaintShader;
    private Shader inPaintShader;
    private Shader inPaintShader1;
    private float strokeBase;
    /**
     * Building the view starts the animation at once, with no wait for attach or layout.
     */
    public LineView(Context context, int out, double all, int width, int type) {
        super(context);
        init(out, all, width, type);
    }

    /**
     * The layout constructor uses width 0, so per_width is 0 and both lines have zero length.
     */
    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(0, 1, 0, 0);
    }

    private void init(int out, double all, double width, int type) {

        this.out = out;
        this.all = all;
        this.width = width;
        this.type = type;
        Resources resources = getResources();
        this.curde = resources.getDimension(R.dimen.dp_8);
        this.lineY = resources.getDimension(R.dimen.dp_8);
        this.strokeBase = resources.getDimension(R.dimen.dp_6);
        // out is widened to double, so 1/3 gives 33.3 rather than 0.
        this.percent = (out / all) * 100;
        this.per_width = width / 120d;
        this.percentM = percent / 50d;
        // The gradient spans the track horizontally and down to twice lineY, and is mirrored
        // beyond that.
        inPaintShader1 = new LinearGradient((float) (10 * per_width), 0, (float) (110 * per_width), lineY * 2,
                0xfffc9904, 0xfffd7702, Shader.TileMode.MIRROR);
        paint1 = new Paint();
        paint1.setStrokeWidth(strokeBase + curde);
        paint1.setAntiAlias(true);
        paint1.setStrokeCap(Paint.Cap.ROUND);
        paint1.setColor(circleColor1);

        outPaint = new Paint();
        outPaint.setStrokeWidth(strokeBase + curde);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setShader(inPaintShader1);
        outPaint.setAntiAlias(true);
        // The constructor starts the worker thread itself; no reference to it is kept.
        new thread();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first, so the progress line is painted on top at the same height of
        // 1.1 times lineY.
        canvas.drawLine((float) (per_width * 10), (float) (lineY * 1.1), (float) (per_width * 110), (float) (lineY * 1.1), paint1);
        canvas.drawLine((float) (per_width * 10), (float) (lineY * 1.1), (float) (per_width * 10) + endx, (float) (lineY * 1.1), outPaint);
    }

    // Animates endx in steps after a short initial delay
    class thread implements Runnable {

        private Thread thread;
        private int statek;
        int count = 0;

        public thread() {
            thread = new Thread(this);
            thread.start();
        }

        /**
         * statek starts at 0, so the first pass only waits 200 ms and switches it to 1. Each later
         * pass does one animation step.
         */
        public void run() {
            while (true) {
                if (statek != 0) {
                    if (statek == 1) {
                        try {
                            if (count < 50) {
                                thread.sleep(20);
                                endx += per_width * percentM;
                                count++;
                            }
                            // postInvalidate is needed because this runs off the UI thread.
                            postInvalidate();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        thread.sleep(200);
                        statek = 1;
                    } catch (InterruptedException e) {

                    }
                }
                // The loop ends after the 50th step, which leaves endx at its final length.
                if (count >= 50) {
                    break;
                }

            }
        }
    }
}
