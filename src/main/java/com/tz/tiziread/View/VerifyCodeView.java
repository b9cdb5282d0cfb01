/*
 * A six-digit code entry: a row of six equal-width framed boxes shows the digits, while a
 * transparent numeric EditText stretched over the whole view takes the real input. Each text
 * change redraws the boxes from the EditText's content. It then tells the optional listener
 * whether the code is complete, meaning exactly six characters. getEditContent returns the field's
 * raw text, which is also what showDigits reads.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyCodeView extends FrameLayout {
    private static final int COUNT = 6;
    /**
     * One box per digit position, filled only by showDigits.
     */
    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Zero width with weight 1 splits the row evenly; the height is 48 dp scaled by
            // density, e.g. 144 px at density 3.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            int margin = Math.round(5 * density);
            params.setMargins(margin, 0, margin, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps input at six characters at most, so the complete case fires on
        // the sixth digit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setCursorVisible(false);
        // Text, cursor and background are invisible so only the boxes show. The field still gets
        // taps and keyboard input because it is added last and covers the row.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Boxes are redrawn before the listener runs, so a listener reading the view sees
                // the new state.
                showDigits();
                if (inputCompleteListener == null) {
                    return;
                }
                // Each edit that leaves fewer than six characters reports invalidContent,
                // including deletions from a complete code; reaching six reports inputComplete.
                if (s.length() == COUNT) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first call draws the empty frames, with the first box highlighted.
        showDigits();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    private void showDigits() {
        String content = getEditContent();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // Each box gets a new drawable on every change rather than having its old one altered.
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setCornerRadius(4 * density);
            // The highlighted box is the next one to fill, held on the last box once all are
            // filled: 2 digits highlight index 2, and 6 digits highlight index 5.
            boolean current = i == Math.min(content.length(), COUNT - 1);
            // The border is 1 dp, rounded to whole pixels.
            frame.setStroke(Math.round(density), Color.parseColor(current ? "#FF6B01" : "#CCCCCC"));
            boxes[i].setBackground(frame);
        }
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
