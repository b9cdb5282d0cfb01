/*
 * Returns brightness as a percentage: the window's own 0–1 value times 100, or, when the window
 * sets none (negative), the 0–255 system setting scaled, e.g. 128 gives 50.
 */
package com.tz.tiziread.AliPlayer.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {

    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
        }
        return (int) (brightness * 100);
    }
}
