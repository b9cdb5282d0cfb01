// Stand-in for Android-PickerView's OptionsPickerView (not served): a bottom dialog with up to three linked
// columns (each column's options depend on the choices to its left) that reports the chosen indexes on confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", pad);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(builder.textColorCenter);
        TextView confirm = button("确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);

        View divider = new View(builder.context);
        divider.setBackgroundColor(builder.dividerColor);

        LinearLayout columns = new LinearLayout(builder.context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
            int column = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> fill(column + 1));
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        root.addView(columns);

        // The picker is always shown as a Dialog docked at the bottom, whereas Android-PickerView
        // by default lays its picker over the activity's decor view and uses a dialog only when
        // asked to.
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
            }
        });
    }

    private TextView button(String text, int pad) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setPadding(pad, pad, pad, pad);
        button.setTextColor(builder.textColorCenter);
        return button;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private int selected(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : 0;
    }

    private List<?> optionsOf(int column) {
        if (column == 0) return options1;
        if (column == 1) return options2 == null || options2.size() <= selected(0) ? null : options2.get(selected(0));
        if (options3 == null || options3.size() <= selected(0)) return null;
        List<List<T>> byCity = options3.get(selected(0));
        return byCity == null || byCity.size() <= selected(1) ? null : byCity.get(selected(1));
    }

    private void fill(int from) {
        for (int column = from; column < wheels.length; column++) {
            NumberPicker wheel = wheels[column];
            List<?> options = optionsOf(column);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            if (options == null || options.isEmpty()) {
                wheel.setMaxValue(0);
                wheel.setVisibility(options == null ? View.GONE : View.INVISIBLE);
                continue;
            }
            String[] names = new String[options.size()];
            for (int i = 0; i < names.length; i++) {
                Object option = options.get(i);
                names[i] = option instanceof IPickerViewData
                        ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
            }
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
            wheel.setVisibility(View.VISIBLE);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
