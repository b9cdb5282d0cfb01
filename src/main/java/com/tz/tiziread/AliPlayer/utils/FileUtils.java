/*
 * Returns the absolute path of the app's private internal files folder.
 */
package com.tz.tiziread.AliPlayer.utils;

import android.content.Context;

public class FileUtils {

    public static String getDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
