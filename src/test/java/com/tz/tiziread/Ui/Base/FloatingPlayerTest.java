/*
 * Plays a course from the home tab's hot list, leaves the play screen, and checks that the home
 * screen's floating bar and the playback service's foreground notification both show and steer one
 * playback held in the Application. tapNotification drives the notification by inflating its last
 * layout and clicking a control in it. Closing from the notification must clear the player and
 * hide the bar, and the backend must keep the listening position in whole seconds.
 */
package com.tz.tiziread.Ui.Base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.SystemClock;
import android.view.View;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Fragment.Play.PlayMediaFragment;
import com.tz.tiziread.Ui.PlayJobs;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import org.junit.Test;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatingPlayerTest extends PlayJobs {

    /** Taps a control on the service's notification, as the status bar does with its views. */
    private void tapNotification(PlayClassMediaService service, int id) {
        // Each call inflates a fresh copy of the notification that is current now, so a control
        // tapped after a state change sees that change.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        shown.contentView.apply(context(), null).findViewById(id).performClick();
        settle();
    }

    @Test
    public void barAndNotificationControlTheAudioOnOtherScreens() {
        int user = Integer.parseInt(login("13800000001"));
        PlayActivity play = open("红楼梦");
        // The screen started just before the play screen is the home screen that open launched.
        MainActivity home = (MainActivity) started.get(started.size() - 2).get();
        PlayClassMediaService service = run(PlayClassMediaService.class);
        // Taken just before playback starts, as the upper bound for the position shown below.
        long begun = SystemClock.uptimeMillis();
        click(fragment(play, PlayMediaFragment.class).getView().findViewById(R.id.img_player));
        pass(Duration.ofSeconds(10));
        play.finish();
        Application app = Application.getInstance();

        View bar = home.findViewById(R.id.linaer_playercontrol);
        // At least 9 seconds played, and no more than the app's clock let pass: it also moves while screens draw.
        Matcher position = Pattern.compile("(?s)红楼梦\n00:(\\d\\d)\n.*/10:00\n").matcher(text(bar));
        assertTrue(text(bar), position.matches() && Integer.parseInt(position.group(1)) >= 9
                && Integer.parseInt(position.group(1)) * 1000 <= SystemClock.uptimeMillis() - begun);
        // Bar and notification change one shared status, so each tap shows in the Application and
        // not only in its own view.
        click(bar.findViewById(R.id.img_start));
        assertEquals(4, app.getPlayStatus());
        tapNotification(service, R.id.img_start);
        assertEquals(3, app.getPlayStatus());
        pass(Duration.ofSeconds(5));
        click(bar);
        assertEquals("c0001", shadowOf(home).getNextStartedActivity().getStringExtra(Constants.UUID));

        // Read before closing, because closing clears the audio message.
        long progress = app.getAudioMessage().getPlayProgress();
        tapNotification(service, R.id.img_close);
        settle();
        assertEquals(0, app.getPlayStatus());
        assertNull(app.getAudioMessage());
        assertFalse(bar.isShown());
        synchronized (state()) {
            // The backend keeps whole seconds, so a progress of 15400 ms must be stored as 15.
            assertEquals(progress / 1000, state().history.get(user).get("c0001").time);
            assertEquals(2, state().listening.size());
        }
    }
}
