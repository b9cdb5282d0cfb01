/*
 * Exercises the course screens end to end: search with its saved queries, the detail tabs, audio
 * and video trial playback, sharing and commenting, and the bought-courses and history lists.
 * Playback tests note the app clock before opening a player. They later check the position the app
 * reported to the backend against that clock through assertReported, which reads the per-user
 * history via history. Backend state is read under its own lock, like the other reads in these
 * tests, and some tests also write it directly to set up a paid order.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.CourseJobs;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentDialogActivity;
import com.tz.tiziread.Ui.Activity.User.HistoryListActivity;
import com.tz.tiziread.Ui.Fragment.ExcellentFragment;
import com.tz.tiziread.Ui.Fragment.History.ReadExcellentCourseHistoryFragment;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.View.BubbleSeekBar;
import com.tz.tiziread.backend.State;
import com.tz.tiziread.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExcellentCourseTest extends CourseJobs {

    /**
     * Joins the user's history entries as "chapter=seconds " in the map's iteration order. A user
     * with no entries yields an empty string, so any pattern match on it fails.
     */
    private String history(String user) {
        synchronized (state()) {
            StringBuilder b = new StringBuilder();
            state().fineHistory.getOrDefault(Integer.parseInt(user), new LinkedHashMap<>())
                    .forEach((chapter, p) -> b.append(chapter).append('=').append(p.time).append(' '));
            return b.toString();
        }
    }

    /**
     * The history holds the chapter alone, at its last reported position in whole seconds: at least the given seconds,
     * and no more than the app's clock let pass since the player opened at begun. That clock also moves while screens
     * animate and draw, by as much as a second in a settle, so the seconds the test passes are not all there is.
     */
    private void assertReported(String user, String chapter, int atLeast, long begun) {
        // The elapsed time is taken when the check runs, so it bounds every report made before
        // that moment. For example, with 30 500 ms elapsed, a report of 30 passes (30 000 ≤ 30
        // 500) and 31 fails.
        long played = SystemClock.uptimeMillis() - begun;
        Matcher m = Pattern.compile(chapter + "=(\\d+) ").matcher(history(user));
        // matches() rather than find() means any second chapter in the history fails the check.
        assertTrue(history(user), m.matches());
        long reported = Long.parseLong(m.group(1));
        assertTrue(history(user) + " after " + played + " ms", reported >= atLeast && reported * 1000 <= played);
    }

    @Test
    public void searchFindsCoursesAndKeepsTheHistory() {
        MainActivity main = main(2);
        click(fragment(main, ExcellentFragment.class).getView().findViewById(R.id.text_search));
        ExcellentCourseSearchActivity search = follow(main, ExcellentCourseSearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("沟通", true);
        String found = shows(search.findViewById(R.id.recycler), "高效沟通课");
        assertTrue(found, found.contains("高效沟通课") && !found.contains("亲子阅读课"));
        click(search, R.id.img_back);

        click(fragment(main, ExcellentFragment.class).getView().findViewById(R.id.text_search));
        search = follow(main, ExcellentCourseSearchActivity.class);
        ViewGroup history = search.findViewById(R.id.hirtory_flowlayout);
        // On the second visit the saved query is the only history chip. Tapping it reruns the
        // search, and pulling up on the results then loads more.
        assertEquals("沟通\n", text(history));
        click(history.getChildAt(0));
        assertTrue(shows(search.findViewById(R.id.recycler), "高效沟通课").contains("职场沟通的十个方法"));
        pullUp(search.findViewById(R.id.smartrefresh));
        ((SearchView) search.findViewById(R.id.searchview)).setQuery("阅读", true);
        found = shows(search.findViewById(R.id.recycler), "亲子阅读课");
        assertTrue(found, found.contains("亲子阅读课") && !found.contains("高效沟通课"));
        // Cancel empties the history layout.
        click(search, R.id.img_cancel);
        assertEquals("", text(history));
    }

    @Test
    public void detailShowsPriceIntroductionCatalogueAndReviews() {
        login("13800000001");
        ExcellentDetailActivity detail = detail(0);
        String shown = shows(detail.getWindow().getDecorView(), "立即购买");
        // The price block must show the list price, the member price and the buy button together.
        assertTrue(shown, shown.contains("高效沟通课\n职场沟通的十个方法\n主讲人：张老师") && shown.contains("99\n¥69 | VIP专属\n立即购买"));
        View root = detail.getWindow().getDecorView();

        View intro = page(detail, root, 0);
        assertTrue(shows(intro, "时间管理入门").contains("相关推荐\n时间管理入门"));
        WebView web = intro.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>高效沟通课介绍</p>"));
        // The page-finished callback is invoked by hand. The script the app then loads names a
        // JavaScript bridge object, and that name must be registered as an interface on the same
        // WebView.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        Matcher bridge = Pattern.compile("window\\.(\\w+)\\.openImg").matcher(shadowOf(web).getLastLoadedUrl());
        assertTrue(bridge.find());
        assertNotNull("the page's script calls " + bridge.group(1), shadowOf(web).getJavascriptInterface(bridge.group(1)));

        String catalogue = shows(page(detail, root, 1), "反馈");
        // Only the first two chapters carry the trial mark. Chapters 3 and 4 show just their
        // numbers.
        assertTrue(catalogue, catalogue.contains("为什么要沟通\n试听\n1") && catalogue.contains("倾听\n试听\n2"));
        assertTrue(catalogue, catalogue.contains("表达\n3") && catalogue.contains("反馈\n4"));
        assertEquals("暂无内容\n", shows(page(detail, root, 2), "暂无内容"));

        // Opening course 103 must hide the buy bar, which the bought-courses test also checks for
        // an owned course.
        ExcellentDetailActivity.startExcellentDetail(detail, "103");
        ExcellentDetailActivity free = next(detail, ExcellentDetailActivity.class);
        shows(free.getWindow().getDecorView(), "时间管理入门");
        assertEquals(View.GONE, free.findViewById(R.id.linear_buy).getVisibility());
    }

    @Test
    public void aTrialChapterPlaysItsAudioAndReportsProgress() {
        String user = login("13800000001");
        ExcellentDetailActivity detail = detail(0);
        View catalogue = page(detail, detail.getWindow().getDecorView(), 1);
        shows(catalogue, "反馈");
        // Row 1 is the second chapter, a trial. The clock is read before the player opens, so the
        // upper bound in assertReported covers the whole visit.
        row(catalogue, 1);
        long begun = SystemClock.uptimeMillis();
        ExcellentMediaPlayActivity play = player(detail, ExcellentMediaPlayActivity.class);
        assertTrue(text(play).contains("2节  倾听\n主讲人：张老师"));
        pass(Duration.ofSeconds(30));
        BubbleSeekBar bar = play.findViewById(R.id.seekbar);
        // After 30 seconds the progress must reach at least 29_000, leaving one second of slack
        // against the 30 seconds passed.
        assertEquals(600_000, bar.getMax());
        assertTrue("" + bar.getProgress(), bar.getProgress() >= 29_000);

        click(play, R.id.btn_play_stop);
        // Stopping reports the position: at least 29 seconds, and at most the elapsed clock.
        assertReported(user, "1002", 29, begun);
        click(play, R.id.btn_courselist);
        String sheet = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The chapter sheet lists only the two trial chapters. With that list, next moves from the
        // second chapter back to the first.
        assertTrue(sheet, sheet.contains("为什么要沟通") && sheet.contains("倾听") && !sheet.contains("表达"));
        click(play, R.id.btn_next);
        pass(Duration.ofSeconds(5));
        assertTrue(text(play).contains("1节  为什么要沟通"));
        assertTrue("" + bar.getProgress(), bar.getProgress() >= 4_000);

        // The app process is made to look cached, so pausing and stopping the first started screen
        // looks like leaving the app. The first chapter's entry must then hold at least the 4
        // seconds it played.
        RunningAppProcessInfo away = new RunningAppProcessInfo(context().getPackageName(), 1, null);
        away.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(away));
        started.get(0).pause().stop();
        settle();
        Matcher kept = Pattern.compile("1001=(\\d+) ").matcher(history(user));
        assertTrue(history(user), kept.find() && Integer.parseInt(kept.group(1)) >= 4);
    }

    @Test
    public void aTrialChapterPlaysItsVideoAndReportsProgress() {
        String user = login("13800000001");
        ExcellentDetailActivity detail = detail(1);
        View catalogue = page(detail, detail.getWindow().getDecorView(), 1);
        // The second course's catalogue groups chapters under headings; its third chapter is a
        // trial.
        assertTrue(shows(catalogue, "复述").contains("共读\n2\n张老师  |  12:30\n第一部分\n复述\n试听\n3"));
        row(catalogue, 2);
        long begun = SystemClock.uptimeMillis();
        ExcellentVideoPlayActivity play = player(detail, ExcellentVideoPlayActivity.class);
        assertTrue(text(play).contains("3节  复述"));
        AliyunVodPlayerView video = play.findViewById(R.id.video_view);
        pass(Duration.ofSeconds(20));
        assertTrue(video.isPlaying());

        // Next reports the video position of the chapter being left, at least 19 of the 20
        // seconds, and switches to chapter 1. Playback must resume there.
        click(play, R.id.linear_next);
        assertReported(user, "2003", 19, begun);
        assertTrue(text(play).contains("1节  选书"));
        pass(Duration.ofSeconds(2));
        assertTrue(video.isPlaying());
    }

    @Test
    public void aCourseIsSharedAndAChapterCommentedOn() {
        String user = login("13800000001");
        ExcellentDetailActivity detail = detail(0);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.right_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // With the messaging app absent, the first share only toasts. A hand-made share response
        // then yields the success toast.
        click(share.findViewById(R.id.linear_wechat));
        assertEquals("您还未安装微信客户端", toast());
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(new SendMessageToWX.Resp());
        settle();
        assertEquals("分享成功！", toast());

        click(detail, R.id.right_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linear_sharepage));
        // The intent is peeked, not taken, so that follow can still pick it up afterwards.
        Intent poster = shadowOf(detail).peekNextStartedActivity();
        assertEquals("img/f101_poster.jpg", poster.getStringExtra("pageurl"));
        // The link must end with this course's id as a query parameter.
        assertTrue(poster.getStringExtra("url").endsWith("tiziexcellent=101"));
        follow(detail, ExcellentDialogActivity.class);

        View catalogue = page(detail, detail.getWindow().getDecorView(), 1);
        shows(catalogue, "反馈");
        row(catalogue, 0);
        ExcellentMediaPlayActivity play = player(detail, ExcellentMediaPlayActivity.class);
        click(play, R.id.btn_assess);
        ExcellentCourseAssessActivity assess = follow(play, ExcellentCourseAssessActivity.class);
        assertTrue(text(assess).contains("1节  为什么要沟通\n暂无内容"));
        click(assess, R.id.text_write);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.text_edtcontent)).setText("讲得清楚");
        // Sending must create a comment tied to course 101, chapter 1001 and this user, show it in
        // the list, and close the input sheet.
        click(sheet.findViewById(R.id.text_send));
        assertEquals("评论成功", toast());
        synchronized (state()) {
            State.Comment c = state().comments.get(0);
            assertEquals(101, c.courseId);
            assertEquals(1001, c.chapterId);
            assertEquals(user, "" + c.userId);
        }
        assertTrue(shows(assess.getWindow().getDecorView(), "讲得清楚").contains("讲得清楚"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void myCoursesListsBoughtCoursesAndTheHistoryWhatWasHeard() {
        String user = login("13800000001");
        ApiService api = RetrofitUtils.newIntance("https://api.example:8080");
        // Both calls run blocking before the UI opens. They create an order for course 102 and a
        // history entry of 42 seconds for chapter 1001 of course 101.
        String no = api.insertOrder(user, "102", "1990", "1990").toBlocking().first().getData().getOrderCode();
        api.addUserFine("1001", "101", "42", user).toBlocking().first();
        synchronized (state()) {
            // The order is marked paid straight in the backend, so the course counts as bought
            // without going through payment.
            state().orders.get(no).paid = true;
        }
        MainActivity main = main(3);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.linear_excellent_course));
        ExcellentCourseMyCourseActivity mine = follow(main, ExcellentCourseMyCourseActivity.class);
        String bought = shows(mine.findViewById(R.id.recycler), "亲子阅读课");
        // My courses must list only the bought course 102, not course 101, which has only history.
        assertTrue(bought, bought.contains("亲子阅读课\n陪孩子读好书\n赵老师") && !bought.contains("高效沟通课"));
        row(mine.findViewById(R.id.recycler), 0);
        ExcellentDetailActivity detail = next(mine, ExcellentDetailActivity.class);
        shows(detail.getWindow().getDecorView(), "亲子阅读课\n陪孩子读好书");
        assertEquals(View.GONE, detail.findViewById(R.id.linear_buy).getVisibility());

        click(fragment(main, MineFragment.class).getView().findViewById(R.id.linear_history));
        HistoryListActivity list = follow(main, HistoryListActivity.class);
        View heard = fragment(list, ReadExcellentCourseHistoryFragment.class).getView();
        String shown = shows(heard, "高效沟通课");
        assertTrue(shown, shown.contains("高效沟通课") && shown.contains("为什么要沟通"));
        // The history row must open the detail of course 101, the course whose chapter was heard.
        row(heard.findViewById(R.id.recycler), 0);
        assertEquals("101", next(list, ExcellentDetailActivity.class).getIntent().getStringExtra("excellentid"));
    }
}
