/*
 * Exercises the course play screen against the server state held in the test process. It covers
 * which tabs and VIP notices show, audio playback with seeking, speed and pause plus the progress
 * reports, video progress saved when the user switches tabs, favourite and school-bag toggles,
 * sharing for points and the poster screen, the single-device login rule, and opening a picture
 * tapped in the course text. audioPage() returns the audio fragment's root view, and course()
 * looks up a catalogue course by uuid; the tests call course() inside blocks locked on state().
 * Each test logs in, opens a course by name, acts on views, then reads state() under its lock to
 * see what the server recorded.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Fragment.Play.PlayMediaFragment;
import com.tz.tiziread.Ui.Fragment.Play.PlayVideoFragment;
import com.tz.tiziread.Ui.PlayJobs;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.Catalogue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Clock;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayActivityTest extends PlayJobs {

    private View audioPage(PlayActivity play) {
        return fragment(play, PlayMediaFragment.class).getView();
    }

    private Catalogue.Course course(String uuid) {
        // get() throws if no course has the uuid, so a mistyped id fails the test at once.
        return state().catalogue.courses.stream().filter(k -> k.courseUuid.equals(uuid)).findFirst().get();
    }

    @Test
    public void playPageShowsTheCourseAndLetsFullAudioOnlyWhereTheRulesAllow() {
        login("13800000001");
        // Sets the server state's clock ten days ahead of the real one before any course is
        // opened.
        state().clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(10));
        PlayActivity play = open("三国演义");
        // This course shows no tab bar: only the audio page is there.
        assertEquals(View.GONE, play.findViewById(R.id.tab_layout).getVisibility());
        String page = text(audioPage(play));
        // The page opens on the VIP prompt, yet the web view below still receives the course's
        // guide text.
        assertTrue(page, page.startsWith("开通VIP收听完整课程\n去开通"));
        WebView web = audioPage(play).findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("《三国演义》导读"));

        play = open("红楼梦");
        // This course has both an audio tab and a video tab, and its audio page shows the second
        // VIP notice layout rather than the first.
        TabLayout tabs = play.findViewById(R.id.tab_layout);
        assertEquals("音频", tabs.getTabAt(0).getText());
        assertEquals("视频", tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, audioPage(play).findViewById(R.id.linear_vipbg2).getVisibility());
        assertEquals(View.GONE, audioPage(play).findViewById(R.id.linear_vipbg).getVisibility());
    }

    @Test
    public void audioLessonPlaysSeeksChangesSpeedPausesAndReportsProgress() {
        String user = login("13800000001");
        PlayActivity play = open("红楼梦");
        run(PlayClassMediaService.class);
        View page = audioPage(play);
        // Tapping the player starts playback: status 3 is read here while playing, and status 4
        // after the pause further down.
        click(page.findViewById(R.id.img_player));
        Application app = Application.getInstance();
        assertEquals(3, app.getPlayStatus());
        synchronized (state()) {
            // Starting playback counts on the server: the course's view count and this user's play
            // count, which are keyed by the user id as an Integer.
            assertEquals(1201, course("c0001").viewCount);
            assertEquals(1, (int) state().plays.get(Integer.valueOf(user)).get("c0001"));
        }
        pass(Duration.ofSeconds(20));
        click(page.findViewById(R.id.btn_go15s));
        pass(Duration.ofSeconds(1));
        long ahead = app.getAudioMessage().getPlayProgress();
        // 20 s of play, a 15 s jump forward and 1 s more give at least 20+15+1 = 36 s, which is
        // 36,000 ms.
        assertTrue(ahead >= 36_000);
        long t = SystemClock.uptimeMillis();
        // After going back 15 s and letting 1 s pass, the progress should stand near ahead -
        // 15,000 + elapsed, so the check below allows 1 s of slack; for example, with 1,000 ms
        // elapsed since t, the progress may be at most ahead - 13,000.
        click(page.findViewById(R.id.btn_back15s));
        pass(Duration.ofSeconds(1));
        // The app's clock also moves while screens draw, and the progress is reported once a second.
        assertTrue(app.getAudioMessage().getPlayProgress() - ahead <= SystemClock.uptimeMillis() - t - 14_000);

        click(page.findViewById(R.id.img_choosespeed));
        // The speed menu is a PopupWindow, reached through the application shadow; its second
        // option is 1.5x.
        shadowOf(application()).getLatestPopupWindow().getContentView().findViewById(R.id.radiobtn2).performClick();
        settle();
        assertEquals(1.5f, app.getAudioMessage().getSpeed(), 0f);

        // Tapping the record pauses playback and brings the play button back.
        click(page.findViewById(R.id.img_voicebg));
        assertEquals(4, app.getPlayStatus());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_player).getVisibility());
        synchronized (state()) {
            // The pause reports progress: the history holds whole seconds, equal to the
            // millisecond progress divided by 1000, and there is one listening record with a
            // positive ms value.
            assertEquals(app.getAudioMessage().getPlayProgress() / 1000, state().history.get(Integer.valueOf(user)).get("c0001").time);
            assertEquals(1, state().listening.size());
            assertTrue(state().listening.get(0).ms > 0);
        }
    }

    @Test
    public void videoLessonPlaysAndReportsProgressWhenLeftForTheAudioTab() {
        String user = login("13800000001");
        PlayActivity play = open("红楼梦");
        TabLayout tabs = play.findViewById(R.id.tab_layout);
        // Tab 1 is the video tab; settle() lets the fragment switch happen before that fragment is
        // fetched.
        tabs.getTabAt(1).select();
        settle();
        PlayVideoFragment video = fragment(play, PlayVideoFragment.class);
        click(video.getView().findViewById(R.id.bg));
        pass(Duration.ofSeconds(10));
        assertTrue(video.getCurrentTime() >= 9_000);
        synchronized (state()) {
            // This is the same view count the audio test reads after starting audio.
            assertEquals(1201, course("c0001").viewCount);
        }
        tabs.getTabAt(0).select();
        settle();
        synchronized (state()) {
            // Leaving the video for the audio tab saves the video position, in whole seconds, as
            // the course's history time.
            assertEquals(video.getCurrentTime() / 1000, state().history.get(Integer.valueOf(user)).get("c0001").time);
        }
    }

    @Test
    public void favouriteAndSchoolBagToggleOnTheServer() {
        // login() returns the user id as text, and the server maps are keyed by that id as a
        // number.
        int user = Integer.parseInt(login("13800000001"));
        View page = audioPage(open("红楼梦"));
        click(page.findViewById(R.id.liear_shoucang));
        assertEquals("已收藏", ((TextView) page.findViewById(R.id.text_shoucang)).getText().toString());
        click(page.findViewById(R.id.linear_schoolbag));
        assertEquals("已加入书包", ((TextView) page.findViewById(R.id.text_schoolbag_state)).getText().toString());
        synchronized (state()) {
            assertTrue(state().favourites.get(user).contains("c0001"));
            // The bag holds the value "0" under the course id once the course is added.
            assertEquals("0", state().bag.get(user).get("c0001"));
        }
        // A second tap on each control undoes it: the labels revert and the server drops both
        // entries.
        click(page.findViewById(R.id.liear_shoucang));
        click(page.findViewById(R.id.linear_schoolbag));
        assertEquals("收藏", ((TextView) page.findViewById(R.id.text_shoucang)).getText().toString());
        assertEquals("加入书包", ((TextView) page.findViewById(R.id.text_schoolbag_state)).getText().toString());
        synchronized (state()) {
            assertFalse(state().favourites.get(user).contains("c0001"));
            assertFalse(state().bag.get(user).containsKey("c0001"));
        }
    }

    @Test
    public void shareToWechatEarnsPointsAndOpensThePosters() {
        int user = Integer.parseInt(login("13800000001"));
        shadowOf(application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PlayActivity play = open("红楼梦");
        click(play, R.id.img_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // The share sheet offers 10 points per share and shows a count of 0 out of 3.
        assertTrue(text(share.getWindow().getDecorView()).contains("分享得10积分（0/3次)"));
        click(share.findViewById(R.id.linear_wechat));
        // With no WeChat client on the device, choosing it only shows this toast.
        assertEquals("您还未安装微信客户端", toast());

        int before;
        synchronized (state()) {
            before = state().points(user);
        }
        // Posting the share event on the default EventBus runs the reward path that a completed
        // share would trigger.
        EventBus.getDefault().post(new EventMessage(Constants.EVENT_Share));
        settle();
        assertEquals("分享成功！  积分 +10", toast());
        synchronized (state()) {
            assertEquals(before + 10, state().points(user));
        }

        click(play, R.id.img_share);
        // The share-page option opens DialogActivity, whose pager holds a single poster.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linear_sharepage));
        DialogActivity posters = follow(play, DialogActivity.class);
        assertEquals(1, ((ViewPager) posters.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(text(posters).contains("我是"));
        // The close control finishes the poster screen.
        click(posters, R.id.iv_clearup);
        assertTrue(posters.isFinishing());
    }

    @Test
    public void signingInOnAnotherDeviceStopsTheAudioAndLogsOut() {
        String user = login("13800000001");
        PlayActivity play = open("红楼梦");
        run(PlayClassMediaService.class);
        click(audioPage(play).findViewById(R.id.img_player));
        pass(Duration.ofSeconds(10));
        // Registers a login for this user from another device and blocks until the server answers.
        RetrofitUtils.newIntance("https://api.example:8080").addRecord("another-phone", user).toBlocking().first();

        // Reopening the screen meets that record: it finishes with a toast, goes to login, clears
        // the audio message and the stored user id, and sets "isfirst" back to "yes".
        play = open("红楼梦");
        assertEquals("已有设备登录该账号请重新登录", toast());
        assertTrue(play.isFinishing());
        follow(play, LoginActivity.class);
        assertNull(Application.getInstance().getAudioMessage());
        assertEquals("", SPUtils.getData(application(), Constants.USERID));
        assertEquals("yes", SPUtils.getData(application(), "isfirst"));
        synchronized (state()) {
            // The 10 s already played are still kept in the history.
            assertTrue(state().history.get(Integer.valueOf(user)).get("c0001").time >= 10);
        }
    }

    @Test
    public void pictureTappedInTheCourseTextOpensTheImageViewer() {
        login("13800000001");
        PlayActivity play = open("水浒传");
        WebView web = audioPage(play).findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        // The page-finished callback is called by hand; the script it loads names the JavaScript
        // bridge through which the page calls openImg.
        page.getWebViewClient().onPageFinished(web, null);
        Matcher script = Pattern.compile("window\\.(\\w+)\\.openImg").matcher(page.getLastLoadedUrl());
        assertTrue(script.find());
        // The object registered under that bridge name is the picture handler.
        ShowPicRelation bridge = (ShowPicRelation) page.getJavascriptInterface(script.group(1));
        Matcher img = Pattern.compile("src=\"([^\"]+)\"").matcher(page.getLastLoadDataWithBaseURL().data);
        StringBuilder list = new StringBuilder();
        String last = null;
        // Gathers every img src in the loaded HTML, joined with a trailing ';'; last ends on the
        // final picture.
        while (img.find()) {
            list.append(last = img.group(1)).append(';');
        }
        // Sends the list and then opens the last picture, as a tap in the page would.
        bridge.getImgArray(list.toString());
        bridge.openImg(last);

        ImageViewPageActivity viewer = follow(play, ImageViewPageActivity.class);
        // "2/2" shows the page held two pictures and the viewer opened on the second.
        assertEquals("2/2", text(viewer.findViewById(R.id.tv_indicator)).trim());
    }
}
