/*
 * Reports a click as fast when it comes under 500 ms after the last accepted one. Rejected clicks
 * keep the shared timestamp: accepted at 1000, rejected at 1300, accepted at 1600.
 */
package com.tz.tiziread.AliPlayer.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_CLICK_INTERVAL_MS;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
