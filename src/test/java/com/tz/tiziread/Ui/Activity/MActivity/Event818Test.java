/*
 * Checks that an invite copied to the clipboard opens the event screen for the inviting friend,
 * empties the clipboard, and shows the event as ended. A logged-out user is sent to login first,
 * and the invite is kept in preferences until the next resume after login, when it opens the
 * event.
 */
package com.tz.tiziread.Ui.Activity.MActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class Event818Test extends HomeJobs {

    private void copy(String text) {
        ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void aCopiedInviteOpensTheEventWhichTodaysDateShowsAsEnded() {
        // The friend logs in first only so that their user id can be taken; the second login makes
        // the current user the one who opens the invite.
        String friend = login("13800000002");
        login("13800000001");
        // Builds the invite from a fixed prefix and the Base64 of a JSON object carrying the
        // friend's userId; NO_WRAP keeps line breaks out of it.
        String invite = "dGl6aVJlYWRGb3I4MTg=" + Base64.encodeToString(("{\"userId\":\"" + friend + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        copy(invite);
        MainActivity main = launch(MainActivity.class);
        // The clipboard is read after launch, so the test waits until the main screen has started
        // an activity.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        mActivity_818 event = follow(main, mActivity_818.class);
        assertEquals(friend, event.getIntent().getStringExtra("id"));
        // Reading the invite empties the clipboard, so it is not acted on twice.
        assertEquals("", AppUtils.getCopy(context()));
        until(() -> text(event).contains("活动已结束"));
        assertTrue(text(event), text(event).contains("活动截止时间：2020年9月18日 00:00"));
        assertEquals(View.GONE, event.findViewById(R.id.linear_do).getVisibility());

        ImageView button = main.findViewById(R.id.img_trylistening);
        // The hot_botton image only appears after loading; tapping it opens the VIP screen.
        until(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.hot_botton, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(button);
        assertEquals("VipActivity", opened(main));

        // An empty user id counts as logged out for the next clipboard check.
        SPUtils.setData(context(), Constants.USERID, "");
        copy(invite);
        // Pausing and resuming the first started activity, the main screen, makes the app read the
        // clipboard again.
        started.get(0).pause().resume();
        pass(Duration.ofSeconds(3));
        assertEquals("LoginActivity", opened(main));
        // While logged out, the invite moves from the clipboard into STRCOPY and the login screen
        // opens.
        assertEquals(invite, SPUtils.getData(context(), "STRCOPY"));
        assertEquals("", AppUtils.getCopy(context()));
        login("13800000001");
        started.get(0).pause().resume();
        pass(Duration.ofSeconds(3));
        // After login and another resume, the stored invite opens the event and STRCOPY is
        // emptied.
        assertEquals(friend, follow(main, mActivity_818.class).getIntent().getStringExtra("id"));
        assertEquals("", SPUtils.getData(context(), "STRCOPY"));
    }
}
