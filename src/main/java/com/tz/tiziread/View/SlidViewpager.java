/*
 * A ViewPager that ignores swipes until setScanScroll(true) is called, while page changes made
 * from code still work.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlidViewpager extends ViewPager {

    private boolean isCanScroll = false;

    public SlidViewpager(Context context) {
        super(context);
    }

    public SlidViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With isCanScroll false, the && stops before the superclass is called, so the pager
        // neither intercepts nor handles touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    /**
     * The one-argument form always jumps without animation; smooth scrolling needs the
     * two-argument form.
     */
    @Override
    public void setCurrentItem(int item) {
        //true 有滚动效果;
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
