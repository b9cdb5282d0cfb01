/*
 * Plays audio in a started service whose one PLMediaPlayer is driven entirely by broadcasts.
 * MusicServiceBroadcastReceiver sends "com.nl.musicService" intents and headphone-unplug events to
 * playNews. It handles "com.xch.musicService" intents by their "state" extra and echoes the result
 * on "com.xch.musicActivity". Starting any new source runs stop, prepare, start in that order,
 * because stop releases and nulls the player and prepare only builds one when the field is null.
 * playNews also drives a one-second Handler loop that reports duration and position while
 * newsPlaying is true, and the phone-state and completion listeners report back to the activity
 * side by broadcast.
 */
package com.tz.tiziread.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Utils.LogUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PlayMediaService extends Service{


    /**
     * 播放状态广播器
     */
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;

    /**
     * 服务是否启动
     */
    public static boolean isStarted = false;

    /**
     * 播放控制类
     */
    private PLMediaPlayer mMediaPlayer;
    /**
     * Filled once in onCreate and handed to every player prepare() builds, so the 10,000 ms
     * timeout, mediacodec 0 and start position 0 apply to each new source.
     */
    private AVOptions mAVOptions;
    private boolean mIsStopped = false;

    /**
     * 电话监听器
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Non-null only between startTelephonyListener and stopTelephonyListener; onDestroy checks it
     * before unregistering.
     */
    private PhoneStateListener mPhoneStateListener;

    /**
     * 悬浮窗
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;


    @Override
    public void onCreate() {
        // mAVOptions must be filled before prepare() runs further down, since the first player is
        // built with it.
        super.onCreate();


        /**
         * MediaPlayer
         */
        mAVOptions = new AVOptions();
        // the unit of timeout is ms
        mAVOptions.setInteger("timeout", 10 * 1000);
        mAVOptions.setInteger("mediacodec", 0);
        mAVOptions.setInteger("start-position", 0);

        //修改audio类型为music类型
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Requests lasting focus on the music stream with no focus-change listener, so losing
        // focus to another app is never reported here; onDestroy abandons it with the same null
        // listener.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        /**
         * 服务已经启动
         */
        isStarted = true;


        /**
         * 悬浮窗
         */
        windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);

        layoutParams=new WindowManager.LayoutParams();

            // TYPE_PHONE is deprecated from API 26, where overlay windows must use
            // TYPE_APPLICATION_OVERLAY.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                layoutParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                layoutParams.type=WindowManager.LayoutParams.TYPE_PHONE;
            }


        layoutParams.format= PixelFormat.RGBA_8888;
        layoutParams.gravity= Gravity.LEFT|Gravity.TOP;
        // Not focusable and not touch-modal, so keys and touches outside such an overlay pass to
        // the windows beneath it.
        layoutParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A fixed 500 by 100 pixel box placed 300 px from the left and the top, since gravity is
        // LEFT|TOP.
        layoutParams.width=500;
        layoutParams.height=100;
        layoutParams.x=300;
        layoutParams.y=300;


        /**
         * 注册服务监听
         */
        registerServiceBroadcastReceiver();

        /**
         * 准备播放控制类
         */
        prepare();

        /**
         * 注册电话监听
         */
        startTelephonyListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 终止所有监听
         */
        stopTelephonyListener();

        // Afterwards mMediaPlayer is null, so a newsProgress tick still queued on newsHandler
        // returns at its null check without broadcasting or reposting.
        release();

        //关闭audio焦点监听
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);

        //关闭电话监听
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // stopTelephonyListener has usually unregistered and nulled mPhoneStateListener already.
        if (mPhoneStateListener != null) {
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }
    /**
     * 注册播放状态广播
     */
    private void registerServiceBroadcastReceiver() {
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Activity-control channel, handled through the "state" extra in onReceive.
        filter.addAction("com.xch.musicService");
        // News channel; the whole intent is passed to playNews.
        filter.addAction("com.nl.musicService");
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);//监控拔出耳机等
        // RECEIVER_NOT_EXPORTED limits senders to this app; ACTION_AUDIO_BECOMING_NOISY pauses.
        registerReceiver(musicServiceBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
    }
    /**
     * 播放状态广播器
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two early returns keep news and unplug intents out of the state handling below,
            // so they never produce a "com.xch.musicActivity" echo.
            if ("com.nl.musicService".equals(intent.getAction())) {
                playNews(intent);
                return;
            }
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Builds a news pause with no "path" and COMMAND 2, so playNews pauses an existing
                // player and sets newsPlaying to false.
                playNews(new Intent().putExtra("COMMAND", 2));
                return;
            }
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.xch.musicActivity");
            String voicename=intent.getStringExtra("voicename");
            // A missing "state" gives -1, which matches no branch, but the echo below is still
            // sent with only its action set.
            int state = intent.getIntExtra("state", -1);
            // prepare() must run before start() because stop() sets the player to null; stop()
            // first releases a player that already has a source.
            if (state == 1) {
                LogUtils.e("1");
                stop();
                prepare();
                LogUtils.e(intent.getStringExtra("voiceurl"));
                start(intent.getStringExtra("voiceurl"));
                broadcastIntent.putExtra("state", 1);
                broadcastIntent.putExtra("voicename",voicename);
            } else if (state == 2) {
                LogUtils.e("2");
                // Stopping releases the player entirely, so a later state 0 finds mMediaPlayer
                // null and only sends the echo.
                stop();
                broadcastIntent.putExtra("state", 2);
                broadcastIntent.putExtra("voicename",voicename);
            } else if (state == 0) {
                LogUtils.e("3");
                // Pausing keeps the player and its source, unlike state 2.
                if (mMediaPlayer != null)
                mMediaPlayer.pause();
                broadcastIntent.putExtra("state", 0);
                broadcastIntent.putExtra("voicename",voicename);
            }
            sendBroadcast(broadcastIntent);
        }
    }

    /**
     * 财经新闻: "COMMAND" 1 plays "path" (or resumes), 2 pauses, 3 seeks to "currPosition", 5 and 6
     * play the next or previous "path"; the state and position go back on "com.nl.musicActivity".
     */
    private void playNews(Intent intent) {
        int command = intent.getIntExtra("COMMAND", -1);
        // A "path" extra takes priority over COMMAND: the player is rebuilt and started from that
        // URL, and COMMAND then only sets newsPlaying and the event. For example, COMMAND 5 with a
        // path leaves newsPlaying true.
        if (intent.getStringExtra("path") != null) {
            stop();
            prepare();
            start(intent.getStringExtra("path"));
        } else if (mMediaPlayer == null) {
            // With no player there is nothing to control or report, so commands arriving after
            // stop or release are dropped.
            return;
        } else if (command == 1) {
            mMediaPlayer.start();
        } else if (command == 2) {
            mMediaPlayer.pause();
        } else if (command == 3) {
            mMediaPlayer.seekTo(intent.getIntExtra("currPosition", 0));
        }
        // Seeks leave newsPlaying unchanged and post no event. Every other command, including -1,
        // 5 or 6, counts as playing unless it is 2.
        if (command != 3) {
            newsPlaying = command != 2;
            EventBus.getDefault().post(new EventMessage("COMMAND", String.valueOf(command)));
        }
        // The pending tick is removed before one runs immediately, so there is only ever one chain
        // of progress reports rather than one per command.
        newsHandler.removeCallbacks(newsProgress);
        newsProgress.run();
    }

    /**
     * Decides whether the progress loop reposts itself, and is sent as COMMAND 1 or 0 in each
     * report.
     */
    private boolean newsPlaying;
    /**
     * Created during service construction, which runs on the main thread, so progress ticks run on
     * the main looper.
     */
    private final Handler newsHandler = new Handler();
    private final Runnable newsProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null) {
                return;
            }
            Intent answer = new Intent("com.nl.musicActivity");
            // setPackage limits delivery of the progress report to receivers in this app.
            answer.setPackage(getPackageName());
            answer.putExtra("COMMAND", newsPlaying ? 1 : 0);
            answer.putExtra("duration", mMediaPlayer.getDuration());
            answer.putExtra("currPosition", mMediaPlayer.getCurrentPosition());
            sendBroadcast(answer);
            // Each run sends one report, but it reposts itself every 1000 ms only while playing.
            // After a pause, the last report carries COMMAND 0 and the loop ends.
            if (newsPlaying) {
                newsHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 释放播放控制类，清除内存
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Same teardown as release(); both leave mMediaPlayer null, and that null is what lets
     * prepare() build a fresh player.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

    /**
     * 准备播放控制类
     */
    public void prepare() {
        // Does nothing when a player already exists, so calling it without stop() first keeps the
        // old player and its source.
        if (mMediaPlayer == null) {
            // Needs mAVOptions from onCreate; every player built here shares those options and
            // listeners.
            mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            // A partial wake lock keeps the CPU running during playback while the screen is off.
            mMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
        }
    }

    //开始播放
    public void start(String url) {
        // Precondition: prepare() has run. Otherwise mMediaPlayer is null and the
        // NullPointerException is not caught by the IOException handler.
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startTelephonyListener() {

        // When the manager is null, no listener is registered, so stopTelephonyListener and
        // onDestroy both skip unregistering.
        mTelephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            LogUtils.e("Failed to initialize TelephonyManager!!!");
            return;
        }

        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                Intent intent = new Intent();
                intent.setAction("com.xch.musicActivity");
                // Ringing and off-hook both report state 0 and idle reports 1 to the activity
                // side. Any other state leaves the intent without a "state" extra, yet it is still
                // sent.
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUtils.e("PhoneStateListener: CALL_STATE_RINGING: " + incomingNumber); //来电
                        intent.putExtra("state", 0);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        LogUtils.e("PhoneStateListener: CALL_STATE_OFFHOOK");//通话状态
                        intent.putExtra("state", 0);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        LogUtils.e("PhoneStateListener: CALL_STATE_IDLE");  //空闲状态
                        intent.putExtra("state", 1);
                        break;
                }
                sendBroadcast(intent);
            }
        };

        try {
            // A failure here is only printed, leaving mPhoneStateListener set even though nothing
            // is listening.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTelephonyListener() {
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            // Both fields are nulled after unregistering, so a second call and the check in
            // onDestroy do nothing.
            mTelephonyManager.listen(mPhoneStateListener,
                    PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so clients control the service only through broadcasts.
        return null;
    }

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            mIsStopped = false;
        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            LogUtils.e("OnInfo, what = " + what + ", extra = " + extra);
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.e("Play Completed !");
            // Completion is reported with "playFinish" 1 and no "state"; newsPlaying is left
            // alone, so a running progress loop keeps ticking.
            Intent intent = new Intent("com.xch.musicActivity");
            intent.putExtra("playFinish", 1);
            sendBroadcast(intent);
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            LogUtils.e("Error happened, errorCode = " + errorCode);
            // every error except code -3 is reported as handled
            return errorCode != -3;
        }
    };
}
