/*
 * Walks one signed-in user through the series list, a search, one series' lessons, a priced
 * lesson, a free lesson that plays, and a poster share. At each step it checks what the screen
 * shows and, at the end, the backend state. Every screen is opened from the one before it, and the
 * lesson list is reused for both player visits, so the steps must run in this order.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.Search.ExcellentListSearchActivity;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentListFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ExcellentListActivityTest extends CourseJobs {

    @Test
    public void seriesAreListedSearchedAndTheirLessonsPlayedAndShared() {
        String user = login("13800000001");
        MainActivity main = main(0);
        click(main.findViewById(R.id.img_jinpinke));
        ExcellentListActivity list = follow(main, ExcellentListActivity.class);
        View work = fragment(list, ExcellentListFragment.class).getView();
        String shown = shows(work, "时间管理入门");
        // The failure message is the shown text itself, so a failed check prints what the list
        // really held.
        assertTrue(shown, shown.contains("高效沟通课") && !shown.contains("亲子阅读课"));
        assertTrue(text(list).contains("职场\n亲子"));

        ((SearchView) list.findViewById(R.id.searchview)).setQuery("国学", true);
        ExcellentListSearchActivity series = follow(list, ExcellentListSearchActivity.class);
        shown = shows(series.findViewById(R.id.recycler), "国学经典");
        assertTrue(shown, shown.contains("国学经典\n读懂儒家经典") && !shown.contains("家庭教育"));
        // The search screen must list the matching series with its subtitle and leave out the
        // non-matching one. Row 0 then opens that series' lessons: one free and one priced at
        // 29.0.
        row(series.findViewById(R.id.recycler), 0);
        ExcellentDetailListActivity lessons = next(series, ExcellentDetailListActivity.class);
        shown = shows(lessons.getWindow().getDecorView(), "孟子导读");
        assertTrue(shown, shown.contains("共 2 节\n1\n论语导读\n王老师\n免费\n2\n孟子导读\n王老师\n¥ 29.0"));

        // Row 1 is the priced lesson. Its player must show the buy panel and be gone after back,
        // before row 0 is tried on the same list.
        row(lessons.findViewById(R.id.recycler), 1);
        ExcellentPlayActivity paid = player(lessons, ExcellentPlayActivity.class);
        shows(paid.getWindow().getDecorView(), "购买后可收听全部章节");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.linear_buyclassbg).getVisibility());
        click(paid, R.id.img_back);
        gone(paid);

        row(lessons.findViewById(R.id.recycler), 0);
        ExcellentPlayActivity free = player(lessons, ExcellentPlayActivity.class);
        shows(free.getWindow().getDecorView(), "论语导读");
        assertEquals(View.GONE, free.findViewById(R.id.linear_buyclassbg).getVisibility());
        click(free, R.id.img_player);
        // Ten seconds are let pass before the application-wide play status and current audio are
        // read. The audio id must match this free lesson.
        pass(Duration.ofSeconds(10));
        assertEquals(3, Application.getInstance().getPlayStatus());
        assertEquals("2001", Application.getInstance().getAudioMessage().getAudioInfo().getUUID());

        shadowOf(free.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(free, R.id.img_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linear_sharepage));
        Intent poster = shadowOf(free).getNextStartedActivity();
        assertEquals(ExcellentDialogActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("img/poster_2001.jpg", poster.getStringExtra("pageurl"));
        // A fresh response is handed to the share callback as if the messaging app had answered.
        // After settling, exactly one points record for this user with channel "2" must exist.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(new SendMessageToWX.Resp());
        settle();
        synchronized (state()) {
            // User ids are turned into strings before being compared with the value that login
            // returned.
            assertEquals(1, state().points.stream().filter(p -> ("" + p.userId).equals(user) && "2".equals(p.channel)).count());
        }
        assertFalse(free.isFinishing());
    }
}
