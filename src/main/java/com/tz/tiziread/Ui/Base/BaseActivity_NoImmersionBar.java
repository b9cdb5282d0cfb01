/*
 * Turns the immersion bar off for subclasses and reports whether the screen has a display cutout.
 * BaseFragment reuses the static form of that check.
 */
package com.tz.tiziread.Ui.Base;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public abstract class BaseActivity_NoImmersionBar extends BaseActivity {

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    public boolean isStrangePhone() {
        return isStrangePhone(this);
    }

    static boolean isStrangePhone(Activity activity) {
        // Cutout insets need API 28; older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Insets are null before the decor view is attached, which reads as no cutout.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
