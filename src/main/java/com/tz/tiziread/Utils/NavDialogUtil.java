/*
 * A shared singleton that hides a dialog's navigation bar in sticky immersive mode.
 */
package com.tz.tiziread.Utils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class NavDialogUtil {

    private static final NavDialogUtil INSTANCE = new NavDialogUtil();

    public static NavDialogUtil getInstance() {
        return INSTANCE;
    }

    public void hideDialogNav(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Content is laid out as if the bar were absent, so nothing shifts when it reappears.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
