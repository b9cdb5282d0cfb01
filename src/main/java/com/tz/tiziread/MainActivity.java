/*
 * Hosts the app's four main pages in a view pager driven by a bottom navigation bar, and routes
 * launch intents, deep-link URIs and extras to the play, live or course detail screens. On start
 * it builds the pages and tabs, offers to upload a sport record left in shared preferences, and
 * publishes three home-screen shortcuts. Each resume checks the server version and, after a delay,
 * either shows or hides the continue-playing area. When the whole app moves to the background,
 * onStop saves the current audio's playback position. The pending-upload state is shared through
 * the "bug" preference and the "sportData" preference file.
 */
package com.tz.tiziread;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.google.gson.Gson;
import com.tz.tiziread.Adapter.GeneralAdapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.HistoryListBean;
import com.tz.tiziread.Bean.VersionBean;
import com.tz.tiziread.Bean.sport.DefaultStringBean;
import com.tz.tiziread.Bean.sport.SportDetails;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Live.LiveDetailActivity;
import com.tz.tiziread.Ui.Activity.User.MessageActivity;
import com.tz.tiziread.Ui.Base.BaseActivity3;
import com.tz.tiziread.Ui.Fragment.ExcellentFragment;
import com.tz.tiziread.Ui.Fragment.HomeFragment;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.Ui.Fragment.SchoolBagFragment2;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.TimeUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.SlidViewpager;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity3 implements BottomNavigationBar.OnTabSelectedListener {

    private GeneralAdapter generalAdapter;
    private List<Fragment> list;
    @BindView(R.id.sv)
    SlidViewpager viewpager;
    @BindView(R.id.bottomnavigationbar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Static, so every instance shares these and each initViewpager call replaces them with new
     * fragments.
     */
    static HomeFragment homefragment;
    static SchoolBagFragment2 schoolBagFragment;
    static ExcellentFragment excellentFragment;
    static MineFragment mineFragment;
    /**
     * Holds the FromWhere extra; initData can set it to null, which showTAB treats the same as
     * empty.
     */
    String From = "";
    String Uuid = "";
    String Liveid = "";
    String Excellentid = "";
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced by each showTipDialog call, so the button handlers dismiss the most recently
     * created dialog.
     */
    private Dialog tipDialog=null;
    private SportDetails sportDetails;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }
    private Application application;

    @Override
    protected void initView() {
        super.initView();


        // Kept so onStop can read the current audio message and the course-type flag from the
        // application object.
        application=(Application)getApplication();

        initViewpager();

        initBottomNavigationBar();

        // A value of "1" marks a sport record that was saved but not uploaded; it stays "1" until
        // an upload succeeds or the user declines.
        if (SPUtils.getData(this, "bug").equals("1")){
            LogUtils.d("提示可能有错误数据");
            sportDetails = new SportDetails();
            Object object = SPUtils.getBeanFromSp(this, "sportData", "sportDetails");
            if (object !=null){
                sportDetails=(SportDetails) object;
                // Confirming starts the upload; cancelling drops the stored record so the prompt
                // does not come back on the next launch.
                showTipDialog("提示", "您有一条运动记录未上传,需要上传吗？", new TipCallBack() {
                    @Override
                    public void confirm() {
                        getSportData(sportDetails);
                    }

                    @Override
                    public void cancel() {
                        SPUtils.setData(MainActivity.this, "bug", "0");
                        SPUtils.clear(MainActivity.this, "sportData");
                    }
                });
            }else {
                // The flag was set but no object could be read back, so both the flag and the
                // preference file are reset.
                SPUtils.setData(MainActivity.this, "bug", "0");
                SPUtils.clear(MainActivity.this, "sportData");
                LogUtils.d("清空错误数据");
            }


        }

        showShortCut();


    }

    /**
     * Dynamic shortcuts need API 25, so nothing is published on older devices. Each shortcut gets
     * id "id" plus its index, the label and icon at that index, and an action string chosen by
     * index and login state.
     */
    private void showShortCut() {
        // 判断版本号是否大于等于25
        if (Build.VERSION.SDK_INT >= 25) {
            // 获取系统服务，并强转为ShortcutManager
            ShortcutManager manager = this.getSystemService(ShortcutManager.class);

            // 传递快捷方式的数据
            List<ShortcutInfo> infoList = new ArrayList<>();

            // 快捷方式的名称
            String title[] = new String[]{"搜听书", "每日签到", "约读VIP"};
            // 快捷方式的图标
            int iconInt[] = new int[]{R.mipmap.sou, R.mipmap.sign, R.mipmap.tovip};

            Intent intent = new Intent(MainActivity.this, MessageActivity.class);

            // Index 0 is search, 1 is sign-in and 2 is VIP; indexes 1 and 2 use the login action
            // when UseridIsEmpty() returns false.
            for (int i = 0; i < 3; i++) {

                switch (i) {
                    case 0:
                        intent.setAction("com.tz.tiziread.Ui.Activity.Home.SearchActivity");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        break;
                    case 1:
                        if (UseridIsEmpty()) {
                            intent.setAction("com.tz.tiziread.Ui.Activity.User.SigninActivity");
                        } else {
                            intent.setAction("com.tz.tiziread.Ui.Activity.User.LoginActivity");
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        break;
                    default:
                        if (UseridIsEmpty()) {
                            intent.setAction("com.tz.tiziread.Ui.Activity.Home.VipActivity");
                        } else {
                            intent.setAction("com.tz.tiziread.Ui.Activity.User.LoginActivity");
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        break;
                }
                // Each shortcut carries its index as the "msg" extra, for example "1" for the
                // sign-in shortcut.
                intent.putExtra("msg", String.valueOf(i));

                // Reusing ids "id0" to "id2" means setDynamicShortcuts replaces the same three
                // shortcuts on every launch rather than adding more.
                ShortcutInfo info = new ShortcutInfo.Builder(this, "id" + i)
                        .setShortLabel(title[i])
                        .setLongLabel(title[i])
                        .setIcon(Icon.createWithResource(this, iconInt[i]))
                        .setIntent(intent)
                        .build();

                infoList.add(info);
            }
            // 添加快捷方式
            manager.setDynamicShortcuts(infoList);
        }
    }
    /**
     * Builds a full-screen-style dialog from the tip layout; each button runs its callback first
     * and dismisses the dialog afterwards, so the callback can still use the activity.
     */
    private void showTipDialog(String title,String tips,TipCallBack callBack){
        tipDialog = new Dialog(this,R.style.matchDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.tip_dialog_layout,null,false);
        TextView titleTV = view.findViewById(R.id.title);
        titleTV.setText(title);
        TextView tipsTV = view.findViewById(R.id.tips);
        tipsTV.setText(tips);
        view.findViewById(R.id.cancelTV).setOnClickListener(view2 -> {
            callBack.cancel();
            tipDialog.dismiss();
        });
        view.findViewById(R.id.confirmTV).setOnClickListener(view1 -> {
            callBack.confirm();
            tipDialog.dismiss();
        });
        tipDialog.setContentView(view);
        tipDialog.show();
    }
    private interface TipCallBack{
        void confirm();
        void cancel();
    }
    /**
     * Fixed mode with a static background keeps all four labelled tabs visible; the item order
     * must match the fragment order in initViewpager, because tab positions are used as page
     * indexes.
     */
    private void initBottomNavigationBar() {
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setBarBackgroundColor(R.color.white);
        bottomNavigationBar.setInActiveColor(R.color.color_999999);
        bottomNavigationBar.setActiveColor(R.color.black);
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_read_isselect, "约读").setInactiveIconResource
                        (R.mipmap.icon_read))
                .addItem(new BottomNavigationItem(R.mipmap.icon_schoolbag_isselect, "书包").setInactiveIconResource
                        (R.mipmap.icon_schoolbag))
                .addItem(new BottomNavigationItem(R.mipmap.icon_excellent_isselect, "精品课").setInactiveIconResource
                        (R.mipmap.icon_excellent))
                .addItem(new BottomNavigationItem(R.mipmap.icon_mine_isselect, "我的").setInactiveIconResource
                        (R.mipmap.icon_mine));
        // Runs before the listener is attached, so it calls onTabSelected directly to move the
        // pager and post the tab event for the starting page.
        showTAB();

        bottomNavigationBar.setTabSelectedListener(this);
        // initialise() must come after setFirstSelectedPosition, or the bar would highlight its
        // default tab.
        bottomNavigationBar.initialise();

    }

    /**
     * Opens on the "mine" tab (3) only when the launch came from the mine page; any other value,
     * null or empty opens the home tab (0).
     */
    private void showTAB() {
        if (!TextUtils.isEmpty(From)) {
            if (From.equals(Constants.MineFragment)) {
                onTabSelected(3);
                bottomNavigationBar.setFirstSelectedPosition(3);
            } else {
                onTabSelected(0);
                bottomNavigationBar.setFirstSelectedPosition(0);
            }
        } else {
            onTabSelected(0);
            bottomNavigationBar.setFirstSelectedPosition(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The version check runs on every resume, so the upgrade prompt can appear again each time
        // the activity returns.
        getVersionCode();

        getIntent();
        // The one-second delay runs the history request on the main thread after the resume has
        // finished; other branches hide the continue-playing area.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UseridIsEmpty()){
                    //请求播放历史
                    if (Constants.playVideo) {
                        // Asks for the user's latest course record with arguments 1 and 1 and
                        // shows only the first entry returned.
                        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app.example:8080").querycourseLists(1, 1, SPUtils.getData(MainActivity.this, Constants.USERID)),
                                new com.tz.tiziread.Interface.Callback<HistoryListBean>() {

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.d(e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(HistoryListBean bean) {
                                        LogUtils.d("===" + new Gson().toJson(bean));
                                        // Null or empty data leaves the current continue-playing
                                        // state unchanged.
                                        if (bean.getData() != null && bean.getData().size() > 0) {
                                            //显示继续播放布局
                                            VideoVisIble(bean.getData().get(0));
                                        }
                                    }
                                });
                    }
                }else {
                    VideoGone();
                }
            }
        },1000);



    }

    @Override
    public void onStop() {
        super.onStop();
        //如果退出到后台
        if (!isAppOnForeground()){
            isForeground=false;
            //获取当前播放的音频
            if (application.getAudioMessage()!=null){
                // Progress is stored in milliseconds and sent as whole seconds, for example 95400
                // ms becomes "95". The course-type flag decides whether it is saved as a book
                // record or, with the course id, as a course record.
                AudioMessage audioMessage=application.getAudioMessage();
                if (audioMessage==null||audioMessage.getAudioInfo()==null){
                    return;
                }
                //添加播放记录
                if (!application.isISEC()){
                    //添加书单
                    addRelation(audioMessage.getAudioInfo().getUUID(),audioMessage.getPlayProgress()/1000+"",audioMessage.getAudioInfo().getAudiostate());
                }else {
                    //精品课列表添加
                    addExcellentCourseRelation(audioMessage.getAudioInfo().getUUID(),audioMessage.getAudioInfo().getCourseid(),
                            audioMessage.getPlayProgress()/1000+"");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The request passes "2" to select the version record; only the first entry is checked, and
     * only when its IsUsed value is "0".
     */
    private void getVersionCode() {

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app.example:8080").queryVersion("2"),
                new com.tz.tiziread.Interface.Callback<VersionBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        LogUtils.d(new Gson().toJson(versionBean));
                        if (versionBean.getData().size() > 0) {
                            if (versionBean.getData().get(0).getIsUsed() != null) {
                                if (versionBean.getData().get(0).getIsUsed().equals("0")) {

                                    //服务器版本与当前版本
                                    double versioncode = Double.parseDouble(versionBean.getData().get(0).getVersionNum());
                                    // Both version strings are parsed as decimals, so server "1.3"
                                    // against installed "1.2" gives 1.3 > 1.2 and shows the
                                    // upgrade dialog, while equal values do not.
                                    double androidinfocode = Double.parseDouble(AppUtils.getAppVersionName(MainActivity.this, "com.tz.tiziread"));

                                    if (versioncode > androidinfocode) {
                                        //提示升级
                                        getVersiondialog();
                                    }
                                }

                            }
                        }


                    }
                });


    }

    /**
     * Shows a loading view that stays until the upload callback or the null branch dismisses it,
     * and creates the track client with a 5 s collection and 30 s packing interval.
     */
    private void getSportData(SportDetails details) {
        showLoadingView(false);
        LogUtils.d("运动数据=" + new Gson().toJson(details));
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // 设置轨迹上传周期(采集周期和打包周期)为5秒和30秒
        aMapTrackClient.setInterval(5, 30);
        // A null record cannot be uploaded, so the pending state is cleared to stop the startup
        // prompt from repeating.
        if (details != null) {
            QueryTrack(details);
        } else {
            ToastUtil.show(MainActivity.this, "数据异常，上传失败");
            SPUtils.setData(MainActivity.this, "bug", "0");
            SPUtils.clear(MainActivity.this, "sportData");
            dismissLoadingView();
        }
    }

    private AMapTrackClient aMapTrackClient;

    //查询轨迹
    private void QueryTrack(SportDetails details) {
        // Start and end times go through TimeUtils.getTime before being placed in the track
        // request.
        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                0L,//轨迹服务ID
                details.getTid(),
                details.getTrid(),
                TimeUtils.getTime(details.getDetailStartTime()),
                TimeUtils.getTime(details.getDetailEndTime()),
                0,
                0,
                1,
                1,
                0,
                5000,
                1,
                1,
                999
        );
        // The upload sends the saved "sportContext" string together with the record; both come
        // from the "sportData" preference file.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://sport.example:8080").add((String) SPUtils.getBeanFromSp(this, "sportData", "sportContext"), details),
                new com.tz.tiziread.Interface.Callback<DefaultStringBean>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingView();
                        ToastUtil.show(MainActivity.this, "上传失败");
                    }

                    @Override
                    public void onSuccess(DefaultStringBean bean) {
                        dismissLoadingView();
                        // Any response code other than 200 counts as a failure and keeps the
                        // stored record, so the next launch asks again.
                        if (bean.getCode() != 200) {
                            ToastUtil.show(MainActivity.this, "上传失败");
                            return;
                        }
                        // Only after a successful upload are the flag reset and the record
                        // removed.
                        SPUtils.setData(MainActivity.this, "bug", "0");
                        SPUtils.clear(MainActivity.this, "sportData");
                    }
                });
    }

    private List<String> pages = new ArrayList<>();

    //提示升级
    private void getVersiondialog() {
        // The dialog has no cancel button and cannot be dismissed, so the only way out is the
        // upgrade action.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前不是最新版本");
        builder.setPositiveButton("去升级", (dialogInterface, i) -> {

            pages.add("com.tencent.android.qqdownloader");
            pages.add("com.huawei.appmarket");
            pages.add("com.xiaomi.market");


            // Three app-store packages are tried in a fixed order and the first installed one
            // opens this app's detail page; if none is installed, a web download page opens
            // instead.
            if (AppUtils.isAvilible(MainActivity.this, "com.tencent.android.qqdownloader")) {

                AppUtils.launchAppDetail(MainActivity.this, AppUtils.getPackageName(MainActivity.this), "com.tencent.android.qqdownloader");


            } else if (AppUtils.isAvilible(MainActivity.this, "com.huawei.appmarket")) {
                AppUtils.launchAppDetail(MainActivity.this, AppUtils.getPackageName(MainActivity.this), "com.huawei.appmarket");

            } else if (AppUtils.isAvilible(MainActivity.this, "com.xiaomi.market")) {

                AppUtils.launchAppDetail(MainActivity.this, AppUtils.getPackageName(MainActivity.this), "com.xiaomi.market");

            } else {

                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtils.getPackageName(MainActivity.this));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        });

        AlertDialog dialog = builder.create();
        // setCancelable(false) blocks the back key and outside taps from closing the prompt.
        dialog.setCancelable(false);
        dialog.show();
        // getButton returns the button only after show(), which is why the colour is set after the
        // dialog is displayed.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(Color.BLACK);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles deep links that arrive while the activity already exists; uuid takes priority
        // over liveid, and liveid over excellentid, so only one screen opens.
        Uri uri = intent.getData();
        if (uri != null) {
            String uuid = uri.getQueryParameter("uuid");
            String liveid = uri.getQueryParameter("liveid");
            String excellentid = uri.getQueryParameter("excellentid");
            if (!TextUtils.isEmpty(uuid)) {
                Intent intent1 = new Intent(MainActivity.this, PlayActivity.class);
                intent1.putExtra(Constants.UUID, uuid);
                startActivity(intent1);
            } else if (!TextUtils.isEmpty(liveid)) {
                Intent intent2 = new Intent(MainActivity.this, LiveDetailActivity.class);
                intent2.putExtra("ID", liveid);
                startActivity(intent2);
            } else if (!TextUtils.isEmpty(excellentid)){
                ExcellentDetailActivity.startExcellentDetail(this,excellentid);
            }
        }
    }

    /**
     * Page order is home, schoolbag, excellent course, mine, matching the tab order. Because the
     * list is only created when null, a second call would append four more fragments.
     */
    private void initViewpager() {
        homefragment = new HomeFragment();
        schoolBagFragment= new SchoolBagFragment2();
        excellentFragment = new ExcellentFragment();
        mineFragment = new MineFragment();
        if (list == null) {
            list = new ArrayList<>();
        }

        list.add(homefragment);
        list.add(schoolBagFragment);
        list.add(excellentFragment);
        list.add(mineFragment);
        generalAdapter = new GeneralAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(generalAdapter);
        // Keeping all four pages off-screen means none is destroyed and recreated when switching
        // tabs.
        viewpager.setOffscreenPageLimit(list.size());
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

    /**
     * Position 0 posts a MESSAGE event on EventBus. Positions 2 and 3 cast the adapter's item to a
     * fixed fragment type, so those indexes must keep holding those types.
     */
    @Override
    public void onTabSelected(int position) {
        viewpager.setCurrentItem(position);
        if (position == 0) {
            EventMessage eventMessage = new EventMessage(Constants.MESSAGE, Constants.EVENT_SUCCESS);
            EventBus.getDefault().post(eventMessage);
        } else if (position == 2) {
            ExcellentFragment excellentFragment = (ExcellentFragment) generalAdapter
                    .getItem(position);
            excellentFragment.showData();
        } else if (position == 3) {
            MineFragment mineFragment = (MineFragment) generalAdapter
                    .getItem(position);
            mineFragment.showData();
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {
        // Tapping the already selected home tab posts a refresh event; other tabs ignore
        // reselection.
        if (position == 0) {
            EventMessage eventMessage = new EventMessage(Constants.REFRUSH, Constants.EVENT_SUCCESS);
            EventBus.getDefault().post(eventMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the superclass onCreate; the view pager and bar are
        // only usable after this call.
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each missing extra becomes null, which the TextUtils.isEmpty checks below handle.
        From = intent.getStringExtra(Constants.FromWhere);
        Uuid = intent.getStringExtra("uuid");
        Liveid = intent.getStringExtra("liveid");
        Excellentid = intent.getStringExtra("excellentid");


        // A launch URI is resolved with the same uuid, liveid, excellentid priority as
        // onNewIntent.
        Uri uri = intent.getData();
        if (uri != null) {
            String uuid = uri.getQueryParameter("uuid");
            String liveid = uri.getQueryParameter("liveid");
            String excellentid = uri.getQueryParameter("excellentid");
            if (!TextUtils.isEmpty(uuid)) {
                Intent intent1 = new Intent(MainActivity.this, PlayActivity.class);
                intent1.putExtra(Constants.UUID, uuid);
                startActivity(intent1);
            } else if (!TextUtils.isEmpty(liveid)) {
                Intent intent2 = new Intent(MainActivity.this, LiveDetailActivity.class);
                intent2.putExtra("ID", liveid);
                startActivity(intent2);
            } else if (!TextUtils.isEmpty(excellentid)){
                ExcellentDetailActivity.startExcellentDetail(this,excellentid);
            }
        }
        // The extras are checked separately from the URI, so a launch carrying both can start two
        // detail screens.
        if (!TextUtils.isEmpty(Uuid)) {
            Intent intent1 = new Intent(MainActivity.this, PlayActivity.class);
            intent1.putExtra(Constants.UUID, Uuid);
            startActivity(intent1);

        } else if (!TextUtils.isEmpty(Liveid)) {
            Intent intent1 = new Intent(MainActivity.this, LiveDetailActivity.class);
            intent1.putExtra("ID", Liveid);
            startActivity(intent1);
        } else if (!TextUtils.isEmpty(Excellentid)){
            ExcellentDetailActivity.startExcellentDetail(this,Excellentid);
        }

    }

    private boolean isOutlink = true;
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press only shows a hint; a second press within 2000 ms finishes the
        // activity. For example, presses at 10000 and 11500 ms exit, but presses at 10000 and
        // 12500 ms show the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always exceeds 2000 ms and shows the hint.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isAppOnForeground() {
        // Counts the app as foreground only if a running process has this package's name and
        // foreground importance.
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as background, so onStop goes on to save progress.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
