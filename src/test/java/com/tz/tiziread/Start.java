/*
 * Finds the launcher activity through the package manager and launches it. It then keeps launching
 * whatever the current screen starts until MainActivity is reached. A round in which nothing is
 * started passes one second of app time. After ten such rounds the loop stops, so the last screen
 * reached is reported even if it is not the main one. The screen's visible text goes to standard
 * output, and its drawn decor view goes to the path in the start.png property, or to
 * target/start.png.
 */
package com.tz.tiziread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tz.tiziread.Utils.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The program's start under Robolectric, its host here (the README's start command): with the backend
 * stand-in serving the shipped data file, it launches the launcher activity as Android does for an
 * installed app whose agreement was accepted, follows the screens it starts until the main screen
 * shows, then prints that screen's text and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start extends Jobs {

    @Test
    public void start() throws Exception {
        // Stored before launching, just as login() and the other main-screen tests store it.
        SPUtils.setData(context(), "isfirst", "yes");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity finds the MAIN/LAUNCHER activity of this package; its name then makes
        // the intent explicit, so Robolectric can build that activity class.
        ResolveInfo info = context().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context(), info.activityInfo.name);
        Activity screen = launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        // Only idle rounds count. For example, a screen that starts its successor after 3 s of app
        // time costs three rounds. A screen that starts another at once costs none.
        for (int waited = 0; !(screen instanceof MainActivity) && waited < 10; ) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                pass(Duration.ofSeconds(1));
                waited++;
                continue;
            }
            System.out.println("started " + next.getComponent().getShortClassName());
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        print(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the size of the decor view as laid out under the class qualifier, and
        // the NATIVE graphics mode lets draw fill it with real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        Path png = Paths.get(System.getProperty("start.png", "target/start.png")).toAbsolutePath();
        Files.createDirectories(png.getParent());
        try (OutputStream out = new FileOutputStream(png.toFile())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screen written to " + png + " ===");
    }

    /**
     * Skips views that are hidden or have no part inside the window, so text clipped off the
     * screen is left out, unlike text() in Jobs, which checks only visibility.
     */
    private static void print(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
