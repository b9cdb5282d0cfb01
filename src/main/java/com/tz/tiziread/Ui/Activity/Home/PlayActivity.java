/*
 * Plays one course's audio and/or video in a tabbed pager. initData reads the course id and a
 * video flag from the intent, starts PlayClassMediaService if it is not running, and requests the
 * course detail and the share posters. When the detail arrives, initTabLayout builds one or two
 * fragments, depending on which media URLs are non-empty, and wires them to the TabLayout and
 * SlidViewpager. Every onResume refreshes the bottom VIP bar and asks the server for the device
 * state; a "0.0" reply saves listening progress, stops audio, clears preferences and opens
 * LoginActivity. Playback state is shared through the Application singleton, and EventBus stays
 * registered from onStart to onDestroy so that share events award points.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ServiceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.PoastPageBean;
import com.tz.tiziread.Bean.ReadingInterPointDetailData;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Play.PlayMediaFragment;
import com.tz.tiziread.Ui.Fragment.Play.PlayVideoFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.MarqueeTextView;
import com.tz.tiziread.View.SharePopDialog_detail;
import com.tz.tiziread.View.SlidViewpager;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.text_title2)
    MarqueeTextView textTitle2;
    @BindView(R.id.viewpager)
    SlidViewpager viewpager;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_pay)
    ImageView textPay;
    @BindView(R.id.linea_isvip)
    LinearLayout lineaIsvip;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Copied from the detail response in initTabLayout. onConfigurationChanged and onKeyDown read
     * it later to decide whether the tab strip shows and which page holds the video.
     */
    private String VoiceUrl;
    private String VideoUrl;
    AVLoadingIndicatorView avi;
    RelativeLayout loadingView;

    /**
     * Course id taken from the intent under Constants.UUID. Every request and every fragment
     * argument uses it; getStringExtra gives null when the extra is absent.
     */
    private String UUid = "";
    /**
     * When true, the pager moves to page 1 once the tabs are built.
     */
    private boolean isVideo = false;
    /**
     * Replaced by the detail response. getPointData reads the course name, content and image from
     * it, so a share before the detail arrives sees this default-constructed bean.
     */
    private ClassDetailBean classDetailBean = new ClassDetailBean();

    private Application application;
    private FragmentAdapter adapter;
    /**
     * Holds the isAudition value of the detail response. Each fragment receives it under the
     * "from" argument, or "1" when it is empty.
     */
    private String from;

    /**
     * Created during activity construction, so the delayed loading-hide runnable it posts runs on
     * the main thread.
     */
    Handler handler = new Handler();

    /**
     * Filled in place by getPostData and passed to SharePopDialog_detail when sharing. It stays
     * empty until the poster request succeeds.
     */
    List<PoastPageBean.DataBean> pageBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        application = Application.getInstance();

        Intent intent = getIntent();
        UUid = intent.getStringExtra(Constants.UUID);
        isVideo = intent.getBooleanExtra("video", false);

        startMusicService();
        getData(UUid);
        getPostData(UUid);
    }

    /**
     * 开启Service播放音乐
     */
    private void startMusicService() {
        // Play status is reset to 0 only when the service is freshly started, so reopening this
        // screen while the service runs keeps the current state.
        if (!ServiceUtils.isServiceRunning(PlayClassMediaService.class.getName())) {

            //记录播放状态
            application.setPlayStatus(PlayClassMediaService.idle);

            Intent intent = new Intent(this, PlayClassMediaService.class);
            // On Android 8.0 (API 26) and later the service is launched with
            // startForegroundService; older versions use startService.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // 设置窗口背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The loading views are not among the @BindView fields, so they are looked up by hand
        // here.
        avi = (com.wang.avi.AVLoadingIndicatorView) findViewById(R.id.avi);
        loadingView = findViewById(R.id.loading_view);

        ImmersionBar.setTitleBar(this, linearTop);

        textTitle2.setText("");

        //设置动画
        if (avi != null) {

            avi.setIndicator("BallClipRotateMultipleIndicator");
            // The loading overlay is hidden after a fixed 3000 ms, whether or not the detail
            // request has finished.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (avi != null) {
                        avi.setVisibility(View.GONE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        }
    }

    /**
     * Picks one of four layouts from the two URLs. With both URLs there are two pages, audio then
     * video, and the tab strip shows; with voice only there is one PlayMediaFragment; with video
     * only there is one PlayVideoFragment; with neither a toast shows and the activity finishes.
     * For example, voice "a.mp3" and video "" take the second branch, giving one audio title, one
     * fragment and a hidden strip.
     */
    private void initTabLayout(ClassDetailBean bean) {

        textTitle2.setText(bean.getData().getCourseName());

        List<String> list = new ArrayList<>();
        List<Fragment> list1 = new ArrayList<>();

        VoiceUrl = bean.getData().getVoiceUrl();
        VideoUrl = bean.getData().getVedioUrl();

        //音频和视频都有
        if (!TextUtils.isEmpty(bean.getData().getVoiceUrl()) && !TextUtils.isEmpty(bean.getData().getVedioUrl())) {

            list1.clear();
            tablayout.setVisibility(View.VISIBLE);

            list.add("音频");
            list.add("视频");
            PlayMediaFragment OneFragment = new PlayMediaFragment();
            PlayVideoFragment TwoFragment = new PlayVideoFragment();

            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);

            Bundle bundle2 = new Bundle();
            bundle2.putString("UUid", UUid);

            // Each fragment gets its own Bundle holding UUid and from, with "1" used when from is
            // null or empty.
            if (from != null && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
                bundle2.putString("from", from);
            } else {
                bundle.putString("from", "1");
                bundle2.putString("from", "1");
            }

            OneFragment.setArguments(bundle);
            TwoFragment.setArguments(bundle2);

            if (!OneFragment.isAdded()) {
                list1.add(OneFragment);
            }

            if (!TwoFragment.isAdded()) {
                list1.add(TwoFragment);
            }

        } else if (!TextUtils.isEmpty(bean.getData().getVoiceUrl())) {
            list1.clear();

            tablayout.setVisibility(View.GONE);

            list.add("音频");
            PlayMediaFragment OneFragment = new PlayMediaFragment();

            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);

            if (from != null && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            } else {
                bundle.putString("from", "1");
            }

            OneFragment.setArguments(bundle);

            if (!OneFragment.isAdded()) {
                list1.add(OneFragment);
            }

        } else if (!TextUtils.isEmpty(bean.getData().getVedioUrl())) {
            list1.clear();
            list.add("视频");
            tablayout.setVisibility(View.GONE);

            PlayVideoFragment OneFragment = new PlayVideoFragment();

            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);

            if (from != null && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            } else {
                bundle.putString("from", "1");
            }

            OneFragment.setArguments(bundle);

            if (!OneFragment.isAdded()) {
                list1.add(OneFragment);
            }


            // In the video-only case, audio left from another course is silenced. Status 3 or 4
            // posts a pause event; any other status stops audio through a broadcast plus an
            // EventBus message.
            final AudioMessage audioMessage = application.getAudioMessage();
            if (audioMessage != null && audioMessage.getAudioInfo() != null) {

                if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {

                    com.tz.tiziread.Bean.EventMessage eventMessage1 = new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(eventMessage1);
                } else {

                    //发送Boardcast关闭音频播放服务
                    Intent intent = new Intent("com.tiziread.null.music");
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach receivers in
                    // packages that are in the stopped state.
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);

                    //发送EventBus关闭应用内音频控件
                    com.tz.tiziread.Bean.EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(eventMessage);
                }
            }

        } else {

            ToastUtil.show(PlayActivity.this, "暂无内容");
            this.finish();
        }

        for (int i = 0; i < list.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(list.get(i)));
        }
        tablayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager runs before setAdapter; TabLayout listens for the adapter being set
        // and refills its tabs from the adapter's page titles.
        tablayout.setupWithViewPager(viewpager);


        // Page order follows list1. The video fragment, when there is one, is the last page, and
        // later casts of adapter.getItem rely on this.
        adapter = new FragmentAdapter(getSupportFragmentManager(), list, list1);
        //缓存fragment
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing the audio tab records 1 in Application and pauses the video fragment at
                // index 1; choosing any other tab records 2.
                if (tab.getPosition() == 0) {

                    application.setPlayTabSelect(1);

                    PlayVideoFragment videoFragment = (PlayVideoFragment) adapter.getItem(1);
                    videoFragment.pause();


                } else {

                    application.setPlayTabSelect(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }

        });

        // With a single page, ViewPager clamps index 1 down to the last page, so the one existing
        // page stays shown.
        if (isVideo) {
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the stored Constants.isAcitve value is "1", the bottom purchase bar is hidden and
        // no request is made. Otherwise the bar shows and its text depends on the login-day count:
        // 8 gives the first message, and 7 or less gives the second.
        if (SPUtils.getData(PlayActivity.this, Constants.isAcitve).equals("1")) {

            linearBottom.setVisibility(View.GONE);

        } else {

            linearBottom.setVisibility(View.VISIBLE);

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                    .findUserLoginDay(SPUtils.getData(PlayActivity.this, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(FindUserLoginDaysBean findUserLoginDaysBean) {

                    LogUtils.d(new Gson().toJson(findUserLoginDaysBean));

                    if (findUserLoginDaysBean.getData() > 7) {
                        textPrice.setText("仅可播放限免听书 开通梯子约读VIP畅听全场");
                    } else {
                        textPrice.setText("7天会员体验中 开通梯子约读VIP畅听全场");
                    }
                }
            });
        }

        // The device check runs on every resume, not only the first one.
        queryMechineState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.text_pay})
    public void onViewClicked(View view) {

        // Repeated taps within AppUtils' fast-click window are ignored.
        if (AppUtils.isFastClick()) {

            return;
        }

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_back:

                PlayActivity.this.finish();
                break;

            case R.id.img_share:

                // Share and the VIP screen go ahead only when UseridIsEmpty() returns true;
                // otherwise LoginActivity opens.
                if (UseridIsEmpty()) {

                    if (Build.VERSION.SDK_INT >= 23) {

                        String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        for (int i = 0; i < mPermissionList.length; i++) {
                            if (PlayActivity.this.checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {

                                // After asking for storage permission with request code 101, the
                                // method returns, so this tap does not open the share dialog.
                                PlayActivity.this.requestPermissions(mPermissionList, 101);
                                return;
                            }
                        }
                    }

                    try {
                        getPointData();
                    } catch (Exception e) {
                        LogUtils.d(e.getMessage().toString());
                        e.printStackTrace();
                    }

                } else {

                    intent.setClass(PlayActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.text_pay:

                if (UseridIsEmpty()) {

                    intent.setClass(PlayActivity.this, VipActivity.class);
                } else {

                    intent.setClass(PlayActivity.this, LoginActivity.class);
                }

                startActivity(intent);
                break;
        }
    }

    /**
     * 获得奖励规则 再显示对话框
     */
    private void getPointData() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .ReadingIntegraRulequeryData(SPUtils.getData(PlayActivity.this, Constants.USERID)), new Callback<ReadingInterPointDetailData>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(ReadingInterPointDetailData bean) {

                LogUtils.d(new Gson().toJson(bean));

                // The cover image form of the dialog is used only when the course has a non-empty
                // voice image, which is added to a media base path; otherwise the constructor
                // without an image is used.
                if (!TextUtils.isEmpty(classDetailBean.getData().getVoiceImage())) {

                    new SharePopDialog_detail(classDetailBean.getData().getCourseName(),
                            "https://share.example/detail.html?id=" + UUid,
                            classDetailBean.getData().getContent(),
                            "https://media.example/" + classDetailBean.getData().getVoiceImage(),
                            pageBeanList,
                            bean.getData().getNowNum() + "",
                            bean.getData().getNumLimit() + "",
                            bean.getData().getRule() + "")
                            .showDialog(PlayActivity.this);
                } else {

                    new SharePopDialog_detail(classDetailBean.getData().getCourseName(),
                            "https://share.example/detail.html?id=" + UUid,
                            classDetailBean.getData().getContent(), pageBeanList,
                            bean.getData().getNowNum() + "",
                            bean.getData().getNumLimit() + "",
                            bean.getData().getRule() + "")
                            .showDialog(PlayActivity.this);
                }
            }
        });
    }

    /**
     * 获取课程详情
     */
    private void getData(String uuid) {

        String id = "";
        if (!TextUtils.isEmpty(SPUtils.getData(PlayActivity.this, Constants.USERID))) {

            id = SPUtils.getData(PlayActivity.this, Constants.USERID);
        }
        LogUtils.d(uuid);
        if (!AppUtils.isInteger_32(uuid)) {
            imgShare.setVisibility(View.VISIBLE);

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryDetail(uuid, id), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {

                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean bean) {

                    LogUtils.d(new Gson().toJson(bean));

                    // from must be set before initTabLayout runs, because initTabLayout copies it
                    // into the fragment arguments.
                    from = bean.getData().getIsAudition();
                    classDetailBean = bean;
                    initTabLayout(bean);

                }

            });
        } else {

            imgShare.setVisibility(View.GONE);

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findByIdApp(uuid), new Callback<ClassDetailBean>() {

                @Override
                public void onError(Throwable e) {

                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean bean) {

                    LogUtils.d(new Gson().toJson(bean));

                    from = bean.getData().getIsAudition();
                    classDetailBean = bean;

                    initTabLayout(bean);
                }

            });
        }
    }

    /**
     * 获得分享海报
     */
    private void getPostData(String uuid) {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryPoster(uuid), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                // The reply is read as a plain Object, then re-serialized and wrapped in a "data"
                // key so Gson can map the bare array onto PoastPageBean. For example, [{…},{…}]
                // becomes {"data":[{…},{…}]}, which gives two DataBean items.
                PoastPageBean poastPageBean = new Gson().fromJson("{\"data\":" + new Gson().toJson(o) + "}", PoastPageBean.class);

                if (poastPageBean.getData().size() == 0) {
                    // Both branches clear the list; because the field object is kept and only
                    // refilled, later share dialogs always receive the same list object.
                    pageBeanList.clear();
                } else {
                    pageBeanList.clear();
                    pageBeanList.addAll(poastPageBean.getData());
                }
            }
        });
    }

    /**
     * 判断设备状态
     */
    private void queryMechineState() {

        String deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .queryStatus(deviceId, SPUtils.getData(PlayActivity.this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {

                // Gson reads an untyped JSON number as a Double, so a reply of 0 serializes as
                // "0.0" and starts the logout path; a reply of 1 gives "1.0" and nothing happens.
                if (new Gson().toJson(o).equals("0.0")) {

                    ToastUtil.show(PlayActivity.this, "已有设备登录该账号请重新登录");

                    AudioMessage audioMessage = application.getAudioMessage();

                    //记录听单
                    if (audioMessage != null) {

                        if (audioMessage.getAudioInfo() != null) {

                            addRelation(audioMessage.getPlayProgress() / 1000 + "");

                            // An audiostate of 1 also calls UpdateBagState.
                            if (audioMessage.getAudioInfo().getAudiostate() == 1) {

                                // 记录听单包完成
                                UpdateBagState();
                            }
                        } else {

                            if (application.getPlayStatus() == PlayClassMediaService.started && adapter != null && !TextUtils.isEmpty(VideoUrl)) {

                                PlayVideoFragment video = (PlayVideoFragment) adapter.getItem(adapter.getCount() - 1);
                                addRelation(video.getCurrentTime() / 1000 + "");
                            }
                        }
                    } else {

                        if (application.getPlayStatus() == PlayClassMediaService.started && adapter != null && !TextUtils.isEmpty(VideoUrl)) {

                            PlayVideoFragment video = (PlayVideoFragment) adapter.getItem(adapter.getCount() - 1);
                            addRelation(video.getCurrentTime() / 1000 + "");
                        }
                    }

                    //发送Boardcast关闭音频播放服务
                    Intent intent = new Intent("com.tiziread.null.music");
                    // Playback is stopped in two ways: the broadcast reaches the service, and the
                    // EventBus message reaches the in-app audio widgets.
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);

                    //发送EventBus关闭应用内音频控件
                    com.tz.tiziread.Bean.EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(eventMessage);

                    // The requests above read USERID from preferences while they are being built,
                    // which happens before the clear on the next lines.
                    LogUtils.d(new Gson().toJson(audioMessage));

                    SPUtils.clear(PlayActivity.this);
                    SPUtils.setData(PlayActivity.this, "isfirst", "yes");

                    //跳转登陆界面
                    Intent intent_new = new Intent();
                    intent_new.setClass(PlayActivity.this, LoginActivity.class);
                    startActivity(intent_new);
                    PlayActivity.this.finish();
                }
            }
        });
    }

    // 记录听单
    private void addRelation(String playtime) {

        if (!AppUtils.isInteger_32(UUid)) {

            LogUtils.d(playtime + "====");

            addRecorder("");

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                    .addRelation(UUid, SPUtils.getData(PlayActivity.this, Constants.USERID), playtime), new Callback<TextBean>() {
                @Override
                public void onError(Throwable e) {

                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(TextBean textBean) {
                    LogUtils.d(new Gson().toJson(textBean));
                }

            });
        }
    }

    /**
     * Sends "1" for this course and user through addUserBags, under the same UUid check as
     * addRelation.
     */
    private void UpdateBagState() {

        if (!AppUtils.isInteger_32(UUid)) {

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                    .addUserBags(UUid, "1", SPUtils.getData(PlayActivity.this, Constants.USERID)), new Callback<BaseBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(BaseBean baseBean) {

                    LogUtils.d(new Gson().toJson(baseBean));
                }
            });
        }
    }

    //记录播放时长
    private void addRecorder(String duraction) {

        if (!AppUtils.isInteger_32(UUid) && !TextUtils.isEmpty(application.getPlayStartTime())) {

            if (DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime()) > 0) {

                duraction = (DateUtils.getTime(DateUtils.getNow()) - Long.parseLong(application.getPlayStartTime())) + "";

                //重置播放开始时间
                application.setPlayStartTime((DateUtils.getTime(DateUtils.getNow())) + "");

                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                        .addRecord(UUid, SPUtils.getData(PlayActivity.this, Constants.USERID), duraction), new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());

                    }

                    @Override
                    public void onSuccess(TextBean textBean) {
                        LogUtils.d(new Gson().toJson(textBean));
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread. Because unregistering happens in onDestroy and not in onStop, share
     * events posted while the activity is in the background still arrive here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {

        if (msg.getType().equals(Constants.EVENT_Share)) {

            addIntegra();
        }
    }

    /**
     * An empty reply shows nothing. "0" shows the daily-limit toast, and any other value is shown
     * as the points gained.
     */
    private void addIntegra() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .addIntegra(SPUtils.getData(PlayActivity.this, Constants.USERID)), new Callback<String>() {
            @Override
            public void onError(Throwable e) {

                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {

                if (!TextUtils.isEmpty(s)) {

                    if (s.equals("0")) {

                        ToastUtil.show(PlayActivity.this, "分享成功！  今日分享积分已达上限");
                    } else {

                        ToastUtil.show(PlayActivity.this, "分享成功！  积分 +" + s);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws when a subscriber is
        // registered twice; this check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * In portrait, the tab strip comes back only when both URLs exist, the same rule initTabLayout
     * uses, and the top bar shows. In landscape, both are hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            //竖屏

            if (!TextUtils.isEmpty(VoiceUrl) && !TextUtils.isEmpty(VideoUrl)) {

                tablayout.setVisibility(View.VISIBLE);
            } else {

                tablayout.setVisibility(View.GONE);
            }

            linearTop.setVisibility(View.VISIBLE);


        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //横屏

            tablayout.setVisibility(View.GONE);

            linearTop.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the back key on key-down. With two pages, the video fragment at index 1 decides.
     * With one page, an empty VideoUrl means audio only, so the activity finishes; otherwise index
     * 0 is the video fragment and decides. The activity finishes only when that fragment is not in
     * AliyunScreenMode.Full, and it always finishes when the adapter is still null because no
     * detail has arrived.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (adapter != null) {

                        if (adapter.getCount() == 2) {
                            PlayVideoFragment videoFragment = (PlayVideoFragment) adapter.getItem(1);
                            if (videoFragment.getScreenMode() != AliyunScreenMode.Full) {

                                PlayActivity.this.finish();
                            }
                        } else {

                            if (TextUtils.isEmpty(VideoUrl)) {

                                PlayActivity.this.finish();
                            } else {

                                PlayVideoFragment videoFragment = (PlayVideoFragment) adapter.getItem(0);
                                if (videoFragment.getScreenMode() != AliyunScreenMode.Full) {

                                    PlayActivity.this.finish();
                                }
                            }
                        }
                    } else {

                        PlayActivity.this.finish();
                    }

                    // Returning true consumes the key-down event, so super.onKeyDown does not run
                    // for it, even when the activity did not finish.
                    return true;
                }
        }

        // Other keys, and back events other than key-down, reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
