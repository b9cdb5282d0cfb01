/*
 * Checks the live-talk screens. It covers the list filtered by type tab, booking a talk from its
 * detail page with a success dialog that closes itself, the share sheet and the poster, the user's
 * appointment list, and the player for a talk that is on now. liveList() opens the list from the
 * home screen's tab row, and get() reads private fields by reflection to reach the player's
 * MediaPlayer.
 */
package com.tz.tiziread.Ui.Activity.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** A tall screen, so that every row of the short lists is laid out. */
@Config(qualifiers = "w360dp-h2400dp")
public class LiveJobsTest extends Jobs {

    private LiveListActivity liveList() {
        MainActivity main = launch(MainActivity.class);
        // Taps the tab-row entry whose text is 直播 rather than a fixed position.
        tap(main.findViewById(R.id.recycler_tab), "直播");
        return follow(main, LiveListActivity.class);
    }

    @Test
    public void browseByTypeAppointShareAndSeeMyAppointments() {
        String uid = login("13800000001");
        LiveListActivity list = liveList();
        String all = text(page(list, 0));
        assertTrue(all, all.contains("如何读一本书") && all.contains("历史里的人情世故"));
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        // Tab 2 lists only the second talk, while page 0 lists both.
        String share = text(page(list, 2));
        assertTrue(share, share.contains("历史里的人情世故") && !share.contains("如何读一本书"));

        tap(page(list, 2), "历史里的人情世故");
        LiveDetailActivity detail = follow(list, LiveDetailActivity.class);
        assertTrue(text(detail), text(detail).contains("李老师") && text(detail).contains("36人已预约"));
        // Booking saves talk 2 in the user's appointments on the server, keyed by the numeric user
        // id.
        tap(detail.findViewById(R.id.text_yuyue), "免费预约");
        synchronized (state()) {
            assertTrue(state().appointments.get(Integer.parseInt(uid)).contains(2));
        }
        DialogFragment success = dialog(detail, "dismiss");
        assertTrue(success.getDialog().isShowing());
        // The success dialog shows right after booking and is gone after 1.6 s; the page then
        // reads 已预约 and the count rises from 36 to 37.
        pass(Duration.ofMillis(1600));
        assertNull(dialog(detail, "dismiss"));
        assertTrue(text(detail), text(detail).contains("已预约") && text(detail).contains("37人已预约"));

        // This is android.app.Application, imported under that name here, so its shadow can grant
        // the storage permission the share sheet uses.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.right_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.linear_wechat));
        assertEquals("您还未安装微信客户端", toast());
        // Choosing WeChat without the client shows a toast and also closes the sheet.
        assertFalse(sheet.isShowing());
        click(detail, R.id.right_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linear_sharepage));
        // The share-page option opens a poster dialog whose QR image has its background set.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.img_erweima).getBackground());

        // On the list screen, right_share opens the user's appointments.
        click(list, R.id.right_share);
        LiveAppointmentActivity mine = follow(list, LiveAppointmentActivity.class);
        String appointed = text(mine.findViewById(R.id.recycler));
        assertTrue(appointed, appointed.contains("历史里的人情世故") && !appointed.contains("如何读一本书"));
        tap(mine.findViewById(R.id.recycler), "历史里的人情世故");
        assertTrue(text(follow(mine, LiveDetailActivity.class)).contains("专注明清史研究"));
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void watchTheLiveTalkOnNow() throws Exception {
        login("13800000001");
        LiveListActivity list = liveList();
        assertTrue(text(list.findViewById(R.id.newest)).contains("直播中"));
        // The newest talk is marked as live, and its button leads into the player.
        tap(list.findViewById(R.id.text_yuyue), "前往观看");
        Live2Activity live = follow(list, Live2Activity.class);
        // Two reflective steps: the activity's player field, then that object's own MediaPlayer.
        ShadowMediaPlayer player = shadowOf((MediaPlayer) get(get(live, "player"), "mMediaPlayer"));
        // The stream must be set as the data source and started, with the error text hidden.
        assertEquals(DataSource.toDataSource("https://media.example/live/channel-001.m3u8?secretkey=live-key-001"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.GONE, live.findViewById(R.id.text_live_error).getVisibility());
    }
}
