// Stand-in for SmartRefreshLayout (not served): wraps one content view, calls the refresh listener on a pull
// down (or autoRefresh) while the content is at its top, and the load-more listener on a pull up at its bottom.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int DRAG_NONE = 0, DRAG_DOWN = 1, DRAG_UP = 2;

    private final int touchSlop;
    private final int triggerDistance;
    /**
     * Without a call to setRefreshHeader, no header is ever drawn above the content, unlike
     * SmartRefreshLayout, which falls back to a default header of its own.
     */
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private int drag = DRAG_NONE;
    private float downX, downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(View header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void autoRefresh() {
        if (!enableRefresh || refreshing || loading) return;
        startRefresh();
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        if (drag == DRAG_NONE) animateTo(0);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        if (drag == DRAG_NONE) animateTo(0);
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(header != null && header.getHeight() > 0 ? header.getHeight() : triggerDistance);
        post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    /**
     * Unlike SmartRefreshLayout, which holds its footer in view while loading until finishLoadMore
     * is called, this stub draws no footer and springs the content straight back to its rest
     * position.
     */
    private void startLoadMore() {
        loading = true;
        animateTo(0);
        post(() -> {
            if (loading && loadMoreListener != null) loadMoreListener.onLoadMore(this);
        });
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0, height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            int headerLeft = (getWidth() - header.getMeasuredWidth()) / 2;
            header.layout(headerLeft, top - header.getMeasuredHeight(),
                    headerLeft + header.getMeasuredWidth(), top);
        }
        applyOffset(offset);
    }

    private void applyOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        if (header != null) {
            header.setTranslationY(Math.max(0, value));
            header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> applyOffset((float) a.getAnimatedValue()));
        animator.start();
    }

    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx) || refreshing || loading) return false;
        View content = content();
        if (content == null) return false;
        float x = downX - content.getLeft(), y = downY - content.getTop();
        if (dy > 0 && enableRefresh && refreshListener != null && !canScroll(content, -1, x, y)) {
            drag = DRAG_DOWN;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, 1, x, y)) {
            drag = DRAG_UP;
        } else {
            return false;
        }
        if (animator != null) animator.cancel();
        downY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != DRAG_NONE || startDrag(ev);
            default:
                return drag != DRAG_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE && !startDrag(ev)) return true;
                float dy = (ev.getY() - downY) / 2;
                float limit = triggerDistance * 2;
                applyOffset(drag == DRAG_DOWN ? Math.min(Math.max(dy, 0), limit) : Math.max(Math.min(dy, 0), -limit));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int finished = drag;
                drag = DRAG_NONE;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (finished == DRAG_DOWN && release && offset >= triggerDistance) {
                    startRefresh();
                } else if (finished == DRAG_UP && release && -offset >= triggerDistance) {
                    startLoadMore();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
