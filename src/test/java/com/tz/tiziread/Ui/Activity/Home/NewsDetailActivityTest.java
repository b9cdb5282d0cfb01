package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayMediaService;
import com.tz.tiziread.Ui.PlayJobs;

import org.junit.Test;

import java.time.Duration;

public class NewsDetailActivityTest extends PlayJobs {

    /** Title, position, length and whether the button offers to pause (the player runs). */
    private String shown(NewsDetailActivity news) {
        int icon = shadowOf(((ImageView) news.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
        return (text(news.findViewById(R.id.text_title)) + text(news.findViewById(R.id.music_current_time))
                + text(news.findViewById(R.id.music_total_time))).replace('\n', ' ')
                + (icon == R.mipmap.icon_detail_btn_pause ? "playing" : "paused");
    }

    @Test
    public void financeNewsPlaysPausesStepsAndSeeks() {
        // The record's endless spin would otherwise move the app's clock on every idle.
        ValueAnimator.setDurationScale(0);
        MainActivity main = launch(MainActivity.class);
        run(PlayMediaService.class);
        click(main, R.id.linear_playlistening_all);
        NewsDetailActivity news = follow(main, NewsDetailActivity.class);
        pass(Duration.ofSeconds(5));
        assertEquals("今日财经早报 00:05 10:00 playing", shown(news));

        click(news, R.id.btn_play);
        pass(Duration.ofSeconds(5));
        assertEquals("今日财经早报 00:05 10:00 paused", shown(news));
        click(news, R.id.btn_play);
        pass(Duration.ofSeconds(2));
        assertEquals("今日财经早报 00:07 10:00 playing", shown(news));

        click(news, R.id.btn_next);
        pass(Duration.ofSeconds(3));
        assertEquals("一周市场回顾 00:03 10:00 playing", shown(news));
        click(news, R.id.btn_next);
        assertEquals("无更多新闻可播放", toast());
        click(news, R.id.btn_prev);
        pass(Duration.ofSeconds(2));
        assertEquals("今日财经早报 00:02 10:00 playing", shown(news));

        SeekBar bar = news.findViewById(R.id.music_seek_bar);
        bar.setProgress(120_000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        pass(Duration.ofSeconds(1));
        assertEquals("今日财经早报 02:01 10:00 playing", shown(news));
    }
}
