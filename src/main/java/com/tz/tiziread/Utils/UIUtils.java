/*
 * Gathers small view helpers: audio time formatting, a back-arrow toolbar, centred grey
 * placeholder texts, toasts through the application context, keyboard toggling and removing tags
 * from HTML.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tz.tiziread.R;
import com.tz.tiziread.app.Application;

import java.util.Locale;

public class UIUtils {

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String stringForAudioTime(long millis) {
        // Only whole seconds count: 3725000 ms gives 1:02:05, and 65000 ms gives 01:05.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static void toolBarListener(final Activity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    public static View emptyView(Activity activity) {
        return emptyText(activity, "暂无数据");
    }

    public static View emptyView2(Activity activity) {
        return emptyText(activity, "暂无记录");
    }

    public static View emptyView_empty(Activity activity) {
        // A blank view that fills its parent and draws nothing.
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private static View emptyText(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        // Turns 40 dp of vertical padding into pixels; at density 2 this is 80 px above and below.
        int padding = (int) (40 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(14);
        view.setText(text);
        return view;
    }

    public static void showToast(String msg) {
        // Uses the application context, so no activity is needed.
        ToastUtil.show(Application.getContext(), msg);
    }

    public static void toggleSoftKeyboard(Activity activity, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // The view takes focus first, since the input method shows for the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getHtmlSplit(String html) {
        if (html == null) {
            return "";
        }
        // Drops every tag and decodes only &nbsp;, so other entities such as &amp; stay as
        // written; "<p>Hi&nbsp;there</p>" becomes "Hi there", and null gives "".
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
