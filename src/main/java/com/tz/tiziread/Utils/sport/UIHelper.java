/*
 * Converts dp to pixels, rounded to the nearest pixel: 10 dp at density 1.5 gives 15.
 */
package com.tz.tiziread.Utils.sport;

import android.content.Context;

public class UIHelper {

    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
