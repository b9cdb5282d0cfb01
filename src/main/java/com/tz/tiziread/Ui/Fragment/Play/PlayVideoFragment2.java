/*
 * Plays one audio stream from the URL passed in the fragment arguments with a PLMediaPlayer,
 * showing a background image, a play overlay, four control buttons and a seek bar with elapsed and
 * total time. initView reads the arguments and sets the player options, then prepare creates the
 * player and starts async preparation. onPrepared sizes the seek bar and starts a 100 ms runnable
 * that moves it. Click handling shares mIsStopped and mStartWhenPrepared with onPrepared, so Play
 * after Stop rebuilds the player and starts it once it is ready. onDestroy unregisters the
 * call-state listener, releases the player and gives up audio focus.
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

public class PlayVideoFragment2 extends BaseFragment {

    private static final String DEFAULT_TEST_URL = "http://video.example/sv/34d9eab3-16d3dd579fa/34d9eab3-16d3dd579fa.mp3";
    @BindView(R.id.BtnPlay)
    Button BtnPlay;
    @BindView(R.id.BtnPause)
    Button BtnPause;
    @BindView(R.id.BtnResume)
    Button BtnResume;
    @BindView(R.id.BtnStop)
    Button BtnStop;
    private PLMediaPlayer mMediaPlayer;
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;
    private AVOptions mAVOptions;
    String Url;
    String Voice_URL;
    String UUid;
    /**
     * True from Stop until the next onPrepared; while it is true, Play and the overlay rebuild the
     * player instead of calling start on it.
     */
    private boolean mIsStopped = false;
    /**
     * Set when Play is pressed after Stop, so onPrepared starts playback once the new player is ready.
     */
    private boolean mStartWhenPrepared = false;
    @BindView(R.id.img_voicebg)
    ImageView imgVoicebg;
    @BindView(R.id.img_player)
    ImageView imgPlayer;

    @Override
    protected int setLayoutId() {
        return R.layout.layout_buttons;
    }

    @BindView(R.id.music_current_time)
    TextView musicCurrentTime;
    @BindView(R.id.music_seek_bar)
    SeekBar musicSeekBar;
    @BindView(R.id.music_total_time)
    TextView musicTotalTime;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;

    @Override
    protected void initView() {
        super.initView();
        // The arguments bundle is dereferenced directly, so it must be set. URL is the media
        // source, BG_URL is a path appended to the image host, and UUid is the id that addRelation
        // sends.
        Url = getArguments().getString("URL");
        Voice_URL = getArguments().getString("BG_URL");
        UUid = getArguments().getString("UUid");
        GlideUtils.loaderror(mActivity,"https://assets.example/"+Voice_URL,imgVoicebg);
        mAVOptions = new AVOptions();

// the unit of timeout is ms
        mAVOptions.setInteger("timeout", 10 * 1000);

        // 1 -> hw codec enable, 0 -> disable [recommended]
        mAVOptions.setInteger("mediacodec", 0);

        mAVOptions.setInteger("start-position", 0);
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with no change listener, so the fragment is never told about focus
        // loss; onDestroy abandons it again.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Preparation starts immediately, but playback waits for a Play or overlay click.
        // onPrepared starts the progress polling, and playback only if Play was pressed after Stop.
        prepare();
        startTelephonyListener();
        initSeekBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTelephonyListener();
        release();
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    /**
     * Stops and frees the current player and nulls the field, which also ends the progress
     * runnable at its next tick because it only reschedules while the player is non-null; does
     * nothing when no player exists.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * Pause, Resume and the background tap check for a null player, while Play and the overlay use
     * mIsStopped to choose between rebuilding and starting.
     */
    @OnClick({R.id.BtnPlay, R.id.BtnPause, R.id.BtnResume, R.id.BtnStop, R.id.img_voicebg, R.id.img_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnPlay:
                // After Stop the player is null, so a new one is prepared and the flag asks
                // onPrepared to start it; a second Play before preparation finishes only sets the
                // flag again.
                if (mIsStopped) {
                    if (mMediaPlayer == null) {
                        prepare();
                    }
                    mStartWhenPrepared = true;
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
            // The player is released at once and the field is cleared. This halts progress polling
            // and makes the next Play or overlay click build a fresh player; clearing
            // mStartWhenPrepared cancels a pending auto-start.
            case R.id.BtnStop:
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                }

                mIsStopped = true;
                mStartWhenPrepared = false;
                mMediaPlayer = null;
                break;
            // Tapping the background pauses playback and shows the play overlay, but only when a
            // player exists.
            case R.id.img_voicebg:
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                    imgPlayer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_player:
                // In the stopped state the overlay only prepares a new player and leaves
                // mStartWhenPrepared unset, so nothing starts when preparation ends. A later
                // overlay click then starts playback, because onPrepared has cleared mIsStopped.
                if (mIsStopped) {
                    if (mMediaPlayer == null) {
                        prepare();
                    }
                } else {
                    imgPlayer.setVisibility(View.GONE);
                    mMediaPlayer.start();
                    // Each start from the overlay, but not from the Play or Resume buttons,
                    // triggers one addRelation request.
                    addRelation();
                }
                break;
        }
    }


    /**
     * Sends the item UUid and the stored user id asynchronously with a null third argument. Both
     * outcomes are only logged, so a failed request has no effect on playback.
     */
    private void addRelation() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://203.0.113.10:8080").addRelation(UUid, SPUtils.getData(mActivity, Constants.USERID), null),new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                LogUtils.e(new Gson().toJson(bean));
            }
        });
    }

    /**
     * 创建播放器（如需要）并异步准备数据源
     */
    private void prepare() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new PLMediaPlayer(mActivity, mAVOptions);
            mMediaPlayer.setLooping(false);
            // Listeners are attached before prepareAsync so that the prepared and error callbacks
            // reach this fragment.
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mMediaPlayer.setWakeMode(mActivity, PowerManager.PARTIAL_WAKE_LOCK);
        }
        try {
            mMediaPlayer.setDataSource(Url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化SeekBar
     */
    private void initSeekBar() {
        musicSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (mMediaPlayer == null) {
                            return;
                        }
                        mMediaPlayer.seekTo(seekBar.getProgress());
                        handler.postDelayed(run, 1000);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Stops polling during a drag so the runnable does not overwrite the thumb
                        // position.
                        handler.removeCallbacks(run);
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // This runs both for user drags and for setProgress calls from polling.
                        // The duration check leaves the time label unchanged until a source
                        // reports a positive duration.
                        if (mMediaPlayer != null && mMediaPlayer.getDuration() > 0) {
                            musicCurrentTime.setText(UIUtils.stringForAudioTime(progress));
                        }
                    }
                });
    }

    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedId) {
            // The bar range is the player's duration narrowed from long to int. The same unit
            // feeds seekTo, getCurrentPosition and stringForAudioTime, so a progress value maps
            // directly to a playback position.
            musicSeekBar.setMax((int) mMediaPlayer.getDuration());
            musicTotalTime.setText(UIUtils.stringForAudioTime(mMediaPlayer.getDuration()));
            handler.post(run);
            // mIsStopped is cleared here rather than in Play, so Play after Stop keeps taking the
            // rebuild branch until preparation completes.
            mIsStopped = false;
            if (mStartWhenPrepared) {
                mStartWhenPrepared = false;
                mMediaPlayer.start();
            }
        }
    };
    /**
     * Bound to the looper of the thread that creates the fragment, so polling runs on that thread.
     */
    Handler handler = new Handler();
    Runnable run = new Runnable() {

        // Each tick copies the playback position to the bar and reschedules itself 100 ms later;
        // the chain ends at the first tick that finds the player null.
        public void run() {
            if (mMediaPlayer != null) {
                musicSeekBar.setProgress((int) mMediaPlayer.getCurrentPosition());
                /**
                 * 得到当前进度
                 */
                handler.postDelayed(run, 100);
            }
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
            LogUtils.e("onBufferingUpdate: " + percent + "%");
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.e("Play Completed !");
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            LogUtils.e("Error happened, errorCode = " + errorCode);
            // Codes -4 and -2, and any unlisted code, show a toast and return true. Code -3 shows
            // a toast and returns false to the player.
            switch (errorCode) {
                case -4:
                    UIUtils.showToast("failed to seek !");
                    break;
                case -3:
                    UIUtils.showToast("IO Error !");
                    return false;
                case -2:
                    UIUtils.showToast("failed to open player !");
                    break;
                default:
                    UIUtils.showToast("unknown error !");
                    break;
            }
            // Todo pls handle the error status here, reconnect or call finish()
            return true;
        }
    };

    /**
     * Registers a call-state listener that only logs the state and does not pause or resume
     * playback. A missing telephony service is logged and registration is skipped; a failing
     * listen call is printed and ignored.
     */
    private void startTelephonyListener() {
        mTelephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            LogUtils.e("Failed to initialize TelephonyManager!!!");
            return;
        }
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        LogUtils.e("PhoneStateListener: CALL_STATE_IDLE");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        LogUtils.e("PhoneStateListener: CALL_STATE_RINGING: " + incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        LogUtils.e("PhoneStateListener: CALL_STATE_OFFHOOK");
                        break;
                    default:
                        break;
                }
            }
        };
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTelephonyListener() {
        // Unregisters with LISTEN_NONE and clears both fields, so a second call does nothing.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }
}
