/*
 * Runs a per-second countdown on a TextView and formats times and durations as text. An instance
 * holds the settings for one countdown, and the static helpers do not use it.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private final Activity activity;
    private final TextView textView;
    private final String label;
    private final int minutes;

    /** An SMS-code countdown of the given minutes on textView, which shows label again at the end. */
    public TimeUtils(Activity activity, TextView textView, String label, int minutes) {
        this.activity = activity;
        this.textView = textView;
        this.label = label;
        this.minutes = minutes;
    }

    public void RunTimer() {
        // The view stays disabled until onFinish, so it cannot be tapped during the countdown.
        textView.setEnabled(false);
        // Long arithmetic keeps large minute counts from overflowing int; 2 minutes gives 120000
        // ms, with a tick each second.
        new CountDownTimer(minutes * 60_000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the activity is finishing, so the view is not updated any
                // further.
                if (activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Rounds the remaining time up to whole seconds: 59001 ms shows 60.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setText(label);
                textView.setEnabled(true);
            }
        }.start();
    }

    /** Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time, 0 when it cannot be read. */
    public static long getTime(String time) {
        Date date = DateUtils.strToDate3(time);
        return date == null ? 0 : date.getTime();
    }

    /** Pace per kilometre, 330 -> 05'30". */
    public static String secondToTime(long seconds) {
        // Minutes are not capped at 59: 3725 gives 62'05".
        return String.format(Locale.US, "%02d'%02d\"", seconds / 60, seconds % 60);
    }

    /** Duration, 3725 -> 01:02:05. */
    public static String secondToTimeSport(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
