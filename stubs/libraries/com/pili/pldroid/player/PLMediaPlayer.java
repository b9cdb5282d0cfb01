// Stand-in for PLDroidPlayer's PLMediaPlayer (not served): hands playback on to android.media.MediaPlayer and
// forwards its events to the PLOn* listeners. A start() asked for while preparing runs once prepared; a new
// data source resets the player first.
package com.pili.pldroid.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.IOException;

public class PLMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private final AVOptions options;
    private boolean hasSource;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long prepareStart;
    private PLOnPreparedListener onPreparedListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Only the start-position option is honoured, as milliseconds to seek to once
            // prepared; any other AVOptions key set on the options is ignored, unlike the
            // library's player.
            int startPosition = this.options.getInteger("start-position", 0);
            if (startPosition > 0) player.seekTo(startPosition);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - prepareStart));
            }
            if (startWhenPrepared) {
                startWhenPrepared = false;
                player.start();
            }
        });
    }

    public void setDataSource(String path) throws IOException {
        if (hasSource) player.reset();
        prepared = false;
        startWhenPrepared = false;
        player.setDataSource(path);
        hasSource = true;
    }

    public void prepareAsync() {
        prepareStart = SystemClock.elapsedRealtime();
        player.prepareAsync();
    }

    public void start() {
        if (prepared) {
            player.start();
        } else {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) player.pause();
    }

    public void stop() {
        startWhenPrepared = false;
        if (prepared) player.stop();
        prepared = false;
    }

    public void release() {
        prepared = false;
        player.release();
    }

    public void seekTo(long msec) {
        if (prepared) player.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setWakeMode(Context context, int mode) {
        player.setWakeMode(context, mode);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        player.setOnInfoListener((mp, what, extra) -> {
            listener.onInfo(what, extra);
            return true;
        });
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(percent));
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion());
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        // The code passed on is MediaPlayer's own what value, not one of PLDroidPlayer's
        // ERROR_CODE constants.
        player.setOnErrorListener((mp, what, extra) -> listener.onError(what));
    }
}
