/*
 * Plays one course as audio, video or both, depending on which URLs the detail response carries.
 * initData starts the playback service if it is not running, then fires the detail and poster
 * requests. The detail callback stores the result and calls initTabLayout, which puts one or two
 * fragments into the ViewPager, with audio always first. Tab selection, the back key and
 * orientation changes all rely on that fragment order and on the saved VoiceUrl and VideoUrl.
 * Sharing loads point rules and then opens a dialog built from the stored detail and poster list;
 * a share event arriving over EventBus then requests points.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.app.ActivityManager;
import android.content.Context;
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.PoastPageBean;
import com.tz.tiziread.Bean.ReadingInterPointDetailData;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.ExcellentPlay.ExcellentPlayMediaFragment;
import com.tz.tiziread.Ui.Fragment.ExcellentPlay.ExcellentPlayVideoFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.MarqueeTextView;
import com.tz.tiziread.View.SharePopDialog_excellentdetail;
import com.tz.tiziread.View.SlidViewpager;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExcellentPlayActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    SlidViewpager viewpager;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.img_share)
    ImageView imgShare;
    /**
     * Course id taken from the launching Intent. It is sent to every request, passed to each
     * fragment, and tested with AppUtils.isInteger_32 to decide whether the share icon and bottom
     * bar appear.
     */
    private String UUid = "";
    /**
     * Starts as an empty bean and is replaced once the detail request succeeds. The share dialog
     * reads it, so a share opened before that response arrives sees the empty instance.
     */
    private ClassDetailBean classDetailBean = new ClassDetailBean();
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;

    @BindView(R.id.text_title2)
    MarqueeTextView textTitle2;  //视频标题
    /**
     * Taken from getIsAudition in the detail response before initTabLayout runs. When it is null
     * or empty, the fragments receive "1" in its place.
     */
    private String from;
    private FragmentAdapter adapter;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Created on the UI thread here; it is used only to hide the loading overlay after a delay.
     */
    Handler handler = new Handler();
    RelativeLayout loadingView;
    AVLoadingIndicatorView avi;
    @BindView(R.id.text_pay)
    ImageView textPay;
    @BindView(R.id.linea_isvip)
    LinearLayout lineaIsvip;
    @BindView(R.id.text_price)
    TextView textPrice;
    /**
     * Poster list filled by getPostData and handed to the share dialog. It is cleared and refilled
     * in place, so it stays empty until that response arrives.
     */
    List<PoastPageBean.DataBean> pageBeanList = new ArrayList<>();
    private Application application;
    /**
     * Saved by initTabLayout so onConfigurationChanged and onKeyDown can tell, long after setup,
     * which media kinds the course has.
     */
    private String VoiceUrl;
    private String VideoUrl;


    /**
     * The detail and poster requests are asynchronous and independent, so their callbacks may
     * finish in either order. Only the detail callback builds the UI.
     */
    @Override
    protected void initData() {
        super.initData();
        application = Application.getInstance();
        UUid = getIntent().getStringExtra(Constants.UUID);
        startMusicService();
        getData(UUid);
        getPostData(UUid);
    }

    /**
     * Play status is reset to 0 only when a new service instance is started, so a service that is
     * already playing keeps its state. On API 26 and above startForegroundService is required to
     * start a service from the app.
     */
    private void startMusicService() {
        if (!isServiceRunning(PlayClassMediaService.class.getName())) {
            application.setPlayStatus(PlayClassMediaService.idle);
            Intent intent = new Intent(this, PlayClassMediaService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            // 没有启动
        }
    }


    /**
     * Finds a running service by comparing its exact class name. An empty list returns false right
     * away; otherwise the loop stops at the first match.
     */
    private boolean isServiceRunning(final String className) {
        boolean isRunning = false;
        ActivityManager activityManager =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds FLAG_DIM_BEHIND to this Activity's window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        avi = findViewById(R.id.avi);
        loadingView = findViewById(R.id.loading_view);
        ImmersionBar.setTitleBar(this, linearTop);
        textTitle2.setText("");
        if (null != avi) {
            avi.setIndicator("BallClipRotateMultipleIndicator");
            // Hides the spinner and its overlay a fixed 2000 ms after layout setup, whether or not
            // the detail request has returned. The null checks guard against views missing from
            // the layout.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != avi) {
                        avi.setVisibility(View.GONE);
                    }
                    if (null != loadingView) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }
    }

    /*
    voiceurl:音频
    vedioUrl:视频
    imageRul:分享图片
     */
    private void initTabLayout(final ClassDetailBean classDetailBean) {
        // Picks the page set from the two URLs. Both present: audio then video, with tabs shown.
        // Audio only or video only: one page, tabs hidden. Neither: a toast and finish(). For
        // example, an empty voice URL with a video URL takes the third branch, so the single page
        // at index 0 is the video fragment.
        textTitle2.setText(classDetailBean.getData().getCourseName());
        final List<String> list = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        VoiceUrl = classDetailBean.getData().getVoiceUrl();
        VideoUrl = classDetailBean.getData().getVedioUrl();
        if (!TextUtils.isEmpty(classDetailBean.getData().getVoiceUrl()) && !TextUtils.isEmpty(classDetailBean.getData().getVedioUrl())) {
            fragments.clear();
            tablayout.setVisibility(View.VISIBLE);
            list.add("音频");
            list.add("视频");
            ExcellentPlayMediaFragment excellentPlayMediaFragment = new ExcellentPlayMediaFragment();
            ExcellentPlayVideoFragment excellentPlayVideoFragment = new ExcellentPlayVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);
            Bundle video_bundle = new Bundle();
            video_bundle.putString("UUid", UUid);
            // Both fragments get the same UUid and the same from value, with "1" used when from is
            // null or empty.
            if (null != from && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
                video_bundle.putString("from", from);
            } else {
                bundle.putString("from", "1");
                video_bundle.putString("from", "1");
            }
            excellentPlayMediaFragment.setArguments(bundle);
            excellentPlayVideoFragment.setArguments(video_bundle);
            if (!excellentPlayMediaFragment.isAdded()) {
                fragments.add(excellentPlayMediaFragment);
            }
            if (!excellentPlayVideoFragment.isAdded()) {
                fragments.add(excellentPlayVideoFragment);
            }

        } else if (!TextUtils.isEmpty(classDetailBean.getData().getVoiceUrl())) {
            fragments.clear();
            tablayout.setVisibility(View.GONE);
            list.add("音频");
            ExcellentPlayMediaFragment excellentPlayMediaFragment = new ExcellentPlayMediaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);
            if (null != from && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            } else {
                bundle.putString("from", "1");
            }
            excellentPlayMediaFragment.setArguments(bundle);
            if (!excellentPlayMediaFragment.isAdded()) {
                fragments.add(excellentPlayMediaFragment);
            }

        } else if (!TextUtils.isEmpty(classDetailBean.getData().getVedioUrl())) {
            fragments.clear();
            list.add("视频");
            tablayout.setVisibility(View.GONE);
            ExcellentPlayVideoFragment excellentPlayVideoFragment = new ExcellentPlayVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("UUid", UUid);
            if (null != from && !TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            } else {
                bundle.putString("from", "1");
            }
            excellentPlayVideoFragment.setArguments(bundle);
            if (!excellentPlayVideoFragment.isAdded()) {
                fragments.add(excellentPlayVideoFragment);
            }

            // Entering a video-only course pauses or clears audio already handled by the service.
            // Status 3 or 4 sends a pause event. Any other status sends the "null.music" action
            // both as a broadcast and as an EventBus event.
            AudioMessage audioMessage = application.getAudioMessage();
            if (audioMessage != null && audioMessage.getAudioInfo() != null) {
                if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                    final EventMessage message = new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(message);
                } else {
                    Intent intent = new Intent("com.tiziread.null.music");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                    final EventMessage message = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(message);
                }

            }


        } else {
            // finish() does not return from this method, so the tab and adapter setup below still
            // runs, with empty lists.
            ToastUtil.show(this, "暂无内容");
            finish();
        }
        for (int i = 0; i < list.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(list.get(i)));
        }
        tablayout.setTabIndicatorFullWidth(false);
        // Titles and pages come from the same list order, so tab position 0 is always the first
        // fragment added above.
        tablayout.setupWithViewPager(viewpager);
        adapter = new FragmentAdapter(getSupportFragmentManager(), list, fragments);
        // With at most two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This listener only matters when both pages exist. Position 0 is audio, so the
                // video fragment at index 1 is paused. Any other position is video, so audio is
                // paused or cleared with the same status rule used for video-only courses.
                if (tab.getPosition() == 0) {
                    application.setPlayTabSelect(1);//音频
                    ((ExcellentPlayVideoFragment) adapter.getItem(1)).pause();
                } else {
                    // The tab choice is stored on the Application as 1 for audio and 2 for video,
                    // so other components can read which tab is shown.
                    application.setPlayTabSelect(2);//视频
                    final AudioMessage audioMessage = application.getAudioMessage();
                    if (audioMessage != null && audioMessage.getAudioInfo() != null) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                            final EventMessage message = new EventMessage("com.tiziread.pause.music");
                            EventBus.getDefault().post(message);
                        } else {
                            Intent intent = new Intent("com.tiziread.null.music");
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);
                            final EventMessage message = new EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(message);
                        }
                    }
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so the membership bar follows a state change made on another
        // screen, such as after returning from VipActivity. Only the stored value "1" hides it.
        if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
            lineaIsvip.setVisibility(View.GONE);
        } else {
            lineaIsvip.setVisibility(View.VISIBLE);
        }
        // The device check runs on every resume, so a takeover by another device is noticed
        // whenever the user returns to this screen.
        queryMechineState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.img_share, R.id.img_back, R.id.text_pay})
    public void onViewClicked(View view) {
        // Taps that AppUtils.isFastClick flags are dropped before any branch runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.img_share:
                // When UseridIsEmpty() returns true, sharing goes ahead; otherwise LoginActivity
                // opens. The same result decides whether the pay button opens VipActivity or
                // LoginActivity.
                if (UseridIsEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        final int REQUEST_EXTERNAL_STORAGE = 101;
                        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                            if (checkSelfPermission(PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                                // After requesting the missing permission the click returns at
                                // once, so getPointData does not run during this tap.
                                requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                return;
                            } else {
                                try {
                                    getPointData();
                                } catch (Exception e) {
                                    LogUtils.d(e.getMessage().toString());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        getPointData();
                    }
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.text_pay:
                if (UseridIsEmpty()) {
                    intent.setClass(this, VipActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    //获取积分
    private void getPointData() {
        // The share dialog is built only after the point rules arrive. The rules' current count,
        // limit and rule text are turned into strings by appending "".
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").ReadingIntegraRulequeryData(SPUtils.getData(ExcellentPlayActivity.this, Constants.USERID)), new Callback<ReadingInterPointDetailData>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(ReadingInterPointDetailData readingInterPointDetailData) {
                LogUtils.d(new Gson().toJson(readingInterPointDetailData));
                if (!TextUtils.isEmpty(classDetailBean.getData().getImageRul())) {
                    // The share link is built from UUid, and the title, content and image come
                    // from the stored classDetailBean. The dialog also receives whatever is in
                    // pageBeanList at that moment.
                    new SharePopDialog_excellentdetail(classDetailBean.getData().getCourseName(), "https://share.example/reader/readDetail.html?id=" + UUid, classDetailBean.getData().getContent(), "https://images.example/" + classDetailBean.getData().getImageRul(), pageBeanList, readingInterPointDetailData.getData().getNowNum() + "", readingInterPointDetailData.getData().getNumLimit() + "", readingInterPointDetailData.getData().getRule() + "").showDialog(ExcellentPlayActivity.this);
                } else {
                    new SharePopDialog_excellentdetail(classDetailBean.getData().getCourseName(), "https://share.example/reader/readDetail.html?id=" + UUid, classDetailBean.getData().getContent(), pageBeanList, readingInterPointDetailData.getData().getNowNum() + "", readingInterPointDetailData.getData().getNumLimit() + "", readingInterPointDetailData.getData().getRule() + "").showDialog(ExcellentPlayActivity.this);

                }
            }
        });

    }


    private void getData(String uuid) {
        String userid = "";
        // An empty stored user id is sent as an empty string.
        if (!TextUtils.isEmpty(SPUtils.getData(ExcellentPlayActivity.this, Constants.USERID))) {
            userid = SPUtils.getData(ExcellentPlayActivity.this, Constants.USERID);
        } else {
            userid = "";
        }
        LogUtils.d(uuid);
        // The id format chooses both the endpoint and the chrome. When AppUtils.isInteger_32
        // returns false, the share icon and bottom bar are shown and getQueryDetail is called with
        // the user id. Otherwise both are hidden and findByIdApp is called with the id alone.
        if (!AppUtils.isInteger_32(uuid)) {
            imgShare.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.VISIBLE);

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryDetail(uuid, userid), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean PlayInfoUrl) {
                    LogUtils.d(new Gson().toJson(PlayInfoUrl));
                    // from must be set before initTabLayout runs, because the fragment arguments
                    // are built from it there.
                    from = PlayInfoUrl.getData().getIsAudition();
                    classDetailBean = PlayInfoUrl;
                    initTabLayout(PlayInfoUrl);
                }
            });
        } else {
            imgShare.setVisibility(View.GONE);
            linearBottom.setVisibility(View.GONE);
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findByIdApp(uuid), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean PlayInfoUrl) {
                    LogUtils.d(new Gson().toJson(PlayInfoUrl));
                    from = PlayInfoUrl.getData().getIsAudition();
                    classDetailBean = PlayInfoUrl;
                    initTabLayout(PlayInfoUrl);
                }
            });

        }

    }

    private void getPostData(String uuid) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryPoster(uuid), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object poastPageBean) {
                // The response is treated as a bare array. It is serialized back to JSON and
                // wrapped as {"data": ...} so that Gson can map it onto PoastPageBean.
                PoastPageBean conentBean = new Gson().fromJson("{\"data\":" + new Gson().toJson(poastPageBean) + "}", PoastPageBean.class);

                if (conentBean.getData().size() == 0) {
                    pageBeanList.clear();
                } else {
                    pageBeanList.clear();
                    pageBeanList.addAll(conentBean.getData());
                }
            }
        });
    }

    //查询机器状态
    private void queryMechineState() {
        // The ANDROID_ID value is read through Settings.System.getString, and the stored user id
        // is sent along with it.
        String android_id = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryStatus(android_id, SPUtils.getData(ExcellentPlayActivity.this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                String json = new Gson().toJson(o);
                // Gson turns a bare JSON number held in an Object into a Double, so a numeric 0
                // reply serializes as "0.0". Only that reply counts as a takeover by another
                // device.
                if (json.equals("0.0")) {
                    ToastUtil.show(ExcellentPlayActivity.this, "已有设备登录该账号请重新登录");
                    // Every stored preference is cleared, audio is stopped by broadcast and by
                    // EventBus, "isfirst" is set to "yes", and then LoginActivity replaces this
                    // screen.
                    SPUtils.clear(ExcellentPlayActivity.this);
                    //通知停止播放音乐
                    Intent intent = new Intent("com.tiziread.null.music");
                    intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(intent);
                    final EventMessage message = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(message);
                    SPUtils.setData(ExcellentPlayActivity.this, "isfirst", "yes");
                    Intent intent6 = new Intent();
                    intent6.setClass(ExcellentPlayActivity.this, LoginActivity.class);
                    startActivity(intent6);
                    finish();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so addIntegra and its toasts start from the UI thread. Other
     * event types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType().equals(Constants.EVENT_Share)) {
            addIntegra();
        }
    }

    private void addIntegra() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addIntegra(SPUtils.getData(ExcellentPlayActivity.this, Constants.USERID)), new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    if (result.equals("0")) {
                        ToastUtil.show(ExcellentPlayActivity.this, "分享成功！  " + "今日分享积分已达上限");
                    } else {
                        ToastUtil.show(ExcellentPlayActivity.this, "分享成功！  " + "积分 +" + result);
                    }

                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart but removal only in onDestroy, so share events are still
        // received while the Activity is stopped. The isRegistered check stops a second register
        // call on each restart.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /**
         * 设置当前Activity横竖屏的显示样式。
         */
        int orientation = getResources().getConfiguration().orientation;
        // Portrait restores the chrome using the same rules as setup: tabs only when both URLs
        // exist, and the bottom bar only when AppUtils.isInteger_32 is false for UUid. Landscape
        // hides tabs, bottom bar and top bar alike.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!TextUtils.isEmpty(VoiceUrl) && !TextUtils.isEmpty(VideoUrl)) {
                tablayout.setVisibility(View.VISIBLE);
            } else {
                tablayout.setVisibility(View.GONE);
            }

            if (!AppUtils.isInteger_32(UUid)) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }
            linearTop.setVisibility(View.VISIBLE);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tablayout.setVisibility(View.GONE);
            linearBottom.setVisibility(View.GONE);
            linearTop.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always consumes the event. The Activity closes unless the video fragment
        // reports AliyunScreenMode.Full, in which case it stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (adapter != null) {
                // The video fragment's index depends on the page count. With two pages it sits at
                // 1; with one page it sits at 0, but only when VideoUrl is non-empty. An
                // audio-only course finishes directly.
                if (adapter.getCount() == 2) {
                    if (((ExcellentPlayVideoFragment) adapter.getItem(1)).getScreenMode() != AliyunScreenMode.Full) {
                        finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(VideoUrl)) {
                        if (((ExcellentPlayVideoFragment) adapter.getItem(0)).getScreenMode() != AliyunScreenMode.Full) {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                // If no adapter exists yet because the detail request has not returned, back
                // simply closes the screen.
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
