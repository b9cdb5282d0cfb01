/*
 * Lays out its visible children in one left-to-right row where each overlaps the one before. Each
 * child starts two thirds of the previous child's width further right. onMeasure adds those steps
 * plus the full width of the last child, takes the tallest child as the height, and adds padding.
 * onLayout places the children top-aligned at the same offsets, and GONE children take no space.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View last = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width += step(child);
            height = Math.max(height, child.getMeasuredHeight());
            last = child;
        }
        if (last != null) {
            // The last child's step is swapped for its full width. For three 30 px children: 20 +
            // 20 + 20 + (30 − 20) = 70.
            width += last.getMeasuredWidth() - step(last);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += step(child);
        }
    }

    private int step(View child) {
        // Integer division rounds down, so a 31 px child steps 20 px.
        return child.getMeasuredWidth() * 2 / 3;
    }
}
