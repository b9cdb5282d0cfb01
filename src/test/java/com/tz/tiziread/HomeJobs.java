package com.tz.tiziread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tz.tiziread.Utils.SPUtils;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the start and home job tests share beyond Jobs; a tall screen, so that lists show all their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class HomeJobs extends Jobs {

    /** Lets the app's clock run, a tenth of a second at a time, until the condition holds (at most 5 s). */
    protected void until(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            pass(Duration.ofMillis(100));
        }
    }

    /** The main screen after the agreement was accepted, its feed loaded and the event pop-up closed. */
    protected MainActivity home() {
        SPUtils.setData(context(), "isfirst", "yes");
        MainActivity main = launch(MainActivity.class);
        until(() -> dialog(main, "dismiss") != null && text(main).contains("一周市场回顾"));
        dialog(main, "dismiss").dismiss();
        settle();
        return main;
    }

    /** The simple name of the screen that the given one asked for last, or null. */
    protected static String opened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** A finger drawn across the view: down (dy > 0) pulls to refresh, up (dy < 0) loads more. */
    protected void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }
}
