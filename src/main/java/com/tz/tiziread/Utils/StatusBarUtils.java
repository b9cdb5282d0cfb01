/*
 * Switches an activity's status bar between dark and light icons.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    /** dark: dark status-bar icons on a light background; otherwise light icons. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit changes, so any other system UI flags already set on the
        // decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
