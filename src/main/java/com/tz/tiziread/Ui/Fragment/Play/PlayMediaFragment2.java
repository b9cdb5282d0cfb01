/*
 * Plays one audio stream with PLMediaPlayer and drives a seek bar from its position. initView
 * reads the stream, background and id arguments, sets the player options and takes audio focus. It
 * then prepares the player and starts the call-state and seek-bar listeners. onPrepared sizes the
 * seek bar and starts a 100 ms polling runnable. Clicks start, pause, stop or re-prepare the
 * shared mMediaPlayer, and mIsStopped tells whether the next play must prepare again. onDestroy
 * unregisters the call listener, releases the player and gives up audio focus.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.io.IOException;

public class PlayMediaFragment2 extends BaseFragment {
    @BindView(R.id.BtnPlay)
    Button BtnPlay;
    @BindView(R.id.BtnPause)
    Button BtnPause;
    @BindView(R.id.BtnResume)
    Button BtnResume;
    @BindView(R.id.BtnStop)
    Button BtnStop;
    @BindView(R.id.img_voicebg)
    ImageView imgVoicebg;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    @BindView(R.id.music_current_time)
    TextView musicCurrentTime;
    @BindView(R.id.music_seek_bar)
    SeekBar musicSeekBar;
    @BindView(R.id.music_total_time)
    TextView musicTotalTime;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;

    /**
     * Options built once in initView and reused each time prepare creates a new player.
     */
    private AVOptions mAVOptions;
    /**
     * Null before the first prepare and after any stop or release. prepare recreates it, and the
     * polling runnable ends once it is null.
     */
    private PLMediaPlayer mMediaPlayer;
    /**
     * True after a stop, telling the play clicks to prepare a new player; onPrepared sets it back
     * to false.
     */
    private boolean mIsStopped = false;
    private static final String DEFAULT_TEST_URL = "http://video.media-host.example/sv/34d9eab3-16d3dd579fa/34d9eab3-16d3dd579fa.mp3";
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;
    /**
     * Stream address from the URL argument, handed to setDataSource on every prepare.
     */
    String Url;
    String Voice_URL;
    String UUid;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_buttons;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments must be non-null here; a missing key yields a null string.
        Url = getArguments().getString("URL");
        Voice_URL = getArguments().getString("BG_URL");
        UUid = getArguments().getString("UUid");


        // The BG_URL argument is a path appended to a fixed host to load the background picture.
        GlideUtils.loaderror(mActivity, "https://media-bucket.example/" + Voice_URL, imgVoicebg);

        /**
         * 创建并设置 AVOptions 对象
         */
        mAVOptions = new AVOptions();

        //设置连接超时时间
        mAVOptions.setInteger("timeout", 10 * 1000);
        mAVOptions.setInteger("mediacodec", 0);
        // 从头开始播放
        mAVOptions.setInteger("start-position", 0);

        // Focus is requested with no listener, so focus changes are not reported back; onDestroy
        // abandons it with the same null listener.
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        // Preparation is asynchronous and does not start playback. onPrepared only sets up the
        // seek bar, so a click on the play views is needed to start the sound.
        prepare();

        startTelephonyListener();

        initSeekBar();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call listener is removed before the player is released and focus is abandoned.
        stopTelephonyListener();
        release();
        ((AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
    }

    public void release() {
        // A second call finds the field null and does nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Same teardown as the stop button, plus showing the play overlay again; mIsStopped is set
     * even when no player existed.
     */
    public void stop() {

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        mIsStopped = true;
        mMediaPlayer = null;
        imgPlayer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.BtnPlay, R.id.BtnPause, R.id.BtnResume, R.id.BtnStop, R.id.img_voicebg, R.id.img_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnPlay:
                // After a stop the player is gone, so a new one is prepared; otherwise the
                // existing one is started.
                if (mIsStopped) {
                    prepare();
                } else {
                    mMediaPlayer.start();
                }
                break;
            case R.id.BtnPause:
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
                break;
            case R.id.BtnResume:
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
                break;
            case R.id.BtnStop:
                // Stopping releases the player outright, so pause and resume do nothing until play
                // prepares a new one.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                }

                mIsStopped = true;
                mMediaPlayer = null;

                break;
            case R.id.img_voicebg:
                // Tapping the background pauses playback and shows the play overlay, but only
                // while a player exists.
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                    imgPlayer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_player:
                // A stopped player is only re-prepared here: the overlay stays visible, and
                // addRelation is not sent until a later tap starts playback.
                if (mIsStopped) {
                    prepare();
                } else {
                    imgPlayer.setVisibility(View.GONE);
                    mMediaPlayer.start();
                    // Each start from this overlay sends one relation request, so repeated pause
                    // and play taps send repeated requests.
                    addRelation();
                }

                break;
        }
    }

    private void addRelation() {
        // Sends the UUid argument and the user id stored under Constants.USERID; either outcome is
        // only logged.
        RetrofitUtils.execute(
                RetrofitUtils.newIntance("https://203.0.113.10:8080").
                        addRelation(UUid, SPUtils.getData(mActivity, Constants.USERID), null),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onSuccess(TextBean bean) {
                        LogUtils.e(new Gson().toJson(bean));

                    }
                }
        );

    }


    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // The duration becomes the seek bar maximum, so progress, getCurrentPosition and
            // seekTo share one unit. With a duration of 185000 the bar runs from 0 to 185000, and
            // 92500 is halfway.
            musicSeekBar.setMax((int) mMediaPlayer.getDuration());
            musicTotalTime.setText(UIUtils.stringForAudioTime(mMediaPlayer.getDuration()));

            // First post of the polling loop after each prepare; run keeps itself going from here.
            handler.post(run);


            // Cleared only now, so until preparation finishes a play click still takes the prepare
            // path.
            mIsStopped = false;
        }
    };

    /**
     * Bound to the looper of the thread that creates the fragment; run and its reposts execute
     * there.
     */
    Handler handler = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself every 100 ms while a player exists; once stop or release nulls
            // the player, the chain ends at the next run.
            if (mMediaPlayer != null) {
                musicSeekBar.setProgress((int) mMediaPlayer.getCurrentPosition());
                handler.postDelayed(run, 100);
            }


        }
    };


    private void prepare() {
        if (mMediaPlayer == null) {
            // A player is built only when none exists; one still present is reused and just given
            // the data source again.
            mMediaPlayer = new PLMediaPlayer(mActivity, mAVOptions);
            mMediaPlayer.setLooping(false);

            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);

            mMediaPlayer.setWakeMode(mActivity, PowerManager.PARTIAL_WAKE_LOCK);
        }

        try {
            // An IOException from either call is printed and otherwise ignored.
            mMediaPlayer.setDataSource(Url);
            mMediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Info and buffering events are only logged.
            LogUtils.e("OnInfo, what = " + what + ", extra = " + extra);
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            LogUtils.e("onBufferingUpdate: " + percent + "%");
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Completion only logs: mIsStopped stays false and the overlay is not shown again.
            LogUtils.e("Play Completed !");

        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Every code is logged before the return value is chosen.
            LogUtils.e("Error happened, errorCode = " + errorCode);
            // 只有错误码 -3 返回 false
            return errorCode != -3;
        }
    };
    //初始化进度条
    private void initSeekBar() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //进度变化时，进度条左侧显示当前音乐播放的时间
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The time text is updated only once a duration is known. It shows the progress
                // value, whether that came from polling or from a drag.
                if (mMediaPlayer != null && mMediaPlayer.getDuration() > 0) {
                    musicCurrentTime.setText(UIUtils.stringForAudioTime(progress));
                }
            }
            //当手指按下的时候, 暂停handler对该runnable对象的调用， 删除该调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling during a drag, so getCurrentPosition does not pull the thumb back
                // under the finger.
                handler.removeCallbacks(run);
            }
            //当手指抬起的时候跳转到进度条指定位置并继续发送该runnable对象给handler
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int seekPos = seekBar.getProgress();
                if (mMediaPlayer != null) {
                    // Without a player the drag position is dropped, but polling is still resumed
                    // after 1000 ms; run then ends at once because the player is null.
                    mMediaPlayer.seekTo(seekPos);
                }
                handler.postDelayed(run, 1000);
            }
        });
    }

    private void startTelephonyListener() {
        mTelephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the telephony service no listener is registered, and stopTelephonyListener later
        // finds both fields null.
        if (mTelephonyManager == null) {
            LogUtils.e("Failed to initialize TelephonyManager!!!");
            return;
        }

        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Call states are only logged; playback is not paused for a call.
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        LogUtils.e("PhoneStateListener: CALL_STATE_IDLE");
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        LogUtils.e("PhoneStateListener: CALL_STATE_OFFHOOK");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUtils.e("PhoneStateListener: CALL_STATE_RINGING: " + incomingNumber);
                        break;
                    default:
                        break;
                }
            }
        };
        try {
            // A failure to register is printed and ignored. The fields stay set, so the later stop
            // still calls listen with LISTEN_NONE.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTelephonyListener() {
        // Nulling both fields makes a second call do nothing.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }
}
