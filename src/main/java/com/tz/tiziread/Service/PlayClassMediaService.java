/*
 * Runs audio playback as a foreground service, and also reports listening progress to a remote
 * API. The service is driven by EventMessage posts on the EventBus and by broadcasts, and it
 * returns no binder. The current track, play status, course mode and play start time live in the
 * shared Application object, which the service reads and updates from every callback. Player
 * callbacks send ACTION_SERVICE_* status broadcasts. This service receives those broadcasts itself
 * and hands them through a Handler to doNotification, which redraws the ongoing notification.
 * Pause, completion, release and play-time events call the Retrofit reporting helpers.
 */
package com.tz.tiziread.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.google.gson.Gson;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Apart from its own player and notification objects, the service keeps playback state in
 * Application rather than in fields. Any method that reads getAudioMessage() sees whatever the
 * last callback or caller stored there.
 */
public class PlayClassMediaService extends Service {

    /**
     * Becomes null after releasePlayer(). It is created again when playMusic, setPlayerSpeed with
     * no player, or playSpaceMusic next runs.
     */
    private AliPlayer mMediaPlayer;
    private String TAG = PlayClassMediaService.class.getSimpleName();
    private Thread mPlayerThread = null;

    /**
     * Assigned in onCreate before initNotification runs, because doNotification reads it straight
     * away.
     */
    Application application;


    /**
     * Actions without SERVICE in their name are commands sent to the service. The ACTION_SERVICE_*
     * actions are status broadcasts that the service sends after the player acts, and its own
     * receiver turns them into notification updates.
     */
    public static final String ACTION_NULLMUSIC = "com.tiziread.null.music";
    public static final String ACTION_COMPLET = "com.tiziread.complet.music";
    public static final String ACTION_INITMUSIC = "com.tiziread.init.music";
    public static final String ACTION_SERVICE_PLAYMUSIC = "com.tiziread.service.play.music";
    public static final String ACTION_SERVICE_PAUSEMUSIC = "com.tiziread.service.pause.music";
    public static final String ACTION_SERVICE_RESUMEMUSIC = "com.tiziread.service.resume.music";
    public static final String ACTION_SERVICE_SEEKTOMUSIC = "com.tiziread.service.seekto.music";
    public static final String ACTION_SERVICE_COMPLET = "com.tiziread.service.complet.music";
    public static final String ACTION_SERVICE_PLAYERRORMUSIC = "com.tiziread.service.playerror.music";
    public static final String ACTION_SPEED = "com.tiziread.speed.music";
    public static final String ACTION_SPACEMUSIC = "com.tiziread.space.music";
    public static final String ACTION_PLAYMUSIC = "com.tiziread.play.music";
    public static final String ACTION_NEXT = "com.tiziread.next.music";
    public static final String ACTION_RESUMEMUSIC = "com.tiziread.resume.music";
    public static final String ACTION_PAUSEMUSIC = "com.tiziread.pause.music";
    public static final String ACTION_SERVICE_PLAYINGMUSIC = "com.tiziread.service.playing.music";
    public static final String ACTION_SEEKTOMUSIC = "com.tiziread.seekto.music";

    public static final String ACTION_VOLUE = "com.tiziread.VOLUE.music";

    public static final String ACTION_MUTE = "com.tiziread.MUTE.music";

    /**
     * The stateChangedListener stores the player's reported state number into Application
     * unchanged, so these constants are compared directly against those numbers in pauseMusic,
     * releasePlayer, doNotificationReceive and the telephony listener.
     */
    public static final int completion = 6;
    public static final int unknow = -1;
    public static final int idle = 0;
    /**
     * Player state: Initialized (url source, etc.)
     */
    public static final int initalized = 1;
    /**
     * Player state: Prepared (includes being buffered)
     */
    public static final int prepared = 2;
    /**
     * Player state: Started
     */
    public static final int started = 3;
    /**
     * Player state: Paused
     */
    public static final int paused = 4;
    /**
     * Player state: Stopped
     */
    public static final int stopped = 5;

    /**
     * Player state: Error
     */
    public static final int error = 7;


    /**
     * Both are set in startTelephonyListener and cleared together in stopTelephonyListener.
     */
    private PhoneStateListener mPhoneStateListener;
    private TelephonyManager mTelephonyManager;

    AudioManager audioManager;
    /**
     * Only the two loss cases do anything. The gain and duck cases leave playback as it is.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //暂时失去焦点，拿回焦点并暂停播放
                    audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    // pauseMusic reports progress and broadcasts ACTION_SERVICE_PAUSEMUSIC. The
                    // EventBus post below goes to other subscribers, because onReceiveMsg has no
                    // branch for this type.
                    if (mMediaPlayer != null) {
                        pauseMusic();
                        EventMessage event = new EventMessage(ACTION_SERVICE_PAUSEMUSIC);
                        EventBus.getDefault().post(event);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    //拿回焦点
                    audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    break;
            }
        }
    };


    /**
     * This Handler is built while the service is constructed, so it runs on the main thread. That
     * lets doAudioReceive, which runs on an AsyncTask worker thread, update RemoteViews and call
     * startForeground on the main thread.
     */
    private Handler mNotificationHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            // what == 1 comes from NotificationReceiver, meaning a button was tapped in the
            // notification. what == 0 comes from doAudioReceive, meaning the notification must be
            // redrawn for a status change.
            if (msg.what == 1) {
                doNotificationReceive(getApplicationContext(), intent);
            } else {
                doNotification(getApplicationContext(), intent);
            }
        }

    };


    /**
     * Runs after prepare() for normal tracks. It applies the stored speed and then either resumes
     * at the saved position or announces that playback has started from the beginning.
     */
    private IPlayer.OnPreparedListener mOnPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            try {
                // The speed defaults to 1 when no track is stored. If the shared message is null,
                // everything after this line is skipped.
                mMediaPlayer.setSpeed(application.getAudioMessage() != null ? application.getAudioMessage().getSpeed() : 1);
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getPlayProgress() > 0) {
                        // Compares whole seconds. With a duration of 300000 and a saved progress
                        // of 290000, the check is 290 - (300 - 15) = 5 > 0, so there is no seek
                        // and play is broadcast. With a progress of 100000, the check is 100 - 285
                        // < 0, so the code seeks instead.
                        if (application.getAudioMessage().getPlayProgress() / 1000 - (mMediaPlayer.getDuration() / 1000 - 15) > 0) {
                            application.getAudioMessage().setDuration(mMediaPlayer.getDuration());
                            Intent intent = new Intent(ACTION_SERVICE_PLAYMUSIC);
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                        } else {
                            // A seek completes in OnSeekCompleteListener, which sends
                            // ACTION_SERVICE_SEEKTOMUSIC instead of a play broadcast.
                            seekToMusic(application.getAudioMessage());
                        }

                    } else {
                        // A progress of zero or less means a fresh start, so the duration is
                        // recorded and the play broadcast goes out at once.
                        application.getAudioMessage().setDuration(mMediaPlayer.getDuration());
                        Intent intent = new Intent(ACTION_SERVICE_PLAYMUSIC);
                        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        sendBroadcast(intent);
                    }

                }

            } catch (Exception ex) {
                LogUtils.d(ex.getMessage());
            }

        }
    };


    /**
     * Used only by playSpaceMusic. Any error, including a null shared message, is logged and
     * nothing is started.
     */
    private IPlayer.OnPreparedListener mOnPreparedSpaceListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            try {
                AudioMessage audioMessage = application.getAudioMessage();
                // The speed is forced to 1 before the looped clip starts.
                audioMessage.setSpeed(1f);
                application.setAudioMessage(audioMessage);
                mMediaPlayer.start();
            } catch (Exception ex) {
                LogUtils.d(ex.getMessage());
            }

        }
    };

    /**
     * Playback resumes only after the seek lands, and the status is set by hand to started so that
     * the notification buttons and pause logic treat the track as playing.
     */
    private IPlayer.OnSeekCompleteListener OnSeekCompleteListener = new IPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            mMediaPlayer.start();
            application.setPlayStatus(started);
            Intent intent = new Intent(ACTION_SERVICE_SEEKTOMUSIC);
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(intent);
        }
    };

    private IPlayer.OnStateChangedListener stateChangedListener = new IPlayer.OnStateChangedListener() {
        @Override
        public void onStateChanged(int newState) {
            // Each state the player reports is mirrored into Application. The state constants
            // above are compared against this value everywhere else.
            application.setPlayStatus(newState);

        }
    };


    /**
     * Course mode (isISEC) moves to the next entry of the playlist in Application. Otherwise the
     * single track is reported and reset to its start.
     */
    private IPlayer.OnCompletionListener mOnCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            if (application.isISEC()) {
                int id = application.getCurrentPosition();
                // The play progress is cast to int and then divided by 1000. So 125400 becomes
                // "125", the whole seconds listened, which is sent to the course-progress API.
                addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), "" + (int) application.getAudioMessage().getPlayProgress() / 1000);
                id += 1;
                // Wraps at the end of the list. With 3 entries, the current index 2 becomes 3,
                // which is above 2, so playback goes back to index 0.
                if (id > (application.getAudioMessages().size() - 1)) {
                    id = 0;
                }
                AudioMessage message = application.getAudioMessages().get(id);
                application.setAudioMessage(message);
                application.setCurrentPosition(id);
                playMusic(message);
                // ACTION_COMPLET is broadcast only when the next track has a non-empty URL. Both
                // this service's receivers listen for it and redraw the notification.
                if (!TextUtils.isEmpty(message.getAudioInfo().getAudiourl())) {
                    Intent comlete = new Intent(ACTION_COMPLET);
                    comlete.putExtra("com.tizi.key", message);
                    comlete.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(comlete);
                }
            } else {
                AudioMessage message = application.getAudioMessage();
                LogUtils.d(new Gson().toJson(message));
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        // The track-state call is made only when audiostate is 1, and on
                        // completion it sends "2". The pause and release paths send "1".
                        if (application.getAudioMessage().getAudioInfo().getAudiostate() == 1) {
                            UpdateBagState(application.getAudioMessage().getAudioInfo().getUUID(), "2");
                        }
                        // addRelation runs for every non-course completion that has audio info,
                        // whatever the audiostate.
                        addRelation(application.getAudioMessage().getAudioInfo().getUUID(), "" + application.getAudioMessage().getPlayProgress() / 1000);
                    }
                }
                // Progress is reset to 0 and speed to 1, so the next ACTION_PLAYMUSIC for this
                // message starts from the beginning at normal speed. onPrepared then takes its
                // progress <= 0 branch.
                message.setPlayProgress(0);
                message.setSpeed(1f);
                message.setDuration(mMediaPlayer.getDuration());
                application.setAudioMessage(message);
                if (!TextUtils.isEmpty(message.getAudioInfo().getAudiourl())) {
                    Intent comlete = new Intent(ACTION_COMPLET);
                    comlete.putExtra("com.tizi.key", message);
                    comlete.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(comlete);
                }
            }


        }
    };

    private IPlayer.OnInfoListener onInfoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {
            // Only info events whose code value is 2 are handled. Their extra value is stored as
            // the play progress, which every later report divides by 1000.
            if (infoBean.getCode().getValue() == 2) {
                if (mMediaPlayer != null) {
                    AudioMessage message = application.getAudioMessage();
                    message.setDuration(mMediaPlayer.getDuration());
                    message.setPlayProgress(infoBean.getExtraValue());
                    application.setAudioMessage(message);
                }
                // This broadcast goes out for each such info event, even when the player is null.
                Intent intent = new Intent(ACTION_SERVICE_PLAYINGMUSIC);
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
            }
        }
    };

    /**
     * Used for the looped clip, so nothing is written to the shared message; it only sends the
     * playing broadcast.
     */
    private IPlayer.OnInfoListener onInfo2Listener = infoBean -> {
        if (infoBean.getCode().getValue() == 2) {
            Intent intent = new Intent(ACTION_SERVICE_PLAYINGMUSIC);
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(intent);
        }
    };


    /**
     * Player errors are only logged as JSON. No status broadcast or state change follows.
     */
    private IPlayer.OnErrorListener onErrorListener = errorInfo -> LogUtils.d(new Gson().toJson(errorInfo));


    private NotificationReceiver notificationReceiver;

    /**
     * The order matters here. Application must be set before initNotification reads it, and the
     * player created at the start is reset and given its listeners by initPlayer at the end.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        application = (com.tz.tiziread.app.Application) Application.getInstance();

        audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        // Focus is requested once at creation rather than for each track.
        audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        mMediaPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        initNotification();
        registerServiceBroadcastReceiver();
        registerNotifityBroadcastReceiver();
        startTelephonyListener();
        initPlayer();
    }


    /**
     * 注册通知栏广播
     */
    private void registerNotifityBroadcastReceiver() {
        // Receives the two notification button actions plus ACTION_COMPLET. doNotificationReceive
        // ignores anything other than the two button actions.
        notificationReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFIATION_APP_PLAYMUSIC);
        filter.addAction(NOTIFIATION_APP_CLOSE);
        filter.addAction(ACTION_COMPLET);
        registerReceiver(notificationReceiver, filter);
    }


    private Notification notification;
    private RemoteViews normalView;
    private int NOTIFICATION_ID = 100;
    NotificationManager notificationManager;

    /**
     * 初始化notification
     */
    private void initNotification() {
        // On API 26 and above, a notification must name a channel. The channel is created only if
        // no channel with that id exists yet, so later creations reuse it.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel chan2 = notificationManager.getNotificationChannel("tizi_channel");
            if (null == chan2) {
                //系统大于8.0必须要创建渠道
                chan2 = new NotificationChannel("tizi_channel", "tizi", notificationManager.IMPORTANCE_LOW);
                chan2.enableLights(true);
                notificationManager.createNotificationChannel(chan2);
            }
            notification = new Notification.Builder(getApplicationContext())
                    .setTicker("")
                    .setContentText("")//第一行文字
                    .setSmallIcon(R.mipmap.icon_lanuch)
                    .setChannelId("tizi_channel")//注意需要设置channelId
                    .build();
        } else {
            notification = new Notification.Builder(getApplicationContext())
                    .setTicker("")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.icon_lanuch)
                    .build();
        }
        // Marks the notification as ongoing. Both branches below then make the service foreground
        // through doNotification.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        // This single RemoteViews is reused and changed in place by every later doNotification
        // call.
        normalView = new RemoteViews(getPackageName(), R.layout.normal_notification);
        // The notification starts in its track layout if a track is already stored, or in the idle
        // layout otherwise.
        if (application.getAudioMessage() != null) {
            Intent intent = new Intent(ACTION_INITMUSIC);
            doNotification(getApplicationContext(), intent);
        } else {
            Intent intent = new Intent(ACTION_NULLMUSIC);
            doNotification(getApplicationContext(), intent);
        }

    }


    /**
     * All control commands arrive here on the main thread. ACTION_COMPLET is only logged, and any
     * unknown type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType().equals(ACTION_NULLMUSIC)) {
            //空播放
            LogUtils.d("null");
            // This tears down the player, reports progress and clears the shared track.
            releasePlayer();
        } else if (event.getType().equals(ACTION_PLAYMUSIC)) {
            LogUtils.d("play");
            playMusic(event.getAudioMessage());
            // The start time is stored in the form returned by DateUtils.getTime. addRecorder
            // later subtracts it from the current time to get the time played.
            application.setPlayStartTime("" + DateUtils.getTime(DateUtils.getNow()));
            addUserData();
        } else if (event.getType().equals(ACTION_PAUSEMUSIC)) {
            LogUtils.d("pause");
            pauseMusic();
        } else if (event.getType().equals(ACTION_SEEKTOMUSIC)) {
            seekToMusic(event.getAudioMessage());
        } else if (event.getType().equals(ACTION_RESUMEMUSIC)) {
            LogUtils.d("resume");
            resumeMusic();
            application.setPlayStartTime("" + DateUtils.getTime(DateUtils.getNow()));
            addUserData();
        } else if (event.getType().equals(ACTION_COMPLET)) {
            LogUtils.d("complet");
        } else if (event.getType().equals(ACTION_SPEED)) {
            // If there is no player, setPlayerSpeed starts playback of the given message instead.
            setPlayerSpeed(event.getAudioMessage());
        } else if (event.getType().equals(ACTION_MUTE)) {
            //静音
            LogUtils.d("静音开始启动！");
            if (mMediaPlayer != null) {
                // The mute state is kept in a static flag as well as on the player. The flag
                // changes only while a player exists.
                Constants.HAVE_VOLUME = false;
                mMediaPlayer.setVolume(0);
                LogUtils.d("静音启动了！");
            }

        } else if (event.getType().equals(ACTION_VOLUE)) {
            //解除静音
            LogUtils.d("静音开始解除！");
            if (mMediaPlayer != null) {
                Constants.HAVE_VOLUME = true;
                mMediaPlayer.setVolume(1);
                LogUtils.d("静音解除了！");
            }

        } else if (event.getType().equals(ACTION_SPACEMUSIC)) {
            // Switches the player to the looped fixed clip.
            playSpaceMusic();
        }
    }

    /**
     * 非精品课时上报用户的播放数据
     */
    private void addUserData() {
        // Reports only outside course mode. It assumes the shared message and its audio info are
        // set, which ACTION_PLAYMUSIC and ACTION_RESUMEMUSIC normally ensure.
        if (!application.isISEC()) {
            ApiService httpService = RetrofitUtils.newIntance("https://api.readapp.example:8080");
            RetrofitUtils.execute(httpService.addUserData(application.getAudioMessage().getAudioInfo().getUUID(),
                    SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Object bean) {
                    LogUtils.d(new Gson().toJson(bean));
                }
            });
        }

    }

    /**
     * The service leaves the bus first so no event reaches it during teardown. Then releasePlayer
     * sends its final progress reports before both receivers are unregistered and the notification
     * is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopTelephonyListener();
        releasePlayer();
        // Both receivers were registered in onCreate, so each is unregistered exactly once here.
        unregisterReceiver(musicServiceBroadcastReceiver);
        unregisterReceiver(notificationReceiver);
        //取消通知
        stopForeground(true);

        audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(mAudioFocusListener);

        if (mPhoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();


    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;

    /***
     * 注册广播
     */
    private void registerServiceBroadcastReceiver() {
        // Receives the command and status actions plus the system's becoming-noisy broadcast.
        // Every received intent is handed to an AsyncTask.
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter bindFiler = new IntentFilter();
        bindFiler.addAction(ACTION_NULLMUSIC);
        bindFiler.addAction(ACTION_INITMUSIC);
        bindFiler.addAction(ACTION_COMPLET);
        bindFiler.addAction(ACTION_SPEED);
        bindFiler.addAction(ACTION_PLAYMUSIC);
        bindFiler.addAction(ACTION_SPACEMUSIC);
        bindFiler.addAction(ACTION_RESUMEMUSIC);
        bindFiler.addAction(ACTION_PAUSEMUSIC);
        bindFiler.addAction(ACTION_SEEKTOMUSIC);
        bindFiler.addAction(ACTION_SERVICE_PLAYMUSIC);
        bindFiler.addAction(ACTION_SERVICE_PAUSEMUSIC);
        bindFiler.addAction(ACTION_SERVICE_RESUMEMUSIC);
        bindFiler.addAction(ACTION_SERVICE_SEEKTOMUSIC);
        bindFiler.addAction(ACTION_SERVICE_PLAYINGMUSIC);
        bindFiler.addAction(ACTION_SERVICE_PLAYERRORMUSIC);
        // The system sends this broadcast when audio output is about to switch to the speaker, for
        // example when headphones are unplugged. doAudioReceive pauses on it.
        bindFiler.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(musicServiceBroadcastReceiver, bindFiler);
    }


    /**
     * 资源文件与本服务交互更改通知栏状态
     *
     * @param context
     * @param i
     */
    private void doNotification(Context context, Intent i) {
        // Both buttons use request code 0 but different actions, so they get separate
        // PendingIntents.
        PendingIntent stop = PendingIntent.getBroadcast(this, 0, new Intent(NOTIFIATION_APP_PLAYMUSIC), 0);
        PendingIntent close = PendingIntent.getBroadcast(this, 0, new Intent(NOTIFIATION_APP_CLOSE), 0);
        normalView.setOnClickPendingIntent(R.id.img_start, stop);
        normalView.setOnClickPendingIntent(R.id.img_close, close);

        Intent resultIntent = new Intent();

        // A tap on the notification opens the course detail screen in course mode, or the play
        // screen for a single track. With no track stored, the intent stays empty and the status
        // bar is collapsed instead.
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                if (application.isISEC()) {
                    resultIntent = new Intent(context, ExcellentDetailActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    resultIntent.putExtra("excellentid", application.getAudioMessage().getAudioInfo().getCourseid());
                } else {
                    resultIntent = new Intent(context, PlayActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    resultIntent.putExtra(Constants.UUID, application.getAudioMessage().getAudioInfo().getUUID());
                }
            }
        } else {
            collapsingNotification(context);
        }

        // The request code is a random value from 0 to 99.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) (Math.random() * 100), resultIntent, 0);
        this.notification.contentIntent = resultPendingIntent;

        // Idle layout: the launcher image, a fixed running-status title and hidden buttons. Any
        // other action shows the current track.
        if (i.getAction().equals(ACTION_NULLMUSIC)) {
            normalView.setImageViewResource(R.id.img_book2, R.mipmap.icon_lanuch);
            normalView.setViewVisibility(R.id.img_book2, View.VISIBLE);
            normalView.setViewVisibility(R.id.img_book, View.GONE);
            normalView.setTextViewText(R.id.text_bookname, "梯子约读正在运行");
            normalView.setViewVisibility(R.id.img_start, View.GONE);
            normalView.setViewVisibility(R.id.img_close, View.GONE);
            Notification notify = this.notification;
            notify.contentView = normalView;
            //启动更新通知栏
            startForeground(NOTIFICATION_ID, notify);
        } else {
            // Playing states (play, resume and seek) show the stop icon. Every other action,
            // including pause, complete and init, shows the play icon.
            if (i.getAction().equals(ACTION_SERVICE_PLAYMUSIC)) {
                normalView.setImageViewResource(R.id.img_start, R.mipmap.icon_notifystop);
            } else if (i.getAction().equals(ACTION_SERVICE_RESUMEMUSIC)) {
                normalView.setImageViewResource(R.id.img_start, R.mipmap.icon_notifystop);
            } else if (i.getAction().equals(ACTION_SERVICE_SEEKTOMUSIC)) {
                normalView.setImageViewResource(R.id.img_start, R.mipmap.icon_notifystop);
            } else {
                normalView.setImageViewResource(R.id.img_start, R.mipmap.icon_notifyplay);
            }
            AudioMessage message = application.getAudioMessage();
            if (message != null) {
                if (message.getAudioInfo() != null) {
                    // Glide loads the cover image into img_book and updates the posted
                    // notification itself once the bitmap arrives, using the same id.
                    NotificationTarget notificationTarget = new NotificationTarget(context, R.id.img_book, normalView, notification, NOTIFICATION_ID);
                    if (application.isISEC()) {
                        Glide.with(context).asBitmap().load(message.getAudioInfo().getImgurl()).into(notificationTarget);
                    } else {
                        Glide.with(context).asBitmap().load(message.getAudioInfo().getImgurl()).into(notificationTarget);
                    }
                    normalView.setTextViewText(R.id.text_bookname, message.getAudioInfo().getAudioname());
                    normalView.setViewVisibility(R.id.img_start, View.VISIBLE);
                    normalView.setViewVisibility(R.id.img_close, View.VISIBLE);
                    normalView.setViewVisibility(R.id.img_book2, View.GONE);
                    normalView.setViewVisibility(R.id.img_book, View.VISIBLE);
                }
            }

            Notification notify = this.notification;
            notify.contentView = normalView;
            // startForeground is called again with the same id, which replaces the shown
            // notification rather than adding another.
            startForeground(NOTIFICATION_ID, notify);

        }


    }

    /**
     * 收起通知栏
     */

    public static void collapsingNotification(Context context) {
        // The status bar service is reached through reflection. If the service is null, the method
        // returns quietly, and any reflection failure is only printed.
        Object sbservice = context.getSystemService("statusbar");
        if (sbservice == null) {
            return;
        }
        try {
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            java.lang.reflect.Method collapse;
            //不同系统版本的方法名不同
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusbarManager.getMethod("collapse");
            } else {
                collapse = statusbarManager.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(sbservice);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    /**
     * These are non-final statics, read when the notification receiver is registered and when the
     * button intents are built.
     */
    public static String NOTIFIATION_APP_PLAYMUSIC = "com.notification.app.playmusic";
    public static String NOTIFIATION_APP_CLOSE = "com.notification.app.close";


    /**
     * 处理通知栏按钮的点击
     *
     * @param context
     * @param i
     */
    private void doNotificationReceive(Context context, Intent i) {
        // The play button acts as a toggle worked out from the shared status. Paused resumes,
        // completion replays from the stored message, started pauses, and any other state starts
        // the stored track.
        if (i.getAction().equals(NOTIFIATION_APP_PLAYMUSIC)) {
            if (application.getPlayStatus() == paused || application.getPlayStatus() == completion) {
                AudioMessage message = application.getAudioMessage();
                // This reads the message's audio info directly, so a paused or completed status
                // with no stored message would not reach the null check below.
                AudioMessage.AudioInfo audioInfo = application.getAudioMessage().getAudioInfo();
                if (audioInfo == null) {
                    return;
                }
                // After completion, the message was reset to progress 0 by the completion
                // listener, so this replays from the start. It is sent only if the URL is
                // non-empty.
                if (application.getPlayStatus() == completion) {
                    if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                        EventMessage event = new EventMessage(ACTION_PLAYMUSIC, message);
                        EventBus.getDefault().post(event);
                    }
                } else {
                    EventMessage event = new EventMessage(ACTION_RESUMEMUSIC, message);
                    EventBus.getDefault().post(event);
                }
            } else if (application.getPlayStatus() == started) {
                EventMessage event = new EventMessage(ACTION_PAUSEMUSIC);
                EventBus.getDefault().post(event);
            } else {
                // Covers idle, prepared, stopped, error and any other states. Playback starts only
                // if a track with audio info is stored.
                if (application.getAudioMessage() != null) {
                    AudioMessage message = application.getAudioMessage();
                    AudioMessage.AudioInfo audioInfo = application.getAudioMessage().getAudioInfo();
                    if (audioInfo != null) {
                        message.setAudioInfo(audioInfo);
                        EventMessage event = new EventMessage(ACTION_PLAYMUSIC, message);
                        EventBus.getDefault().post(event);
                    }
                }

            }
        } else if (i.getAction().equals(NOTIFIATION_APP_CLOSE)) {
            // The close button sets the status to idle, broadcasts ACTION_NULLMUSIC so the
            // notification switches to the idle layout, and posts the same type so onReceiveMsg
            // releases the player.
            application.setPlayStatus(idle);
            Intent intent2 = new Intent(ACTION_NULLMUSIC);
            intent2.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(intent2);
            EventMessage event = new EventMessage(ACTION_NULLMUSIC);
            EventBus.getDefault().post(event);
        }
    }

    class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every received intent goes to the Handler with what = 1, which leads to
            // doNotificationReceive on the main thread.
            Message message = new Message();
            message.obj = intent;

            message.what = 1;
            mNotificationHandler.sendMessage(message);

        }
    }


    /**
     * 播放的广播接收器
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The intent is processed off the main thread. The notification work it triggers is
            // sent back to the main thread through mNotificationHandler.
            new AsyncTask<String, Integer, String>() {
                @Override
                protected String doInBackground(String... params) {
                    doAudioReceive(context, intent);
                    return null;
                }
            }.execute("");
        }
    }

    /**
     * 资源文件与本服务交互更改通知栏状态
     *
     * @param context
     * @param i
     */
    private void doAudioReceive(Context context, Intent i) {
        String action = i.getAction();
        // Command actions such as ACTION_PLAYMUSIC or ACTION_SPEED are also received, but they
        // fall through both branches with no effect. Only the null, complete, init and
        // ACTION_SERVICE_* status actions redraw the notification.
        if (action.equals(ACTION_NULLMUSIC) ||
                action.equals(ACTION_COMPLET) || action.equals(ACTION_INITMUSIC)
                || action.equals(ACTION_SERVICE_SEEKTOMUSIC)
                || action.equals(ACTION_SERVICE_PLAYMUSIC)
                || action.equals(ACTION_SERVICE_RESUMEMUSIC)
                || action.equals(ACTION_SERVICE_PAUSEMUSIC)) {
            Message message = new Message();
            message.obj = i;

            message.what = 0;
            mNotificationHandler.sendMessage(message);

        } else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            if (application.getPlayStatus() == started) {
                EventBus.getDefault().post(new EventMessage(ACTION_PAUSEMUSIC));
            }
        }

    }

    /**
     * Does nothing when the player is already null, so calling it twice is harmless. Otherwise it
     * reports progress, clears the shared track and frees the player.
     */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            // stop() is called only when the status is started. A paused player is released
            // without it.
            if (application.getPlayStatus() == started) {
                mMediaPlayer.stop();
            }
            // Course mode reports to the course-progress API. Otherwise the track-state call sends
            // "1" when audiostate is 1, and then addRelation reports the seconds listened.
            if (application.getAudioMessage() != null) {
                if (application.getAudioMessage().getAudioInfo() != null) {
                    if (application.isISEC()) {
                        LogUtils.d("" + application.getAudioMessage().getPlayProgress());
                        addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), "" + (int) application.getAudioMessage().getPlayProgress() / 1000);
                    } else {
                        if (application.getAudioMessage().getAudioInfo().getAudiostate() == 1) {
                            UpdateBagState(application.getAudioMessage().getAudioInfo().getUUID(), "1");
                        }
                        addRelation(application.getAudioMessage().getAudioInfo().getUUID(), "" + application.getAudioMessage().getPlayProgress() / 1000);
                    }
                }
            }
            if (application.getAudioMessage() != null) {
                // The last position in whole seconds is kept in a static field, for example "42"
                // for a progress of 42900.
                Constant.time = String.valueOf(application.getAudioMessage().getPlayProgress() / 1000);
            }
            // Once the message is cleared, later pause or notification calls find no track and
            // skip their reports.
            application.setAudioMessage(null);
            application.setPlayStatus(idle);
            application.setPlayStartTime("" + DateUtils.getTime(DateUtils.getNow()));
            // The player is released and then set to null, so later calls create a fresh one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Sends the resume broadcast even when there is no player, so the notification shows the stop
     * icon anyway.
     */
    private void resumeMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        Intent intent = new Intent(ACTION_SERVICE_RESUMEMUSIC);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }


    /**
     * The player is paused only when the status is started. The progress report and broadcast
     * still run in any state.
     */
    private void pauseMusic() {
        if (mMediaPlayer != null) {
            if (application.getPlayStatus() == started) {
                mMediaPlayer.pause();
            }
        }
        // Reports progress the same way as releasePlayer.
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                if (application.isISEC()) {
                    addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), "" + (int) application.getAudioMessage().getPlayProgress() / 1000);
                } else {
                    if (application.getAudioMessage().getAudioInfo().getAudiostate() == 1) {
                        UpdateBagState(application.getAudioMessage().getAudioInfo().getUUID(), "1");
                    }
                    addRelation(application.getAudioMessage().getAudioInfo().getUUID(), "" + application.getAudioMessage().getPlayProgress() / 1000);
                }
            }
        }
        Intent intent = new Intent(ACTION_SERVICE_PAUSEMUSIC);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }


    /**
     * With a live player, the new speed is saved into the shared message and applied at once. The
     * shared message must not be null here.
     */
    public void setPlayerSpeed(AudioMessage message) {
        if (mMediaPlayer != null) {
            AudioMessage audioMessage = application.getAudioMessage();
            audioMessage.setSpeed(message.getSpeed());
            application.setAudioMessage(audioMessage);
            mMediaPlayer.setSpeed(message.getSpeed());
        } else {
            // Starts playback at the message's speed, because playMusic applies getSpeed() after
            // prepare.
            playMusic(message);
        }
    }

    /**
     * Seeking is skipped when the target is beyond the duration, and with no player it is skipped
     * silently. A completed seek resumes playback through OnSeekCompleteListener.
     */
    public void seekToMusic(AudioMessage message) {
        if (mMediaPlayer != null) {
            LogUtils.d("" + message.getPlayProgress());
            if (mMediaPlayer.getDuration() >= (message.getPlayProgress())) {
                mMediaPlayer.seekTo(message.getPlayProgress());
            }
        }
    }

    /**
     * Plays a fixed looped clip in place of a track.
     */
    public void playSpaceMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();

        } else {
            releasePlayer();
            // When there is no player, the new one is a list player with looping on, rather than
            // the AliPlayer that playMusic creates.
            mMediaPlayer = AliPlayerFactory.createAliListPlayer(getApplicationContext());
            mMediaPlayer.setLoop(true);
        }
        try {
            UrlSource urlSource = new UrlSource();
            // The clip source is a fixed URL.
            urlSource.setUri("https://media.readapp.example/YuekeCourse/00a9778001ae4823b6b9aa2c1487c074/%E7%A9%BA.mp3");
            mMediaPlayer.setDataSource(urlSource);
            mMediaPlayer.prepare();
            // The prepared and info listeners are switched to the clip versions, which start
            // playback at speed 1 and only broadcast the playing status.
            mMediaPlayer.setOnPreparedListener(mOnPreparedSpaceListener);
            mMediaPlayer.setOnInfoListener(onInfo2Listener);
        } catch (Exception ex) {
            LogUtils.d(ex.getMessage());
        }
    }

    /**
     * Resets an existing player, or creates one if needed. It then attaches the normal-track
     * listeners, which replace the clip listeners playSpaceMusic may have set.
     */
    private void initPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        } else {
            // The player is null in this branch, so releasePlayer returns without doing anything.
            releasePlayer();
            mMediaPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        }
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnStateChangedListener(stateChangedListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnSeekCompleteListener(OnSeekCompleteListener);
        mMediaPlayer.setOnInfoListener(onInfoListener);
    }


    /**
     * Requires a message whose audio info is set. Its URL becomes the source, and the prepared
     * listener later handles speed and resuming.
     */
    public void playMusic(AudioMessage audioMessage) {
        if (mMediaPlayer != null) {
            // Resetting the player and attaching the normal listeners again undoes the clip setup.
            // setLoop(false) turns off the looping that playSpaceMusic may have enabled.
            initPlayer();
            mMediaPlayer.setLoop(false);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(audioMessage.getAudioInfo().getAudiourl());
            mMediaPlayer.setDataSource(urlSource);
        } else {
            mMediaPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
            mMediaPlayer.setOnStateChangedListener(stateChangedListener);
            mMediaPlayer.setOnErrorListener(onErrorListener);
            mMediaPlayer.setOnSeekCompleteListener(OnSeekCompleteListener);
            mMediaPlayer.setOnInfoListener(onInfoListener);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(audioMessage.getAudioInfo().getAudiourl());
            mMediaPlayer.setDataSource(urlSource);
        }
        // Auto-play is on, so the track starts by itself once prepared. onPrepared may seek first
        // if a saved position exists.
        mMediaPlayer.prepare();
        mMediaPlayer.setSpeed(audioMessage.getSpeed());
        mMediaPlayer.setAutoPlay(true);
    }

    /**
     * 在服务里监听通话状态
     */
    private void startTelephonyListener() {
        // With no telephony service, nothing is registered and stopTelephonyListener finds both
        // fields null.
        this.mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            return;
        }
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // The ringing, idle and off-hook states all go to the same branch, so any
                // call-state change pauses a track that is playing.
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_IDLE://电话挂断或空闲
                    case TelephonyManager.CALL_STATE_OFFHOOK://电话接通
                        if (mMediaPlayer != null && application.getPlayStatus() == started) {
                            pauseMusic();
                        }
                        break;
                }
            }
        };
        //监听不同的通话状态，listener有设置不同监听的入口
        try {
            // Registration errors, such as a missing permission, are only printed.
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing both fields makes later calls do nothing.
     */
    private void stopTelephonyListener() {
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }

    /**
     * Sends the track id, course id, seconds listened and stored user id. The result is only
     * logged.
     */
    private void addExcellentCourseRelation(String uuid, String courseid, String time) {
        ApiService httpService = RetrofitUtils.newIntance("https://api.readapp.example:8080");
        RetrofitUtils.execute(httpService.addUserFine(uuid, courseid, time,
                        SPUtils.getData(this, Constants.USERID)),
                new Callback<DataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(DataBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                    }
                });
    }

    private void addRelation(String UUID, String time) {
        // Runs only when AppUtils.isInteger_32 is false for the UUID. The same check also guards
        // addRecorder and UpdateBagState.
        if (!AppUtils.isInteger_32(UUID)) {
            LogUtils.d(time + "====");
            ApiService httpService = RetrofitUtils.newIntance("https://api.readapp.example:8080");
            RetrofitUtils.execute(httpService.addRelation(UUID, SPUtils.getData(this, Constants.USERID), time), new Callback<TextBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(TextBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                    // Play time is uploaded only after the listening relation succeeds, which
                    // makes the two calls run in order.
                    addRecorder(UUID, "");
                }
            });
        }

    }

    /**
     * 上传学习时间
     *
     * @param UUID
     * @param intro
     */
    private void addRecorder(String UUID, String intro) {
        // Does nothing when no start time is stored, or when the elapsed time is zero or negative.
        if (!AppUtils.isInteger_32(UUID)) {
            if (!TextUtils.isEmpty(application.getPlayStartTime())) {
                // The elapsed time is the current time minus the stored start. For example, with
                // the start at 1000000 and now 1045000, gap and playTime are both 45000, in the
                // units DateUtils.getTime returns.
                long gap = DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime());
                if (gap > 0) {
                    String playTime = "" + (DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime()));
                    // The start is moved to now before the upload, so the next report counts only
                    // time after this one and the same span is never sent twice.
                    application.setPlayStartTime("" + DateUtils.getTime(DateUtils.getNow()));
                    ApiService httpService = RetrofitUtils.newIntance("https://api.readapp.example:8080");
                    RetrofitUtils.execute(httpService.addRecord(UUID, SPUtils.getData(this,
                            Constants.USERID), playTime), new Callback<TextBean>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(e.getMessage());
                        }

                        @Override
                        public void onSuccess(TextBean bean) {
                            LogUtils.d(new Gson().toJson(bean));
                        }
                    });
                }
            }

        }

    }

    /**
     * 更改书包的状态
     *
     * @param UUID
     * @param state
     */
    private void UpdateBagState(String UUID, String state) {
        // Sends the given state string for the track with the stored user id. The result is only
        // logged.
        if (!AppUtils.isInteger_32(UUID)) {
            ApiService httpService = RetrofitUtils.newIntance("https://api.readapp.example:8080");
            RetrofitUtils.execute(httpService.addUserBags(UUID, state, SPUtils.getData(this, Constants.USERID)), new Callback<BaseBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(BaseBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                }
            });
        }
    }

}
