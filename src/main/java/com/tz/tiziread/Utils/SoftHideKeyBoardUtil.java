/*
 * assistActivity must run after setContentView, since it reads the first child of the content
 * frame. The instance then lives only through the layout listener, which compares each visible
 * bottom with the last one seen.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shrinks the content view to the area the soft keyboard leaves visible (for full-screen windows, where adjustResize does not act). */
public class SoftHideKeyBoardUtil {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int previousHeight;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usable = visible.bottom;
        // Unchanged passes return early, so the requestLayout below does not retrigger itself
        // endlessly.
        if (usable == previousHeight) {
            return;
        }
        int full = content.getRootView().getHeight();
        // More than a quarter of the screen hidden counts as the keyboard: a root of 2000 and a
        // bottom of 1100 hide 900 > 500, so the height becomes 1100.
        params.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        previousHeight = usable;
    }
}
