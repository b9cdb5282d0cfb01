// Stand-in for PhotoView (not served): an ImageView showing the whole picture that reports taps on the picture.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Only single-tap reporting is wired here: unlike PhotoView, which also zooms on pinch and
        // double tap and pans the zoomed picture, this stub never zooms or pans, so the photo
        // stays fitted to the view.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return photoTap(e.getX(), e.getY());
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    private boolean photoTap(float x, float y) {
        Drawable drawable = getDrawable();
        if (onPhotoTapListener == null || drawable == null
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        Matrix inverse = new Matrix();
        if (!getImageMatrix().invert(inverse)) return false;
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        float fx = point[0] / drawable.getIntrinsicWidth();
        float fy = point[1] / drawable.getIntrinsicHeight();
        if (fx < 0 || fx > 1 || fy < 0 || fy > 1) return false;
        onPhotoTapListener.onPhotoTap(this, fx, fy);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled || onPhotoTapListener != null;
    }
}
