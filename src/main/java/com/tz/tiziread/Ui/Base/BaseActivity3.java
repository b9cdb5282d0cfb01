/*
 * Base activity that wraps each subclass screen with a floating bottom bar, which shows either the
 * current audio track or the most recent course from the server, plus shared dialog, keyboard,
 * clipboard and volume-key helpers. Playback broadcasts reach MusicServiceBroadcastReceiver, pass
 * through doAudioReceive on a background task, and are then handed to Viewhandler, which updates
 * the bar on the main thread and reports listening progress when playback is cleared. Playback
 * state is shared through the Application object (current AudioMessage, play status, isISEC flag,
 * playlist and position), and commands go out as EventBus messages. Subclasses supply setLayoutId
 * and may override initData and initView, which run at the end of onCreate. The bar only becomes
 * visible after onPostCreate has attached it to the content container.
 */
package com.tz.tiziread.Ui.Base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_BaseExcellentCourseList_Bottomsheet_Adapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.Base64_818Bean;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.HistoryListBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.MActivity.mActivity_818;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.Base64Utils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.Utils.sport.CustomProgressDialog;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity3 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Message codes for mHandler: DISMISS hides the loading dialog and SHOW displays it. These are
     * the only two values its switch acts on.
     */
    private static final int DISMISS = 1001;
    private static final int SHOW = 1002;
    protected ImmersionBar mImmersionBar;
    protected ProgressDialog mProgressDialog;
    private Application application;
    private InputMethodManager imm;
    private Unbinder unbinder;
    private View mFloatView;
    private ImageView imgclose, delete, imgboook, imgplay,imgboook2,img_list;
    private TextView time, totaltime, textbookname,booktime,  textbookname2;
    private FrameLayout mContentContainer;
    private LinearLayout playcontrol,videocontrol;
    private CustomProgressDialog progressDialog = null;
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;

    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView recycler_bottomsheet;
    private  BottomSheetBehavior mDialogBehavior;
    Recycler_BaseExcellentCourseList_Bottomsheet_Adapter bottomsheet_adapter;

    List<AudioMessage> audioMessageList = new ArrayList<>();
    /**
     * Created during construction on the main thread, so the no-argument Handler is bound to the
     * main looper and the CustomProgressDialog is always shown or dismissed there. For SHOW,
     * msg.obj must be a Boolean, which is passed to setTouchAble. onDestroy clears this handler
     * and sets it to null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case SHOW:
                    if (progressDialog != null) {
                        progressDialog.setTouchAble((Boolean) msg.obj);
                        progressDialog.show();
                    }
                    break;
            }
        }
    };
    int state = -1;
    public boolean isForeground = false;
    /**
     * Receives the broadcast Intent that doAudioReceive puts in msg.obj and runs on the main
     * looper, so every view change in the bar happens here rather than on the background task. The
     * first step is shared by all actions: whenever the Application still holds an AudioMessage,
     * the audio row is shown, before the action-specific icon and text updates run.
     */
    private Handler Viewhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            if (application.getAudioMessage() != null) {
                playcontrol.setVisibility(View.VISIBLE);
                PlayerVisIble();
            }


            // "play" and "seekto" guard against a null getAudioInfo, but "playing" does not, so
            // the playing branch assumes an AudioMessage always carries its AudioInfo.
            if (intent.getAction().equals("com.tiziread.service.play.music")) {
                AudioMessage audioMessage = application.getAudioMessage();//音频播放实体
                if (audioMessage != null) {
                    imgplay.setImageResource(R.mipmap.icon_media_stop);
                    if (audioMessage.getAudioInfo() != null) {
                        textbookname.setText(audioMessage.getAudioInfo().getAudioname());

                        GlideUtils.loaderror(BaseActivity3.this, audioMessage.getAudioInfo().getImgurl(), imgboook);
                    }
                }
                // Starting audio playback clears the global video flag. The delete button does the
                // same, and that flag is later passed as the "video" extra when the video row
                // opens PlayActivity.
                Constants.playVideo = false;
            } else if (intent.getAction().equals("com.tiziread.service.playing.music")) {
                AudioMessage audioMessage = application.getAudioMessage();//音频播放实体
                if (audioMessage != null) {
                    // The audio row is re-shown on a progress tick only while the whole floating
                    // view is GONE, for example after PlayerGone, so periodic ticks bring the bar
                    // back.
                    if(mFloatView.getVisibility()==View.GONE)
                    {
                        playcontrol.setVisibility(View.VISIBLE);//音频底部控制器
                        PlayerVisIble();
                    }
                    imgplay.setImageResource(R.mipmap.icon_media_stop);

                    textbookname.setText(audioMessage.getAudioInfo().getAudioname());

                    GlideUtils.loaderror(BaseActivity3.this, audioMessage.getAudioInfo().getImgurl(), imgboook);

                    // Both times come straight from the AudioMessage on every tick. The total is
                    // written with a leading "/" so the two views read as "elapsed/total".
                    time.setText("" + UIUtils.stringForAudioTime(audioMessage.getPlayProgress()));
                    totaltime.setText("/" + UIUtils.stringForAudioTime(audioMessage.getDuration()));
                }
            } else if (intent.getAction().equals("com.tiziread.service.resume.music")) {
                imgplay.setImageResource(R.mipmap.icon_media_stop);
            } else if (intent.getAction().equals("com.tiziread.service.seekto.music")) {
                imgplay.setImageResource(R.mipmap.icon_media_stop);
                AudioMessage audioMessage = application.getAudioMessage();//音频播放实体
                if (audioMessage != null) {
                    imgplay.setImageResource(R.mipmap.icon_media_stop);
                    if (audioMessage.getAudioInfo() != null) {
                        textbookname.setText(audioMessage.getAudioInfo().getAudioname());
                        GlideUtils.loaderror(BaseActivity3.this, audioMessage.getAudioInfo().getImgurl(), imgboook);
                    }
                }
            } else if (intent.getAction().equals("com.tiziread.complet.music")) {
                imgplay.setImageResource(R.mipmap.icon_media_start);
            } else if (intent.getAction().equals("com.tiziread.null.music")) {
                // Reached when playback is cleared, including by this activity's own close button.
                // The AudioMessage must be read and reported before the setAudioMessage(null) at
                // the end, or the progress would be lost.
                playcontrol.setVisibility(View.GONE);
                AudioMessage audioMessage = application.getAudioMessage();//音频播放实体
                if (audioMessage != null && audioMessage.getAudioInfo() != null) {

                    if (!application.isISEC()) {
                        // Ordinary and course audio both report the play position in whole seconds
                        // as text: getPlayProgress()/1000, for example 65432 becomes "65".
                        addRelation(audioMessage.getAudioInfo().getUUID(), (audioMessage.getPlayProgress() / 1000) + "", audioMessage.getAudioInfo().getAudiostate());
                    } else {
                        addExcellentCourseRelation(audioMessage.getAudioInfo().getUUID(), audioMessage.getAudioInfo().getCourseid(), audioMessage.getPlayProgress() / 1000 + "");
                    }
                }
                application.setAudioMessage(null);
            } else if (intent.getAction().equals("com.tiziread.service.pause.music")) {
                imgplay.setImageResource(R.mipmap.icon_media_start);
            } else {
                imgplay.setImageResource(R.mipmap.icon_media_start);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the subclass's
        // annotated views in it.
        setContentView(setLayoutId());
        application = (Application) getApplication();
        unbinder = ButterKnife.bind(this);
        progressDialog = new CustomProgressDialog(this);
        // Assumes the decor view's first child holds a FrameLayout at index 1. A different window
        // structure would throw ClassCastException or NullPointerException here.
        mContentContainer = (FrameLayout) ((ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0)).getChildAt(1);
        try {
            // Inflated with no parent, so the floating bar exists only in memory until
            // onPostCreate adds it to mContentContainer. The listeners below are wired to it
            // before it is attached.
            mFloatView = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_player_media, null);
        } catch (Exception e) {
            LogUtils.d(e + "");
        }
        imgclose = mFloatView.findViewById(R.id.img_close);
        delete = mFloatView.findViewById(R.id.delete);
        imgboook = mFloatView.findViewById(R.id.img_book);
        imgboook2 = mFloatView.findViewById(R.id.img_book2);
        imgplay = mFloatView.findViewById(R.id.img_start);
        img_list = mFloatView.findViewById(R.id.img_list);
        playcontrol = mFloatView.findViewById(R.id.linaer_playercontrol);
        videocontrol = mFloatView.findViewById(R.id.linaer_videocontrol);
        imgclose.setOnClickListener(this);
        delete.setOnClickListener(this);
        imgplay.setOnClickListener(this);
        img_list.setOnClickListener(this);
        playcontrol.setOnClickListener(this);
        videocontrol.setOnClickListener(this);
        time = (TextView) mFloatView.findViewById(R.id.text_time);//音频底部播放时间
        totaltime = mFloatView.findViewById(R.id.text_totaltime);//音频底部播放总时间
        textbookname = mFloatView.findViewById(R.id.text_bookname);//音频底部音频名称
        textbookname2 = mFloatView.findViewById(R.id.text_bookname2);//视频底部音频名称
        booktime = mFloatView.findViewById(R.id.booktime);//视频底部播放进度
        // Runs in a fixed order: status bar, then the initData and initView hooks, then receiver
        // registration. This means a subclass's init code runs before any playback broadcast can
        // reach Viewhandler.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initData();
        initView();
        // This is paired with unregisterReceiver in onDestroy, so the receiver lives exactly as
        // long as the activity instance.
        registerActivityBroadcastReceiver();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The arguments -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The bar is
        // pinned to the bottom of the content container with a 180-pixel bottom margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = 180;
        layoutParams.gravity = Gravity.BOTTOM;
        // Attached here rather than in onCreate, so the bar is added on top of the subclass's
        // content after setContentView and the init hooks have run, and it stays over that
        // content.
        mContentContainer.addView(mFloatView, layoutParams);
        // The bar starts hidden. It is shown only by the course query below or by a later playback
        // broadcast.
        PlayerGone();
        // UseridIsEmpty returns true when a user id is stored, so the query runs only for a
        // signed-in user. On success the first returned entry fills the video row.
        if(UseridIsEmpty()) {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").querycourseLists(1, 1, SPUtils.getData(this, Constants.USERID)), new Callback<HistoryListBean>() {
                @Override
                public void onError(Throwable errer) {
                    LogUtils.d(errer.getMessage());
                }

                @Override
                public void onSuccess(HistoryListBean beans) {
                    LogUtils.d(new Gson().toJson(beans));
                    // An empty or null data list leaves the bar hidden. Errors are only logged.
                    if (beans.getData() != null && beans.getData().size() > 0) {
                        VideoVisIble(beans.getData().get(0));
                    }
                }
            });
        }
    }

    /**
     * Shows the floating view with the audio row and hides the video row, so the two rows are
     * never visible together. The playlist button appears only for course audio (isISEC).
     */
    public void PlayerVisIble() {
        if(application.isISEC()){
            img_list.setVisibility(View.VISIBLE);
        }else {
            img_list.setVisibility(View.GONE);
        }
        mFloatView.setVisibility(View.VISIBLE);
        playcontrol.setVisibility(View.VISIBLE);
        videocontrol.setVisibility(View.GONE);
    }

    /**
     * Switches the floating view to the video row for a history entry. The entry's time is treated
     * as seconds and scaled by 1000 as a long before formatting, for example 90 becomes 90000. The
     * image path is appended to a fixed media host.
     */
    public void VideoVisIble(HistoryListBean.DataBean dataBean) {
        mFloatView.setVisibility(View.VISIBLE);
        playcontrol.setVisibility(View.GONE);
        videocontrol.setVisibility(View.VISIBLE);
        booktime.setText("播放至："+UIUtils.stringForAudioTime(dataBean.getTime()*1000L));
        textbookname2.setText(dataBean.getCourse_name());
        GlideUtils.loaderror(BaseActivity3.this, "https://media-bucket.example/" + dataBean.getImage_rul(), imgboook2);
    }

    public void PlayerGone() {
        mFloatView.setVisibility(View.GONE);
    }

    public void VideoGone() {
        videocontrol.setVisibility(View.GONE);
    }

    /**
     * 注册activity的监听广播接收器
     */
    private void registerActivityBroadcastReceiver() {
        // Builds the filter for every playback action the service broadcasts, plus the system
        // audio-becoming-noisy action. Registration uses RECEIVER_NOT_EXPORTED, so only broadcasts
        // from within the app are delivered.
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tiziread.null.music");
        intentFilter.addAction("com.tiziread.init.music");
        intentFilter.addAction("com.tiziread.complet.music");
        intentFilter.addAction("com.tiziread.service.play.music");
        intentFilter.addAction("com.tiziread.service.pause.music");
        intentFilter.addAction("com.tiziread.service.resume.music");
        intentFilter.addAction("com.tiziread.service.seekto.music");
        intentFilter.addAction("com.tiziread.service.playing.music");
        intentFilter.addAction("com.tiziread.service.playerror.music");
        // The noisy action is delivered to the receiver but is not in doAudioReceive's list, so it
        // is dropped before reaching Viewhandler.
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(musicServiceBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED); // 注册广播
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.isFastClick() returns true the whole click is ignored, whichever control
        // was tapped.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.delete:
                // Dismisses only the video row and clears the global flag that is later passed as
                // the "video" extra to PlayActivity.
                Constants.playVideo = false;
                VideoGone();
                break;
            case R.id.img_close:
                PlayerGone();
                // Closing the audio bar does two things. It broadcasts "null.music", which this
                // activity's own receiver also gets, and that makes Viewhandler report progress
                // and clear the Application's AudioMessage. It also posts the same action on
                // EventBus for in-process subscribers.
                Intent intent = new Intent("com.tiziread.null.music");
                intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(intent);
                EventMessage message = new EventMessage("com.tiziread.null.music");
                EventBus.getDefault().post(message);
                break;
            case R.id.img_list:
                showSheetDialog();
                break;
            case R.id.img_start:

                // Play status 4 sends resume and 6 sends play with the stored AudioMessage. Any
                // other value sends pause, so the button toggles based on the Application's status
                // and not on its icon.
                int playStatus = application.getPlayStatus();
                if (playStatus == PlayClassMediaService.paused) {
                    //播放暂停，点击继续
                    EventMessage messages = new EventMessage("com.tiziread.resume.music");
                    EventBus.getDefault().post(messages);
                } else if (playStatus == PlayClassMediaService.completion) {
                    //播放停止，点击播放
                    AudioMessage audioMessage = application.getAudioMessage();//音频播放实体
                    // This branch assumes an AudioMessage with AudioInfo is present whenever the
                    // status is 6. An empty audio URL sends nothing.
                    if (!TextUtils.isEmpty((audioMessage.getAudioInfo().getAudiourl()))) {
                        EventMessage message1 = new EventMessage("com.tiziread.play.music", audioMessage);
                        EventBus.getDefault().post(message1);
                    }
                } else {
                    //播放中，点击暂停
                    EventMessage message11 = new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(message11);
                }
                break;
            case R.id.linaer_playercontrol:
                // Tapping the audio row opens course detail for course audio (isISEC) and
                // PlayActivity with the track UUID otherwise. Nothing happens when no AudioMessage
                // is held.
                if(application.getAudioMessage()!=null) {
                    if (application.isISEC()) {
                        ExcellentDetailActivity.startExcellentDetail(this, application.getAudioMessage().getAudioInfo().getCourseid());
                    } else {
                        Intent intent1 = new Intent(this, PlayActivity.class);
                        intent1.putExtra(Constants.UUID, application.getAudioMessage().getAudioInfo().getUUID());
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.linaer_videocontrol:
                // The video row keeps no copy of the entry it shows. It queries the server again
                // and opens PlayActivity for the first entry's course UUID, passing the current
                // global video flag.
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").querycourseLists(1, 1, SPUtils.getData(this, Constants.USERID)), new Callback<HistoryListBean>() {
                    @Override
                    public void onError(Throwable errer) {
                        LogUtils.d(errer.getMessage());
                    }

                    @Override
                    public void onSuccess(HistoryListBean beans) {
                        LogUtils.d(new Gson().toJson(beans));
                        if (beans.getData() != null && beans.getData().size() > 0) {
                            Intent intent1 = new Intent(BaseActivity3.this, PlayActivity.class);
                            intent1.putExtra(Constants.UUID, beans.getData().get(0).getCourse_uuid());
                            intent1.putExtra("video", Constants.playVideo);
                            startActivity(intent1);
                        }
                    }
                });
                break;
        }
    }

    private void doAudioReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Only these nine actions are forwarded. Each one becomes a Message whose obj is the
        // Intent itself, and Viewhandler branches on that Intent's action. The what value 0 is not
        // read.
        if (action.equals("com.tiziread.null.music") ||action .equals("com.tiziread.init.music")
                ||action  .equals("com.tiziread.complet.music")||action  .equals("com.tiziread.service.seekto.music")||
                action .equals("com.tiziread.service.play.music")
                || action  .equals("com.tiziread.service.resume.music")
                || action.equals("com.tiziread.service.pause.music")
                || action .equals("com.tiziread.service.playing.music")
                || action.equals("com.tiziread.service.playerror.music")
        ) {
            // Posting through Viewhandler moves the work from the AsyncTask's background thread
            // back onto the main thread. The bar's views must not be touched directly here.
            Message msg = new Message();
            msg.obj = intent;//播放实体
            msg.what = 0;
            Viewhandler.sendMessage(msg);
        }

    }

    /**
     * 监听广播接收器
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Each broadcast starts a new AsyncTask whose only work is forwarding to
            // doAudioReceive. The string argument is unused and the result is always null.
            new AsyncTask<String, Integer, String>() {
                @Override
                protected String doInBackground(String... values) {
                    doAudioReceive(context, intent);
                    return null;
                }
            }.execute("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the clipboard 2000 ms after every resume, so clipboard work runs after the screen
        // is up. The flag below is set true on resume.
        new Handler().postDelayed(this::DoCoPy,2000);
        if (!isForeground) {
            isForeground = true;
        }
    }

    /**
     * Handles shared clipboard text that contains the marker string. A signed-in user goes
     * straight to mActivity_818 with the user id decoded from the text. Otherwise the text is
     * saved under "STRCOPY" and the login screen opens. On a later resume with an empty clipboard,
     * the saved text is used once a user id exists and is then cleared. Any exception, such as
     * text under 20 characters or a bad payload, ends the method silently.
     */
    private void DoCoPy() {
        try {
            if (!TextUtils.isEmpty(AppUtils.getCopy(this))) {
                String copyText = AppUtils.getCopy(this);
                // Matched with contains, so the marker may appear anywhere in the text. The
                // decoding below, however, always skips a fixed 20 characters.
                if (copyText.contains("dGl6aVJlYWRGb3I4MTg=")) {

                    if (UseridIsEmpty()) {
                        // Drops the first 20 characters, the length of the marker, then decodes
                        // the rest as Base64 and parses it as JSON. The clipboard is cleared
                        // before navigating so the same text does not trigger again on the next
                        // resume.
                        Base64_818Bean jsonBean = new Gson().fromJson(Base64Utils.decodeToString(AppUtils.getCopy(this).substring(20)), Base64_818Bean.class);
                        AppUtils.clearClipboard(this);
                        mActivity_818.StartActivity(this,jsonBean.getUserId());
                    } else {
                        // A signed-out user's text is kept in preferences before the clipboard is
                        // cleared, so it survives the trip through LoginActivity.
                        AppUtils.clearClipboard(this);
                        SPUtils.setData(this, "STRCOPY", copyText);
                        AppUtils.clearClipboard(this);
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            } else {
                // Reached only when the clipboard is empty. The pending text is consumed only
                // after a user id exists, and it is cleared only after mActivity_818 has been
                // started.
                if (!TextUtils.isEmpty(SPUtils.getData(this, "STRCOPY"))   ) {
                    if (SPUtils.getData(this, "STRCOPY").contains("dGl6aVJlYWRGb3I4MTg=")) {
                        if (UseridIsEmpty()) {
                            Base64_818Bean jsonBean = new Gson().fromJson(Base64Utils.decodeToString(SPUtils.getData(this, "STRCOPY").substring(20)), Base64_818Bean.class);
                            mActivity_818.StartActivity(this,jsonBean.getUserId());
                            SPUtils.setData(this, "STRCOPY", null);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 在此添加layout布局
     */
    protected abstract int setLayoutId();

    /**
     * 获取沉浸式状态栏的开关
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 在此进行初始化数据操作
     */
    protected void initData() {
    }

    /**
     * 在此进行view的相关操作
     */
    protected void initView() {
    }

    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Progress messages still queued for the dialog
        // handler are then dropped, and the handler is set to null, so the later loading-view
        // calls become no-ops.
        unregisterReceiver(musicServiceBroadcastReceiver);
        unbinder.unbind();
        imm = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (mHandler != null) {
            mHandler.removeMessages(DISMISS);
            mHandler.removeMessages(SHOW);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Returns true when a non-empty user id is stored in preferences. Every caller here uses it to
     * mean that a user is signed in.
     */
    public boolean UseridIsEmpty() {
        return !TextUtils.isEmpty(SPUtils.getData(this, Constants.USERID));
    }

    /**
     * Does not show the dialog directly. It posts SHOW so the dialog opens on the main looper, and
     * the flag is passed to setTouchAble. It does nothing once onDestroy has cleared mHandler.
     */
    protected void showLoadingView(boolean isFinishOnTouch) {
        if (mHandler != null && !isShowingLoadingView()) {
            Message am = mHandler.obtainMessage(SHOW, isFinishOnTouch);
            mHandler.sendMessage(am);
        }
    }

    /**
     * The no-argument form always passes true.
     */
    protected void showLoadingView() {
        if (!isShowingLoadingView()) {
            showLoadingView(true);
        }
    }

    /**
     * Posts DISMISS even when nothing is showing. The handler checks isShowing itself.
     */
    protected void dismissLoadingView() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(DISMISS);
        }
    }

    /**
     * Returns false once onDestroy has set progressDialog to null.
     */
    protected boolean isShowingLoadingView() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        }
        return false;
    }

    public ProgressDialog showProgress(String title, String msg) {
        return showProgress(title, msg, -1);
    }

    /**
     * Creates one ProgressDialog lazily and reuses it on later calls. A theme id of 0 or less,
     * including the -1 from the two-argument form, uses the default theme. A blank title leaves
     * any earlier title in place, while the message is always replaced.
     */
    public ProgressDialog showProgress(String title, String msg, int themId) {
        if (mProgressDialog == null) {
            if (themId > 0) {
                mProgressDialog = new ProgressDialog(this, themId);
            } else {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setIndeterminate(true);
        }
        if (!TextUtils.isEmpty(title)) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();

        return mProgressDialog;
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showProgress reuses it.
     */
    public void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish, while getCurrentFocus can still return the
        // focused view.
        super.finish();
        hideSoftKeyBoard();

    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // The InputMethodManager is fetched once and cached in imm. onDestroy sets imm to null. If
        // no view has focus, nothing happens.
        View localView = getCurrentFocus();
        if (this.imm == null) {
            this.imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if ((localView != null) && (this.imm != null)) {
            this.imm.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Nothing is sent when AppUtils.isInteger_32 accepts the UUID. Otherwise the progress (in
     * seconds, from Viewhandler) is posted, and only after it succeeds does addRecorder post the
     * listening time.
     */
    public void addRelation(String UUID, String time, int state) {
        LogUtils.d(UUID);
        LogUtils.d(time);
        if (!AppUtils.isInteger_32(UUID)) {
            LogUtils.d(time + "====");
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").addRelation(UUID, SPUtils.getData(this, Constants.USERID), time), new Callback<TextBean>() {
                @Override
                public void onError(Throwable errer) {
                    LogUtils.d(errer.getMessage());
                }

                @Override
                public void onSuccess(TextBean beans) {
                    LogUtils.d(new Gson().toJson(beans));
                    addRecorder(UUID, time);
                }
            });
            // A state of 1 also sends addUserBags with the fixed value "1". This request is
            // started independently of the relation call and does not wait for it.
            if (state == 1) {
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").addUserBags(UUID, "1", SPUtils.getData(this, Constants.USERID)), new Callback<BaseBean>() {
                    @Override
                    public void onError(Throwable errer) {
                        LogUtils.d(errer.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean beans) {
                        LogUtils.d(new Gson().toJson(beans));
                    }
                });
            }
        }
    }

    /**
     * Sends course-audio progress for the given audio and course ids under the stored user id.
     * Results and errors are only logged.
     */
    public void addExcellentCourseRelation(String audioid, String courseid, String progresstime) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").addUserFine(audioid, courseid, progresstime, SPUtils.getData(this, Constants.USERID)), new Callback<DataBean>() {
            @Override
            public void onError(Throwable errer) {
                LogUtils.d(errer.getMessage());
            }

            @Override
            public void onSuccess(DataBean beans) {
                LogUtils.d(new Gson().toJson(beans));
            }
        });
    }

    /**
     * Sends the time elapsed since the Application's play start time and then moves the start to
     * now, so consecutive reports do not overlap. For example, a start of "1000" and a now of 1600
     * sends "600" and stores "1600". A blank start time or a non-positive difference sends
     * nothing.
     */
    public void addRecorder(String UUID, String time) {
        if (!AppUtils.isInteger_32(UUID) && !TextUtils.isEmpty(application.getPlayStartTime()) && DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime()) > 0) {
            String playTime = (DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime())) + "";
            application.setPlayStartTime((DateUtils.getTime(DateUtils.getNow())) + "");
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api-server.example:8080").addRecord(UUID, SPUtils.getData(this, Constants.USERID), playTime), new Callback<TextBean>() {
                @Override
                public void onError(Throwable errer) {
                    LogUtils.d(errer.getMessage());
                }

                @Override
                public void onSuccess(TextBean beans) {
                    LogUtils.d(new Gson().toJson(beans));
                }
            });
        }
    }

    /**
     * 判断app是否在前台
     * @return
     */
    public boolean isAppOnForeground() {
        // Scans the running processes for one whose name equals this package and whose importance
        // is IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // While Constants.HAVE_VOLUME is false, both volume keys post the same "VOLUE"
                // event and return true, which consumes the key so the default volume handling
                // does not run. When it is true, the keys are handled normally.
                if (Constants.HAVE_VOLUME == false) {
                    EventMessage message1 = new EventMessage("com.tiziread.VOLUE.music");
                    EventBus.getDefault().post(message1);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (Constants.HAVE_VOLUME == false) {
                    EventMessage message1 = new EventMessage("com.tiziread.VOLUE.music");
                    EventBus.getDefault().post(message1);
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Returns the screen height minus half of it, which rounds odd heights up. For example, 1921
     * pixels gives 1921 - 960 = 961.
     */
    protected int getPeekHeight() {
        int height = getResources().getDisplayMetrics().heightPixels;
        //设置弹窗高度为屏幕高度的一半
        return height - height / 2;
    }

    /**
     * Builds a new sheet on every tap of the playlist button, backed by the Application's list of
     * AudioMessages, with the current position preselected.
     */
    private void showSheetDialog() {
        View layout = View.inflate(this, R.layout.dialog_excellentcourselist_bottomsheet, null);
        recycler_bottomsheet = (RecyclerView)layout. findViewById(R.id.recycler_bottomsheet);
        recycler_bottomsheet.setLayoutManager(new LinearLayoutManager(this));
        bottomsheet_adapter = new Recycler_BaseExcellentCourseList_Bottomsheet_Adapter(R.layout.item_dialog_excellentcourselist_bottomsheet, application.getAudioMessages());
        // A tap is ignored when nothing is playing or when the tapped item has the same UUID as
        // the current track. Only a different track moves the selection and starts playback.
        bottomsheet_adapter.setOnItemClickListener(   (adapter, view, position) -> {
            if(application.getAudioMessage()!=null&&application.getAudioMessage().getAudioInfo()!=null) {
                if (!application.getAudioMessage().getAudioInfo().getUUID().equals(application.getAudioMessages().get(position).getAudioInfo().getUUID())) {
                    bottomsheet_adapter.select(position);
                    bottomsheet_adapter.notifyDataSetChanged();
                    PlayMedia(application.getAudioMessages().get(position), position);
                }
            }
        });
        bottomsheet_adapter.select(application.getCurrentPosition());
        recycler_bottomsheet.setAdapter(bottomsheet_adapter);
        bottomSheetDialog = new BottomSheetDialog(this, com.tz.tiziread.R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(layout);
        // The behavior is looked up on the layout's parent, which exists only after setContentView
        // has placed the layout inside the dialog, so this must stay after that call.
        mDialogBehavior = BottomSheetBehavior.from((View) layout.getParent());
        mDialogBehavior.setPeekHeight(getPeekHeight());
        bottomSheetDialog.show();
    }


    /**
     * Updates the Application before posting the play event, so the new position, the course flag
     * and the AudioMessage, with its progress reset to 0, are already in place for anything that
     * reacts to the event.
     */
    private void PlayMedia(AudioMessage audioMessage, int position) {
        LogUtils.d(position + "");
        application.setCurrentPosition(position);
        application.setISEC(true);
        audioMessage.setPlayProgress(0);
        application.setAudioMessage(audioMessage);
        LogUtils.d(new Gson().toJson(audioMessage));
        EventMessage message1 = new EventMessage("com.tiziread.play.music", audioMessage);
        EventBus.getDefault().post(message1);
    }



}
