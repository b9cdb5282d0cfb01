// Stand-in for the Aliyun player SDK's AliPlayer, handing on to android.media.MediaPlayer (no local cache, no SEI data).
package com.aliyun.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;

public class AliPlayer implements IPlayer {
    private static final int POSITION_INTERVAL_MS = 500;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = idle;
    private boolean mAutoPlay;
    private boolean mLoop;
    private float mSpeed = 1f;
    private float mVolume = 1f;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnStateChangedListener mOnStateChangedListener;

    private final Runnable mPositionTicker = new Runnable() {
        @Override
        public void run() {
            if (mState == started) {
                sendInfo(InfoCode.CurrentPosition, mMediaPlayer.getCurrentPosition());
                mHandler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    AliPlayer() {
        mMediaPlayer.setOnPreparedListener(mp -> {
            setState(prepared);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared();
            }
            if (mAutoPlay && mState == prepared) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            setState(completion);
            sendInfo(InfoCode.CurrentPosition, mMediaPlayer.getDuration());
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail("MediaPlayer error " + what + "/" + extra);
            return true;
        });
        mMediaPlayer.setOnSeekCompleteListener(mp -> {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete();
            }
        });
        // MediaPlayer reports buffering only as a percent, so the buffered position is estimated
        // as that share of the duration (40% of 200000 ms gives 80000 ms), whereas the Aliyun SDK
        // reports the buffered position in milliseconds itself.
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) ->
                sendInfo(InfoCode.BufferedPosition, getDuration() * percent / 100));
    }

    public void setDataSource(UrlSource source) {
        if (mState != idle) {
            reset();
        }
        try {
            mMediaPlayer.setDataSource(source.getUri());
            mMediaPlayer.setLooping(mLoop);
            mMediaPlayer.setVolume(mVolume, mVolume);
            setState(initalized);
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e.getMessage()));
        }
    }

    public void prepare() {
        if (mState == initalized || mState == stopped) {
            mMediaPlayer.prepareAsync();
        }
    }

    public void start() {
        if (isPlayable()) {
            mMediaPlayer.start();
            applySpeed();
            setState(started);
            mHandler.removeCallbacks(mPositionTicker);
            mHandler.post(mPositionTicker);
        }
    }

    public void pause() {
        if (mState == started) {
            mMediaPlayer.pause();
            setState(paused);
        }
    }

    public void stop() {
        if (isPlayable()) {
            mMediaPlayer.stop();
            setState(stopped);
        }
    }

    public void seekTo(long position) {
        if (isPlayable()) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    public long getDuration() {
        return isPlayable() ? mMediaPlayer.getDuration() : 0;
    }

    public int getPlayerState() {
        return mState;
    }

    public int getVideoWidth() {
        return isPlayable() ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return isPlayable() ? mMediaPlayer.getVideoHeight() : 0;
    }

    public void reset() {
        mMediaPlayer.reset();
        setState(idle);
    }

    public void release() {
        mHandler.removeCallbacks(mPositionTicker);
        mMediaPlayer.release();
        mState = idle;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        mMediaPlayer.setLooping(loop);
    }

    public boolean isLoop() {
        return mLoop;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mState == started) {
            applySpeed();
        }
    }

    public void setVolume(float volume) {
        mVolume = volume;
        mMediaPlayer.setVolume(volume, volume);
    }

    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    /**
     * The body is empty, so nothing is cached and CacheSuccess or CacheError is never sent;
     * sendInfo here only ever carries CurrentPosition or BufferedPosition.
     */
    public void setCacheConfig(CacheConfig config) {
    }

    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    private boolean isPlayable() {
        return mState == prepared || mState == started || mState == paused || mState == completion;
    }

    private void applySpeed() {
        // Speed takes effect only on Android 6.0 (API 23) and later, where MediaPlayer has
        // PlaybackParams; on older devices the stored speed is ignored, unlike the Aliyun SDK,
        // which changes speed in its own playback engine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        }
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(state);
            }
        }
    }

    private void sendInfo(InfoCode code, long value) {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(new InfoBean(code, value, null));
        }
    }

    private void fail(String message) {
        setState(error);
        if (mOnErrorListener != null) {
            // Every failure arrives as ERROR_UNKNOWN, with MediaPlayer's what/extra codes or the
            // exception text as the message, unlike the Aliyun SDK, which reports a specific error
            // code for each kind of failure.
            mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN, message));
        }
    }
}
