/*
 * Sends any object's string form to Logcat under one shared tag, so null logs as "null".
 */
package com.tz.tiziread.Utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "tiziread";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
