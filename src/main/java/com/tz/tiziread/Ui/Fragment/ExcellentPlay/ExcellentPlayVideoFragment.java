/*
 * Shows one course as a video page. It fetches course details, fills a book panel and a rich-text
 * description, loads the video URL into an AliyunVodPlayerView, and shows or hides playback behind
 * login, purchase and VIP checks. initView registers a broadcast receiver, sets up brightness and
 * the player, then calls getData. getData's success path stores Url, BookName and time, renders
 * the views and gives the video URL to the player. Ids accepted by AppUtils.isInteger_32 use the
 * premium-course endpoints and panel; other ids use the normal-course endpoints, collection state
 * and bag updates.
 */
package com.tz.tiziread.Ui.Fragment.ExcellentPlay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.google.gson.Gson;
import com.tz.tiziread.AliPlayer.listener.OnStoppedListener;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.AliPlayer.utils.FastClickUtil;
import com.tz.tiziread.AliPlayer.utils.ScreenUtils;
import com.tz.tiziread.AliPlayer.view.ControlView;
import com.tz.tiziread.AliPlayer.view.choice.AlivcShowMoreDialog;
import com.tz.tiziread.AliPlayer.view.constants.GlobalPlayerConfig;
import com.tz.tiziread.AliPlayer.view.gesturedialog.BrightnessDialog;
import com.tz.tiziread.AliPlayer.view.more.AliyunShowMoreValue;
import com.tz.tiziread.AliPlayer.view.more.ShowMoreView;
import com.tz.tiziread.AliPlayer.view.speed.SpeedValue;
import com.tz.tiziread.AliPlayer.view.speed.SpeedView;
import com.tz.tiziread.AliPlayer.view.tipsview.OnTipsViewBackClickListener;
import com.tz.tiziread.AliPlayer.view.tipsview.TipsView;
import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.ImageViewPageActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.XindeListActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.app.Constants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Needs fragment arguments holding a "UUid" string and optionally "from". Player events reach the
 * private methods further down through static listener classes that hold this fragment only
 * through weak references. onResume, onStop and onDestroy start, stop and release the player along
 * with the fragment's own lifecycle.
 */
public class ExcellentPlayVideoFragment extends BaseFragment {

    /**
     * Bound by ButterKnife and set to null in onDestroy, which is why the public and lifecycle
     * methods test it before use.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Overlay shown in place of the player when the user must log in or open VIP. initView sizes
     * it to a 16:9 box. initPlay, getLoginDays and getQueryStatus switch it against the player
     * view.
     */
    @BindView(R.id.linear_vipbg)
    RelativeLayout linearVipbg;
    @BindView(R.id.text_bookname)
    TextView textBookname;
    @BindView(R.id.text_bookcontent)
    TextView textBookcontent;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_writename)
    TextView textWritename;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_mindurl2)
    TextView textMindurl2;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_e_book)
    TextView textEBook;
    @BindView(R.id.text_title2)
    TextView textTitle2;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.text_shoucang)
    TextView textShoucang;
    @BindView(R.id.img_schoolbag_state)
    ImageView imgSchoolbagState;
    @BindView(R.id.text_schoolbag_state)
    TextView textSchoolbagState;
    @BindView(R.id.text_mindurl)
    TextView textMindurl;
    @BindView(R.id.linear_schoolbag)
    LinearLayout linearSchoolbag;
    @BindView(R.id.liear_shoucang)
    LinearLayout liearShoucang;
    @BindView(R.id.text_actor)
    TextView textActor;
    /**
     * Only one of this and linearJinpinkecenter is shown at a time. getData and onResume choose
     * between them with AppUtils.isInteger_32 on the course id.
     */
    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    @BindView(R.id.linear_jinpinkecenter)
    LinearLayout linearJinpinkecenter;
    @BindView(R.id.text_goopenvip)
    TextView textGoopenvip;
    @BindView(R.id.linear_xinde)
    LinearLayout linearXinde;
    /**
     * Price strip, shown together with linearBuyclassbg by getQueryStatus when the purchase query
     * returns a code other than 200.
     */
    @BindView(R.id.linear_excellentprice)
    LinearLayout linear_excellentprice;
    @BindView(R.id.text_buyclass)
    TextView text_buyclass;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.linear_buyclassbg)
    LinearLayout linearBuyclassbg;
    /**
     * A new dialog replaces this field on every showMore call, so hideShowMoreDialog and
     * hideAllDialog only reach the most recent one.
     */
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Course id read from the arguments in initView. Every network call and the premium-or-normal
     * choice depend on it.
     */
    private String UUid;
    /**
     * Stays empty until setView sees a course text id that is neither empty nor "0". While it is
     * empty, the e-book click shows a toast instead of opening the reader.
     */
    private String eE_BookId = "";
    /**
     * Collection flag that setFouceState shows on screen. Only getFouceState or a code-200 add or
     * remove reply changes it.
     */
    private boolean IsShucang = false;
    /**
     * Starts as an empty bean, so the click handlers can test getData() for null before the detail
     * request returns. Each successful detail fetch replaces it.
     */
    private ClassDetailBean classDetailBean = new ClassDetailBean();
    /**
     * Reused list for the image viewer. It is cleared on each mind-map click, so it holds at most
     * one URL.
     */
    private List<String> mUrls = new ArrayList<>();
    private String newsRichText;
    private String Url;
    /**
     * Course name, also used as the UrlSource title. It must be set before initDataSource runs,
     * and getData sets it in that order.
     */
    private String BookName;
    /**
     * Last play position in whole seconds, kept as text. The prepared state seeks to it, and
     * onCompletion resets it to "0" so a replay starts at the beginning.
     */
    private String time;
    private String BG_URL;

    /**
     * 当前亮度值
     */
    private int mCurrentBrightValue;
    // 广播接收
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;
    /**
     * Returns the CurrentTime recorded by onInfo while the player exists. Once onDestroy has
     * cleared the player view, it returns 0.
     */
    public long getCurrentTime() {

        if (mAliyunVodPlayerView != null) {
            //当前播放的时间戳位置
            return CurrentTime;
        }
        return 0;
    }

    /**
     * Written in onInfo from the extra value of info events whose code value is 2, and read only
     * through getCurrentTime.
     */
    private long CurrentTime;

    /**
     * Falls back to Small once the player view has been released, instead of asking a null view.
     */
    public AliyunScreenMode getScreenMode() {
        if (mAliyunVodPlayerView != null) {
            return mAliyunVodPlayerView.getScreenMode();
        }
        return AliyunScreenMode.Small;
    }

    /**
     * Adds nothing to the base class's initData; detail loading starts in initView and is repeated
     * for premium ids in onResume.
     */
    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Wraps the URL in a UrlSource titled with the current BookName and passes it to the player as
     * a local source. A BookName set later does not change the title.
     */
    private void initDataSource(String url) {

        UrlSource source = new UrlSource();
        source.setUri(url);
        source.setTitle(BookName);

        //设置视频源
        mAliyunVodPlayerView.setLocalSource(source);

    }

    // 注册广播接收、监听音频焦点
    private void registerServiceBroadcastReceiver() {
        // Builds a new receiver on each call. onDestroy unregisters only the instance stored here,
        // so this must run once per view; initView is its only caller.
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter lists more actions than doAudioReceive forwards. Speed, play, resume, pause
        // and seekto broadcasts, playerror, and the audio-becoming-noisy system action are
        // received but then dropped there.
        intentFilter.addAction("com.tiziread.null.music");
        intentFilter.addAction("com.tiziread.init.music");
        intentFilter.addAction("com.tiziread.complet.music");
        intentFilter.addAction("com.tiziread.speed.music");
        intentFilter.addAction("com.tiziread.play.music");
        intentFilter.addAction("com.tiziread.resume.music");
        intentFilter.addAction("com.tiziread.pause.music");
        intentFilter.addAction("com.tiziread.seekto.music");
        // 监听播放音乐命令
        intentFilter.addAction("com.tiziread.service.play.music");
        intentFilter.addAction("com.tiziread.service.pause.music");
        intentFilter.addAction("com.tiziread.service.resume.music");
        intentFilter.addAction("com.tiziread.service.seekto.music");
        intentFilter.addAction("com.tiziread.service.playing.music");
        intentFilter.addAction("com.tiziread.service.playerror.music");
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        // Registered on the activity rather than the fragment, so onDestroy unregisters it through
        // requireActivity() as well.
        requireActivity().registerReceiver(musicServiceBroadcastReceiver, intentFilter);
    }

    /**
     * Moves each broadcast onto an AsyncTask, so doAudioReceive runs off the main thread. That
     * method only filters and posts a Message; the player calls happen back in Viewhandler.
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            // The background work uses the captured context and intent, not the values passed to
            // execute, and its null result is never read.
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
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. Messages posted from the AsyncTask thread in doAudioReceive are
     * handled there.
     */
    private Handler Viewhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 is the only code doAudioReceive sends, and obj carries the original
                // broadcast Intent.
                case 0:
                    Intent playIntent = (Intent) msg.obj;
                    // Only the service play and resume actions act here. The other forwarded
                    // actions, including service pause, reach this case but change nothing.
                    if (playIntent.getAction().equals("com.tiziread.service.play.music")
                            || playIntent.getAction().equals("com.tiziread.service.resume.music")) {
                        // 音频服务开始播放时停止视频
                        if (mAliyunVodPlayerView != null) {
                            // Autoplay is switched off before onStop, the same order used by pause
                            // and onStop. onResume switches it back on before resuming the player.
                            mAliyunVodPlayerView.setAutoPlay(false);
                            mAliyunVodPlayerView.onStop();
                        }
                    } else if (playIntent.getAction().equals("com.tiziread.service.pause.music")) {

                    }

                    break;
            }
        }
    };

    // 广播处理
    private void doAudioReceive(Context context, Intent intent) {
        // Runs on the AsyncTask thread. Only the eight actions listed below are forwarded to
        // Viewhandler as what 0 with the intent attached; anything else is discarded here.
        String action = intent.getAction();
        if (action.equals("com.tiziread.null.music")
                || action.equals("com.tiziread.init.music")
                || action.equals("com.tiziread.complet.music")
                || action.equals("com.tiziread.service.seekto.music")
                || action.equals("com.tiziread.service.play.music")
                || action.equals("com.tiziread.service.resume.music")
                || action.equals("com.tiziread.service.pause.music")
                || action.equals("com.tiziread.service.playing.music")) {
            // Handing the intent to Viewhandler moves the player calls off the background thread
            // onto the handler's looper.
            Message msg = new Message();
            msg.obj = intent;
            msg.what = 0;
            Viewhandler.sendMessage(msg);
        }
    }

    /**
     * Public hook that stops the video only when the player reports IPlayer.started. Paused, idle
     * or released players are left alone, and autoplay is turned off first, as in the service-play
     * path.
     */
    public void pause() {
        if (mAliyunVodPlayerView != null) {
            if (mAliyunVodPlayerView.getPlayerState() == IPlayer.started) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
            }
        }
    }

    @Override
    protected void initView() {
        // Order matters. The system brightness is read before setManualBright changes the mode,
        // initAliyunPlayerView then uses that stored value, and the detail fetch comes last so its
        // callbacks find a configured player.
        super.initView();
        registerServiceBroadcastReceiver();
        mCurrentBrightValue = getCurrentBrightValue();
        setManualBright();//手动模式
        initAliyunPlayerView();
//        更新倍数
        ControlView.setSpeed(SpeedView.SpeedValue.Normal);
        // The VIP overlay gets full width and a 16:9 height worked out from the screen width. For
        // example, 1080 px wide gives 1080 * 9 / 16 = 607.5, cast to 607.
        ViewGroup.LayoutParams layoutParam8 = linearVipbg.getLayoutParams();
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        layoutParam8.width = -1;
        layoutParam8.height = (int) (ScreenUtils.getWidth(requireActivity()) * 9.0f / 16.0f);
        linearVipbg.setLayoutParams(layoutParam8);


        // The fragment must be created with arguments; a null bundle would throw on the next line.
        Bundle bundle = getArguments();
        UUid = bundle.getString("UUid");
        // Collection state is fetched only when UseridIsEmpty returns true, which the click
        // handlers also treat as the signed-in case.
        if (UseridIsEmpty()) {
            getFouceState();
        }
        //          获取详情
        getData(UUid);
    }

    /**
     * Asks whether the stored user owns the course, and runs only when a premium detail has a
     * non-zero price. Any reply first reveals the player and hides the VIP overlay. Code 200 then
     * hides the price and buy panels and shows the mind-map and actor views; any other code does
     * the opposite. A network error is only logged and leaves the views unchanged.
     */
    private void getQueryStatus() {
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.MyCoursequeryStatus(SPUtils.getData(requireActivity(), Constants.USERID), UUid), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean data) {
                LogUtils.d(new Gson().toJson(data));
                linearVipbg.setVisibility(View.GONE);
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                if (data.getCode() == 200) {//已购买
                    linear_excellentprice.setVisibility(View.GONE);
                    linearBuyclassbg.setVisibility(View.GONE);
                    textMindurl2.setVisibility(View.VISIBLE);
                    textActor.setVisibility(View.VISIBLE);
                } else {//没有购买
                    linear_excellentprice.setVisibility(View.VISIBLE);
                    textMindurl2.setVisibility(View.GONE);
                    textActor.setVisibility(View.GONE);
                    linearBuyclassbg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Chooses the endpoint by id. Accepted ids load the premium panel through findByIdApp; other
     * ids load the normal panel through getQueryDetail, sending the stored user id or an empty
     * one. Both success paths store the same fields, render with setView, fetch the rich text and
     * load the video last. Only the premium path asks for purchase status.
     */
    private void getData(String UUID) {
        String Userid = "";
        if (!TextUtils.isEmpty(SPUtils.getData(requireActivity(), Constants.USERID))) {
            Userid = SPUtils.getData(requireActivity(), Constants.USERID);
        }
        if (AppUtils.isInteger_32(UUID)) {
            linearNormal.setVisibility(View.GONE);
            linearJinpinkecenter.setVisibility(View.VISIBLE);
//            是精品课
            ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(Ruitills.findByIdApp(UUID), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean data) {
                    // A price of 0 skips the purchase query, so the overlay and player keep
                    // whatever visibility initPlay gave them.
                    if (data.getData().getPrice() != 0) {
                        getQueryStatus();
                    }
                    Url = data.getData().getVedioUrl();
                    BG_URL = data.getData().getVoiceImage();
                    time = data.getData().getTime();
                    BookName = data.getData().getCourseName();
                    classDetailBean = data;
                    setView(data);
                    getRichText(data.getData().getDetailUrl());
                    // Loading the source last means BookName has already been set when it becomes
                    // the UrlSource title.
                    initDataSource(data.getData().getVedioUrl());
                }
            });
        } else {
            linearNormal.setVisibility(View.VISIBLE);
            linearJinpinkecenter.setVisibility(View.GONE);
//            普通课
            ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(Ruitills.getQueryDetail(UUID, Userid), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean data) {
                    LogUtils.d(new Gson().toJson(data));
                    Url = data.getData().getVedioUrl();
                    BG_URL = data.getData().getVoiceImage();
                    time = data.getData().getTime();
                    BookName = data.getData().getCourseName();
                    classDetailBean = data;
                    setView(data);
                    getRichText(data.getData().getDetailUrl());
                    initDataSource(data.getData().getVedioUrl());
                }
            });
        }
    }

    /**
     * Fills both panels from one detail. The bag label and icon show "not added" only for
     * bagStatus 0 and "added" for any other value. Cover images and names go to both layouts, and
     * the e-book link depends on the course text id.
     */
    private void setView(ClassDetailBean resultBean) {
        textBookname.setSelected(true);
        if (resultBean.getData().getBagStatus() == 0) {
            textSchoolbagState.setText("加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
        } else {
            textSchoolbagState.setText("已加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_isadd);
        }

        textTitle2.setText(resultBean.getData().getCourseName());
        GlideUtils.load(requireActivity(), "https://files.example/" + resultBean.getData().getImageRul(), imgBook, 15);
        textBookname.setText(resultBean.getData().getCourseName());
        // Runs once after layout, when the title's line count is known. A title that wraps to two
        // or more lines limits the content to a single line. The listener removes itself, so later
        // layouts do not repeat this.
        textBookname.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (textBookname.getLineCount() > 1) {
                    textBookcontent.setMaxLines(1);
                }
                textBookcontent.setText(resultBean.getData().getContent());
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The book panel gets the author followed by a spacer and suffix. textActor gets only the
        // author, or empty text when there is none.
        textWritename.setText(resultBean.getData().getAurhor() + "    著");
        if (!TextUtils.isEmpty(resultBean.getData().getAurhor())) {
            textActor.setText(resultBean.getData().getAurhor() + "");
        } else {
            textActor.setText("");
        }
        GlideUtils.load(requireActivity(), "https://files.example/" + resultBean.getData().getImageRul(), imgPic, 15);
        text_price.setText("¥ " + resultBean.getData().getPrice());
        // An empty course text id leaves both the e-book link's visibility and eE_BookId as they
        // were.
        if (!TextUtils.isEmpty(resultBean.getData().getCourseTextId())) {
            if (resultBean.getData().getCourseTextId().equals("0")) {
                textEBook.setVisibility(View.GONE);
            } else {
                textEBook.setVisibility(View.VISIBLE);
                eE_BookId = resultBean.getData().getCourseTextId();
            }
        }
    }

    @OnClick({R.id.text_goopenvip, R.id.liear_shoucang, R.id.linear_xinde, R.id.text_mindurl2, R.id.text_mindurl, R.id.linear_schoolbag, R.id.text_e_book,
            R.id.text_gobuyclass, R.id.text_buyclass})
    public void onViewClicked(View view) {
        // Every click is first debounced through AppUtils.isFastClick, and a rejected click
        // returns before any Intent is built.
        if (AppUtils.isFastClick())
            return;
        // One Intent is shared by all branches and started only in those that give it a target
        // class.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both buy buttons share this branch. A tap when UseridIsEmpty is true does nothing
            // here; otherwise a toast asks the user to log in and LoginActivity opens.
            case R.id.text_gobuyclass://会员开通
            case R.id.text_buyclass:
                if (UseridIsEmpty()) {

                } else {
                    ToastUtil.show(requireActivity(), "请先登录");
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.liear_shoucang://收藏
                if (UseridIsEmpty()) {
                    // Which request is sent depends on the cached IsShucang. That flag matches the
                    // server only after getFouceState or an earlier successful toggle.
                    if (IsShucang) {
                        DelShoucang();
                    } else {
                        AddShoucang();
                    }
                } else {//未登录跳登录
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_xinde://心得
                intent.putExtra(Constants.BOOKNAME, BookName);
                intent.putExtra(Constants.UUID, UUid);
                intent.setClass(requireActivity(), XindeListActivity.class);
                startActivity(intent);
                break;
            case R.id.text_e_book://电子书
                if (!TextUtils.isEmpty(eE_BookId)) {
                    intent.putExtra(Constants.UUID, eE_BookId);
                    intent.setClass(requireActivity(), E_BookDetailActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(requireActivity(), "暂无电子书");
                }
                break;
            case R.id.text_mindurl:
            case R.id.text_mindurl2:
                // The viewer receives a one-element list, so the index passed as position is 0.
                mUrls.clear();
                // Before the detail arrives, classDetailBean.getData() is null and the tap does
                // nothing, not even a toast.
                if (classDetailBean.getData() != null) {
                    if (classDetailBean.getData().getMindUrl() != null) {
                        if (!TextUtils.isEmpty(classDetailBean.getData().getMindUrl())) {
                            //点击查看大图
                            mUrls.add("https://files.example/" + classDetailBean.getData().getMindUrl());
                            intent.setClass(requireActivity(), ImageViewPageActivity.class);
                            intent.putExtra("position", mUrls.indexOf("https://files.example/" + classDetailBean.getData().getMindUrl()));
                            intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) mUrls);
                            startActivity(intent);

                        } else {
                            ToastUtil.show(requireActivity(), "暂无思维导图");
                        }
                    } else {
                        ToastUtil.show(requireActivity(), "暂无思维导图");
                    }
                }

                break;
            case R.id.text_goopenvip://去开通vip
                // Here the signed-in case opens VipActivity and the other case opens
                // LoginActivity; both use mActivity from the base fragment.
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, VipActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_schoolbag://加入书包
                // Adds or removes according to the cached bagStatus. The bag callbacks update it
                // on success, so the next tap does the opposite.
                if (UseridIsEmpty()) {
                    if (classDetailBean != null && classDetailBean.getData() != null) {
                        if (classDetailBean.getData().getBagStatus() == 0) {
                            addSchoolBag(classDetailBean.getData().getCourseUuid());
                        } else {
                            delSchoolBag(classDetailBean.getData().getCourseUuid());
                        }
                    }
                } else {//未登录跳登录
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Fetches the HTML body behind the detail URL and passes it to initWebview. Errors are only
     * logged, so the web view stays empty.
     */
    private void getRichText(String url) {
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.getRichText(url), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean data) {
                newsRichText = data.getData();
                initWebview(newsRichText);
            }
        });
    }

    /**
     * 初始化webview
     */
    private void initWebview(String newsRichText) {
        // Wraps the fragment in a minimal page whose style forces every img to full width and auto
        // height. It enables JavaScript, exposes a ShowPicRelation object under the name "NICK",
        // and loads the page as UTF-8 HTML with a null base URL. The client with an empty
        // onPageFinished is attached after the load call.
        String WebContent = "";
        String html = "<!DOCTYPE HTML html>\n" + "<head><meta charset=\"utf-8\"/>\n" + "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>";
        // Java string concatenation turns a null newsRichText into the literal text null inside
        // the body.
        WebContent = html + newsRichText + "</body></html>";
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ShowPicRelation(requireActivity()), "NICK");
        webview.loadDataWithBaseURL(null, WebContent, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    /**
     * 删除书包
     */
    private void delSchoolBag(String courseUuid) {
        // Removes the course from the stored user's bag. On code 200 the label, icon and cached
        // bagStatus go back to 0; any other code changes nothing and shows no message.
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.delUserBags(courseUuid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getCode() == 200) {
                    textSchoolbagState.setText("加入书包");
                    ToastUtil.show(getActivity().getApplication(), "已取消");
                    imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
                    classDetailBean.getData().setBagStatus(0);
                }
            }
        });
    }

    /**
     * 加入书包
     */
    private void addSchoolBag(String courseUuid) {
        // Counterpart of delSchoolBag. Code 200 sets the cached bagStatus to 1 before switching
        // the label and icon to the added state.
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.insertUserBags(courseUuid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getCode() == 200) {
                    classDetailBean.getData().setBagStatus(1);
                    textSchoolbagState.setText("已加入书包");
                    ToastUtil.show(getActivity().getApplication(), "已加入");
                    imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_isadd);
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void DelShoucang() {
        // Removes UUid from the user's collection. IsShucang becomes false only on code 200, but
        // setFouceState runs for every successful reply, so the icon matches the flag either way.
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.dellUserCourses(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getCode() == 200) {
                    ToastUtil.show(getActivity().getApplication(), "取消收藏成功");
                    IsShucang = false;
                }
                setFouceState();
            }
        });
    }

    /**
     * 加入收藏
     */
    private void AddShoucang() {
        // Adds UUid to the collection. IsShucang becomes true only on code 200, and setFouceState
        // then redraws the icon from the flag whatever the code.
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.insertCollection(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getCode() == 200) {
                    ToastUtil.show(getActivity().getApplication(), "收藏成功");
                    IsShucang = true;
                }
                setFouceState();
            }
        });
    }

    /**
     * 获取收藏状态
     */
    private void getFouceState() {
        // Only normal-course ids query collection state; for premium ids IsShucang keeps its
        // initial false. A non-null data field in the reply counts as collected, and a null one as
        // not collected.
        if (!AppUtils.isInteger_32(UUid)) {
            //普通课
            ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(Ruitills.findCollStatus(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<ResultBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ResultBean data) {
                    if (data.getData() != null) {
                        IsShucang = true;
                    } else {
                        IsShucang = false;
                    }
                    setFouceState();
                }
            });
        }
    }

    /**
     * Only redraws the icon and label from IsShucang, so callers set the flag first.
     */
    private void setFouceState() {
        if (IsShucang) {
            imgShoucang.setImageResource(R.mipmap.icon_iscollect);
            textShoucang.setText("已收藏");
        } else {
            imgShoucang.setImageResource(R.mipmap.icon_collect);
            textShoucang.setText("收藏");
        }
    }

    /**
     * 更新书包状态
     */
    private void UpdateBagState() {
        // Called when playback completes. For normal-course ids it reports bag status for UUid and
        // the stored user and logs the reply; premium ids send nothing.
        if (!AppUtils.isInteger_32(UUid)) {
            ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(Ruitills.updateBagStatus(UUid, SPUtils.getData(mActivity, Constants.USERID)), new Callback<Object>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Object obje) {
                    LogUtils.d(new Gson().toJson(obje));
                }
            });
        } else {

        }
    }

    @Override
    protected int setLayoutId() {
        // Layout resource that holds every view bound by the fields above.
        return R.layout.fragment_excellent_vedio;
    }
    /**
     * ----------------------------------------------------------
     * -------------------------播放器相关---------------------------
     * ----------------------------------------------------------
     */
    /**
     * 初始化播放view
     */
    private void initAliyunPlayerView() {
        //保持屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);

        //是否自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        // Each listener set below is a static class that holds this fragment only through a weak
        // reference and forwards to a private method here. An event that arrives after the
        // fragment has been collected is dropped.
        mAliyunVodPlayerView.needOnlyFullScreenPlay(false);
        //准备成功事件监听
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));

        //播放完成事件监听
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));

        //停止按钮点击事件监听
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));

        //全屏或小屏切换事件监听
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));

        //设置更多按钮点击
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));

        //暂停或播放按钮点击事件监听
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));

        //拖拽完成或开始事件监听
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));

        //完成事件监听
        mAliyunVodPlayerView.setOnFinishListener(new MyOnFinishListener(this));

        /**
         * 屏幕亮度监听
         */
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));

        //隐藏软键盘监听
        mAliyunVodPlayerView.setSoftKeyHideListener(new MyOnSoftKeyHideListener(this));

        //错误事件监听
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        //亮度同步
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(requireActivity()));

        // 设置播放信息事件监听
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));

        // 设置SEI监听
        mAliyunVodPlayerView.setOutOnSeiDataListener(new MyOnSeiDataListener(this));

        // 设置tips点击监听
        mAliyunVodPlayerView.setOnTipClickListener(new MyOnTipClickListener(this));

        mAliyunVodPlayerView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));

        // 设置本地日志开关（会影响到所有的播放器实例）
        mAliyunVodPlayerView.enableNativeLog();
        //恢复屏幕亮度
        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue * 100 / 255);
        // By this point the second setScreenBrightness call has replaced the activity-based value
        // with mCurrentBrightValue * 100 / 255. In integer math a system value of 128 gives 12800
        // / 255 = 50, and the default of 255 gives 100.
        mAliyunVodPlayerView.startNetWatch();

    }

    /**
     * Forwards SEI payloads to onSeiData, which only logs them.
     */
    private static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnSeiDataListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onSeiData(int type, byte[] data) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onSeiData(type, data);
            }
        }
    }

    /**
     * Forwards the tips view's back click to onTipsViewClick, which takes no action.
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnTipsViewBackClickListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onBackClick() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onTipsViewClick();
            }
        }
    }

    /**
     * Only retry and replay act, and both call reTry on the player; continue, stop, wait, refresh
     * and exit do nothing.
     */
    private static class MyOnTipClickListener implements TipsView.OnTipClickListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnTipClickListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onContinuePlay() {

        }

        @Override
        public void onRetryPlay(int lastErrorCode) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.mAliyunVodPlayerView.reTry();
            }
        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onWait() {

        }

        @Override
        public void onRefreshSts() {

        }

        @Override
        public void onReplay() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.mAliyunVodPlayerView.reTry();
            }
        }

        @Override
        public void onExit() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {

            }
        }
    }

    /**
     * Forwards every player info event to onInfo, which records the play position and shows cache
     * and decoder toasts.
     */
    private static class MyOnInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnInfoListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }

    /**
     * Forwards player errors to onError.
     */
    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnErrorListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * softKeyHide hides the keyboard for the host activity; onClickPaint does nothing.
     */
    private static class MyOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnSoftKeyHideListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void softKeyHide() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.hideSoftKeyBoard(activity.getActivity());
            }
        }

        @Override
        public void onClickPaint() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
            }
        }
    }

    /**
     * Gesture brightness from the player goes to the window and back to the player, so both use
     * the same 0..100 value that setWindowBrightness expects.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnScreenBrightnessListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                //屏幕亮度调整
                activity.setWindowBrightness(brightness);
                //关联亮度
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }

            }

        }
    }

    /**
     * onFinishClick reads the weak reference and takes no further action.
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {

        WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOnFinishListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onFinishClick() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {

            }
        }
    }

    /**
     * Forwards seek starts to onSeekStart, which has an empty body.
     */
    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<ExcellentPlayVideoFragment> weakReference;

        MySeekStartListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onSeekStart(int position) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart(position);
            }
        }
    }

    /**
     * Forwards seek completion to onSeekComplete, which has an empty body.
     */
    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<ExcellentPlayVideoFragment> weakReference;

        MySeekCompleteListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onSeekComplete() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    /**
     * Passes the player's state after a play or pause tap to onPlayStateSwitch, where the prepared
     * state triggers the resume seek.
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<ExcellentPlayVideoFragment> weakReference;

        MyPlayStateBtnClickListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<ExcellentPlayVideoFragment> weakReference;

        MyShowMoreClickLisener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void showMore() {
            ExcellentPlayVideoFragment activity = weakReference.get();
            if (activity != null) {
                // Rapid repeat taps are dropped here, so showMore, which builds a new dialog on
                // each call, does not run for them.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore();
            }
        }

    }

    /**
     * 定义播放器停止监听
     */
    private static class MyStoppedListener implements OnStoppedListener {

        /**
         * Forwards stop events to onStopped, which has an empty body.
         */
        private WeakReference<ExcellentPlayVideoFragment> activityWeakReference;

        public MyStoppedListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            activityWeakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);

        }

        @Override
        public void onStop() {
            ExcellentPlayVideoFragment activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * 播放器状态改变监听
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        /**
         * Only the new mode matters: switching to Small dismisses the more dialog, and the from
         * flag is not read.
         */
        private final WeakReference<ExcellentPlayVideoFragment> weakReference;

        public MyOrientationChangeListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            weakReference = new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            ExcellentPlayVideoFragment player = weakReference.get();
            if (player != null) {
                player.hideShowMoreDialog(from, currentMode);
            }
        }

    }

    /**
     * 播放器播放完成监听器
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        /**
         * Forwards completion to onCompletion, which resets time and shows the replay tip.
         */
        private WeakReference<ExcellentPlayVideoFragment> activityWeakReference;

        public MyCompletionListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            activityWeakReference =
                    new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }


        @Override
        public void onCompletion() {
            ExcellentPlayVideoFragment activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }

    }

    /**
     * 准备成功的监听器
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        /**
         * Forwards prepared events to onPrepared.
         */
        private WeakReference<ExcellentPlayVideoFragment> activityWeakReference;

        public MyPrepareListener(ExcellentPlayVideoFragment excellentPlayVideoFragment) {
            activityWeakReference =
                    new WeakReference<ExcellentPlayVideoFragment>(excellentPlayVideoFragment);
        }

        @Override
        public void onPrepared() {
            ExcellentPlayVideoFragment activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * Prepared events end here with no action; the seek to the saved position happens in
     * onPlayStateSwitch instead.
     */
    private void onPrepared() {

    }

    /**
     * Closes the more dialog, reports bag status, then sets time to "0" so that a later prepared
     * state seeks to position 0, and shows the replay tip.
     */
    private void onCompletion() {
        hideAllDialog();
        UpdateBagState();
        if (mAliyunVodPlayerView != null) {
            time = "0";
            mAliyunVodPlayerView.showReplay();
        }

    }


    private void onStopped() {
    }

    private void showMore() {
        // Builds a new dialog on every call and fills its view with the player's current speed,
        // volume, scale mode and loop flag before showing it. The listeners attached after show()
        // write each change straight to the player.
        showMoreDialog = new AlivcShowMoreDialog(requireActivity());
        AliyunShowMoreValue mShowMoreValue = new AliyunShowMoreValue();
        //初始化数值
        mShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        mShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        mShowMoreValue.setScaleMode(mAliyunVodPlayerView.getScaleMode());
        mShowMoreValue.setLoop(mAliyunVodPlayerView.isLoop());
        ShowMoreView showMoreView = new ShowMoreView(requireActivity(), mShowMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        //投屏点击事件
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });
        // The barrage button only dismisses the dialog.
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
            }
        });

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Four radio ids map to four speeds; any other id leaves the speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });

        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                // Starts at aspect fit, so an unknown id also ends as aspect fit.
                IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                mAliyunVodPlayerView.setScaleMode(scaleMode);
            }
        });

        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                // Only the open button turns looping on; every other id turns it off.
                boolean isLoop = false;
                if (checkedId == R.id.rb_loop_open) {
                    isLoop = true;
                }
                mAliyunVodPlayerView.setLoop(isLoop);
            }
        });

        if (mAliyunVodPlayerView != null) {
            // The brightness slider starts from the player's stored 0..100 brightness.
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        //亮度调整
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //亮度调整
                setWindowBrightness(progress);
                //关联亮度
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }

            }

            @Override
            public void onStop(SeekBar seekBar) {

            }

        });

        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        //声音调整
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..100 maps to player volume 0.0..1.0, so 60 becomes 0.6.
                mAliyunVodPlayerView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }

        });
    }

    /**
     * Receives the player's state after a play or pause tap. Only the prepared state acts; every
     * other state falls through unchanged.
     */
    private void onPlayStateSwitch(int playerState) {
        switch (playerState) {
            case IPlayer.started:

                break;
            case IPlayer.paused:


                break;
            case IPlayer.idle:

                break;
            case IPlayer.prepared:
                // 跳转到上次播放的位置
                if (!TextUtils.isEmpty(time)) {
                    // time holds whole seconds as digits and seekTo takes milliseconds, so "90"
                    // becomes 90000. Text that is not an integer makes parseInt throw, while empty
                    // or null time skips the seek.
                    mAliyunVodPlayerView.seekTo(Integer.parseInt(time) * 1000);
                }

                break;
            default:
                break;

        }
    }

    private void onSeekStart(int position) {

    }

    private void onSeekComplete() {

    }

    private void onError(ErrorInfo errorInfo) {

        // Reads the numeric code and compares it with ERROR_SERVER_POP_UNKNOWN. Both branches are
        // empty, so errors cause no fragment-level action.
        int errorCode = errorInfo.getCode().getValue();
        if (errorCode == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {

        } else {
        }
    }

    private void onInfo(InfoBean infoBean) {
        // An info code whose value is 2 stores its extra value in CurrentTime for getCurrentTime.
        // The three cache and decoder codes below each show a toast, and the cache error one uses
        // the event's own message.
        if (infoBean.getCode().getValue() == 2) {

            CurrentTime = infoBean.getExtraValue();
        }
        if (infoBean.getCode() == InfoCode.CacheSuccess) {

            Toast.makeText(requireActivity(), R.string.alivc_player_cache_success, Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.CacheError) {

            Toast.makeText(requireActivity(), infoBean.getExtraMsg(), Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {

            Toast.makeText(requireActivity(), R.string.alivc_player_switch_to_software_video_decoder, Toast.LENGTH_SHORT).show();
        }
    }

    private void onTipsViewClick() {

    }

    private void refresh() {
        // Retries playback when the player is still there, and does nothing after onDestroy.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.reTry();
        }
    }

    private void onSeiData(int type, byte[] data) {
        // The payload bytes are turned into text with the platform default charset, for logging
        // only.
        LogUtils.d("onSeiData: type = " + type + " data = " + new String(data));
    }


    /**
     * 隐藏更多dialog
     */
    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        // Dismisses only on a switch to Small. Unlike hideAllDialog, it does not check isShowing
        // first.
        if (showMoreDialog != null) {
            if (currentMode == AliyunScreenMode.Small) {
                //如果全屏模式切换到小屏模式,隐藏提示dialog
                showMoreDialog.dismiss();
            }
        }
    }


    private void hideAllDialog() {
        // Called from onCompletion, and dismisses only a dialog that is currently showing.
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * 修改屏幕亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(int brightness) {
        // Takes 0..100 and writes 0.0..1.0 to this window only, so 75 becomes 0.75. The system
        // brightness setting is not touched.
        Window window = requireActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 100f;
        window.setAttributes(lp);
    }

    /**
     * 获取当前亮度值
     */
    private int getCurrentBrightValue() {
        // Reads the system brightness, stored by the platform on a 0..255 scale. It defaults to
        // 255 when the key is absent and returns 0 when the read throws. initView calls it before
        // setManualBright.
        ContentResolver contentResolver = requireActivity().getContentResolver();

        int curBrightnessValue = 0;
        try {
            curBrightnessValue = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curBrightnessValue;
    }

    /**
     * 设置为手动亮度模式
     */
    public void setManualBright() {
        try {
            // Switches the system-wide brightness mode to manual. Writing system settings needs
            // that permission; if it is refused, the exception is caught and printed and the mode
            // stays as it was.
            Settings.System.putInt(requireActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    private void hideSoftKeyBoard(Activity activity) {
        // Does nothing when no view has focus, because the keyboard is dismissed through the
        // focused view's window token.
        View localView = activity.getCurrentFocus();
        if (localView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and nulls the field, so getCurrentTime, pause and the other null
        // checks stop using it. The receiver registered in initView is then unregistered through
        // the same activity.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        requireActivity().unregisterReceiver(musicServiceBroadcastReceiver);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Resizes the player for the current orientation and re-fetches premium details; empty ids
        // and ids rejected by AppUtils.isInteger_32 skip the fetch. It then reapplies the playback
        // gate and resumes the player unless background play is enabled. Unlike getData, this
        // refresh does not call initDataSource.
        super.onResume();
        updatePlayerViewMode();
        if (TextUtils.isEmpty(UUid) || !AppUtils.isInteger_32(UUid)) {

        } else {
            linearNormal.setVisibility(View.GONE);
            linearJinpinkecenter.setVisibility(View.VISIBLE);
//            是精品课
            ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(Ruitills.findByIdApp(UUid), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean data) {
                    // Same purchase check as in getData: a price of 0.0 skips getQueryStatus.
                    if (data.getData().getPrice() != 0.0) {
                        getQueryStatus();
                    }
                    Url = data.getData().getVedioUrl();
                    BG_URL = data.getData().getVoiceImage();
                    time = data.getData().getTime();
                    BookName = data.getData().getCourseName();
                    classDetailBean = data;
                    setView(data);
                    getRichText(data.getData().getDetailUrl());
                }
            });
        }
        initPlay();
        /* 如果enablePlayBackground为true，代表后台能播放，不需要执行resume方法 */
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {

            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(true);
                mAliyunVodPlayerView.onResume();
            }
        }

    }

    private void initPlay() {
        // Chooses between the VIP overlay and the player. When UseridIsEmpty is false, the overlay
        // shows a login prompt. When it is true, a premium id shows the player. Any other id shows
        // the player when the "from" argument is "0" or the stored isAcitve value is "1";
        // otherwise getLoginDays decides.
        if (UseridIsEmpty()) {
            if (TextUtils.isEmpty(UUid) || !AppUtils.isInteger_32(UUid)) {
                if (!TextUtils.isEmpty(getArguments().getString("from"))) {
                    if (getArguments().getString("from").equals("0")) {
                        linearVipbg.setVisibility(View.GONE);
                        mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    } else {
                        if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {//激活为vip标识
                            linearVipbg.setVisibility(View.GONE);
                            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                        } else {
                            getLoginDays();
                        }
                    }
                } else {
                    if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {//激活为vip标识
                        linearVipbg.setVisibility(View.GONE);
                        mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    } else {
                        getLoginDays();
                    }
                }
            } else {
                linearVipbg.setVisibility(View.GONE);
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            }

        } else {
            textGoopenvip.setText("去登录");
            textTitle.setText("您还未登录");
            linearVipbg.setVisibility(View.VISIBLE);
            mAliyunVodPlayerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取注册天数
     */
    private void getLoginDays() {
        // More than 7 days shows the overlay with the open-VIP prompt and hides the player; 7 or
        // fewer shows the player. For example, 8 locks and 7 plays. A network error leaves the
        // current visibility unchanged.
        ApiService Ruitills = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Ruitills.findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getData() > 7) {
                    linearVipbg.setVisibility(View.VISIBLE);
                    mAliyunVodPlayerView.setVisibility(View.GONE);
                    textGoopenvip.setText("去开通");
                    textTitle.setText("开通VIP收听完整课程");
                } else {
                    linearVipbg.setVisibility(View.GONE);
                    mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotations and other configuration changes reach here, and the player is resized for the
        // new orientation.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    //    显示或隐藏虚拟按键，并且全屏
    private void updatePlayerViewMode() {
        // Portrait restores the status bar and gives the player full width with a 16:9 height; for
        // example, 720 px wide gives 405. Landscape makes the player fill both dimensions and
        // hides the system bars only when isStrangePhone() returns false. The layout params object
        // is edited in place.
        if (mAliyunVodPlayerView != null) {
            //获取是否是横屏
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                //显示状态栏
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = (int) (ScreenUtils.getWidth(requireActivity()) * 9.0f / 16.0f);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //隐藏状态栏//隐藏导航栏
                //判断非异形屏
                if (!isStrangePhone()) {
                    /*去掉Activity上面的状态栏*/
                    requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                    mAliyunVodPlayerView.setSystemUiVisibility(flag);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    public void onStop() {
        // Turns autoplay off and stops the player when background play is disabled. This mirrors
        // the resume branch in onResume, which turns autoplay back on.
        super.onStop();
        /* 如果enablePlayBackground为true，代表后台能播放*/
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
            }
        }
    }

}
