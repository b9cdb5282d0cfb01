/*
 * Shows a block of text with a tap-to-toggle label underneath, clipping the text to three lines
 * while collapsed. setText resets to the collapsed state, and the label's click listener flips the
 * expanded flag and asks for a new layout. onMeasure first measures the text at full height to
 * learn its line count. It hides the label when three lines or fewer are needed; otherwise it
 * shows the label and measures again, applying the line cap only while collapsed.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandTextView extends LinearLayout {
    /**
     * Line cap while collapsed; text of exactly three lines gets no toggle label.
     */
    private static final int COLLAPSED_LINES = 3;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setEllipsize(TextUtils.TruncateAt.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#FF6B01"));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggle.setText("展开");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            // The listener only flips state and requests layout; onMeasure decides the actual line
            // cap from this flag.
            expanded = !expanded;
            toggle.setText(expanded ? "收起" : "展开");
            requestLayout();
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts collapsed, whatever state the previous text was left in.
        expanded = false;
        toggle.setText("展开");
        content.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lifting the cap first makes getLineCount report the whole text, e.g. 7 lines, rather
        // than the 3 left by an earlier collapsed pass.
        content.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (content.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        toggle.setVisibility(VISIBLE);
        if (!expanded) {
            content.setMaxLines(COLLAPSED_LINES);
        }
        // A second pass is needed because showing the label and capping the lines change both
        // children's heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
