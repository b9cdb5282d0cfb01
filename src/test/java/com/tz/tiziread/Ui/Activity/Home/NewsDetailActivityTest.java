/*
 * Drives the news-audio detail screen, reached from the home screen's play-all entry, through
 * playing, pausing, resuming, stepping to the next and previous item, seeking, and the
 * audio-becoming-noisy broadcast. It checks the title, the total length, the play button's icon
 * and the shown position. shown() packs the title, length and play state into one string, at()
 * reads the mm:ss position in seconds, and from() records the uptime origin that assertAt() uses
 * to bound that position. Each from() call must come just before the action that sets where
 * playback stands, because assertAt measures elapsed time from the latest origin. A second test
 * empties the audiobook list and checks that play-all starts nothing.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayMediaService;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.PlayJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class NewsDetailActivityTest extends PlayJobs {

    /** Title, length and whether the button offers to pause (the player runs). */
    private String shown(NewsDetailActivity news) {
        // getCreatedFromResId returns the resource the drawable was made from, so the icon tells
        // the state: the pause icon means the player is running.
        int icon = shadowOf(((ImageView) news.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
        // Newlines from text() become spaces, and that is where the separators in expected strings
        // such as "今日财经早报 10:00 playing" come from.
        return (text(news.findViewById(R.id.text_title)) + text(news.findViewById(R.id.music_total_time))).replace('\n', ' ')
                + (icon == R.mipmap.icon_detail_btn_pause ? "playing" : "paused");
    }

    /** The position shown, in seconds. */
    private int at(NewsDetailActivity news) {
        // Expects exactly two colon-separated fields; for example " 02:01" trims and splits into 2
        // and 1, giving 2*60+1 = 121.
        String[] mmss = text(news.findViewById(R.id.music_current_time)).trim().split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    /** The app's clock when the player stood at second 0 of what it plays. */
    private long origin;

    private void from(int second) {
        // Shifts the origin back by the given seconds, so from(120) at uptime 50,000 ms sets the
        // origin to -70,000 and the clock reads 120,000 ms at that moment.
        origin = SystemClock.uptimeMillis() - second * 1000L;
    }

    /**
     * The position shown is at least the given second, and no later than the app's clock allows since from(); that
     * clock also moves while screens animate and draw, so the seconds the test passes are not all there is.
     */
    private void assertAt(int atLeast, NewsDetailActivity news) {
        int seconds = at(news);
        long clock = SystemClock.uptimeMillis() - origin;
        // Allows one second below the target because the display shows whole seconds; for example,
        // assertAt(5) with 5,300 ms on the clock accepts 4 through 6 seconds.
        assertTrue(seconds + "s, not " + atLeast + "s, after " + clock + " ms", seconds >= atLeast - 1 && seconds * 1000L <= clock + 1000);
    }

    /** The record's endless spin would otherwise move the app's clock on every idle. */
    @Before
    public void stillRecord() {
        // The duration scale is process-wide, which is why the @After method puts it back.
        ValueAnimator.setDurationScale(0);
    }

    /**
     * Restores the normal scale so that later tests in the same process animate at real speed.
     */
    @After
    public void spinningRecord() {
        ValueAnimator.setDurationScale(1);
    }

    @Test
    public void financeNewsPlaysPausesStepsAndSeeks() {
        MainActivity main = launch(MainActivity.class);
        run(PlayMediaService.class);
        // Playback starts at second 0 on the play-all click, so the origin is set just before that
        // click.
        from(0);
        click(main, R.id.linear_playlistening_all);
        NewsDetailActivity news = follow(main, NewsDetailActivity.class);
        pass(Duration.ofSeconds(5));
        assertEquals("今日财经早报 10:00 playing", shown(news));
        assertAt(5, news);

        click(news, R.id.btn_play);
        // The second read at the moment of the pause is the one the screen must still show five
        // seconds later.
        int paused = at(news);
        pass(Duration.ofSeconds(5));
        assertEquals("今日财经早报 10:00 paused", shown(news));
        assertEquals(paused, at(news));
        // Resuming continues from the paused second, so the origin is moved back by that many
        // seconds before the click.
        from(paused);
        click(news, R.id.btn_play);
        pass(Duration.ofSeconds(3));
        assertEquals("今日财经早报 10:00 playing", shown(news));
        assertAt(paused + 3, news);

        from(0);
        // A new item starts at second 0, matching the origin set just above.
        click(news, R.id.btn_next);
        pass(Duration.ofSeconds(3));
        assertEquals("一周市场回顾 10:00 playing", shown(news));
        assertAt(3, news);
        click(news, R.id.btn_next);
        // The second item is the last one: a further next only shows this toast, and the next
        // check shows prev returning to the first item.
        assertEquals("无更多新闻可播放", toast());
        from(0);
        click(news, R.id.btn_prev);
        pass(Duration.ofSeconds(2));
        assertEquals("今日财经早报 10:00 playing", shown(news));
        assertAt(2, news);

        SeekBar bar = news.findViewById(R.id.music_seek_bar);
        // The progress is in milliseconds, so 120,000 means second 120; setting it from code fires
        // no drag end, so onStopTrackingTouch is called by hand below.
        bar.setProgress(120_000);
        from(120);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        pass(Duration.ofSeconds(1));
        assertAt(121, news);
        // Stands for headphones being unplugged; the screen must then show paused and hold its
        // position.
        context().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        paused = at(news);
        pass(Duration.ofSeconds(2));
        assertEquals("今日财经早报 10:00 paused", shown(news));
        assertEquals(paused, at(news));

        // No login happens in this test, so sharing leads to LoginActivity.
        click(news, R.id.right_share);
        follow(news, LoginActivity.class);
    }

    @Test
    public void playAllWithoutAudiobooksStaysOnHome() {
        // The list is emptied under the state's lock before the home screen loads, so play-all
        // finds no audiobook to play.
        synchronized (state()) {
            state().catalogue.voiceBooks.clear();
        }
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.linear_playlistening_all);
        // A null next-started activity means the click left the user on the home screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
