/*
 * Shows the detail page of one audio course and drives its playback controls, but never plays the
 * course audio itself. initView reads the course id from the arguments and loads the detail, rich
 * text and recommendations. onResume reloads the detail and decides whether the player area or a
 * login/VIP prompt is shown. Play, pause, seek, skip and speed requests go out as EventBus
 * messages, while the shared Application object holds the current AudioMessage and play status.
 * Playback changes come back as broadcasts, which a receiver passes through a background task to a
 * Handler; the Handler updates icons, loader and seek bar, mostly only when the broadcast's audio
 * URL matches this page's. A short-lived AliPlayer is prepared only to read the audio duration.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_playdetail_recommend_Adapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayPicActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.User.GoodsDetailActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.XindeListActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.BubbleSeekBar;
import com.tz.tiziread.View.ReadRound_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Fragment with layout R.layout.fragment_voice. It expects a "UUid" argument and can take an
 * optional "from" argument that initPlay reads. The views are bound by the BindView annotations;
 * onViewClicked is wired to the fourteen ids in its OnClick list.
 */
public class PlayMediaFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_goopenvip)
    TextView textGoopenvip;
    @BindView(R.id.linear_vipbg)
    LinearLayout linearVipbg;
    @BindView(R.id.img_voicebg)
    ImageView imgVoicebg;
    @BindView(R.id.img_stop)
    ImageView imgStop;
    @BindView(R.id.img_webmore)
    ImageView imgWebmore;
    @BindView(R.id.text_webmore)
    TextView textWebmore;
    @BindView(R.id.linear_vipbg2)
    LinearLayout linearVipbg2;
    Application application;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    @BindView(R.id.seekbar)
    BubbleSeekBar musicSeekBar;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;
    @BindView(R.id.LoadingView)
    LinearLayout LoadingView;
    @BindView(R.id.btn_go15s)
    ImageView btnGo15s;
    @BindView(R.id.btn_back15s)
    ImageView btnBack15s;
    @BindView(R.id.text_schoolbag_state)
    TextView textSchoolbagState;
    @BindView(R.id.img_schoolbag_state)
    ImageView imgSchoolbagState;
    @BindView(R.id.linear_schoolbag)
    LinearLayout linearSchoolbag;
    @BindView(R.id.linear_readround)
    LinearLayout linearReadround;
    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    @BindView(R.id.text_bookname)
    TextView textBookname;
    @BindView(R.id.text_writename)
    TextView textWritename;
    @BindView(R.id.text_bookcontent)
    TextView textBookcontent;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.book)
    LinearLayout book;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.text_shoucang)
    TextView textShoucang;
    @BindView(R.id.liear_shoucang)
    LinearLayout liearShoucang;
    @BindView(R.id.linear_webmore)
    LinearLayout linearWebmore;
    @BindView(R.id.linear_ebook)
    LinearLayout linearEbook;
    @BindView(R.id.img_choosespeed)
    ImageView imgChoosespeed;
    @BindView(R.id.linear_mindpic)
    LinearLayout linearMindpic;
    @BindView(R.id.linear_xinde)
    LinearLayout linearXinde;

    /**
     * Course id from the "UUid" argument. It is compared with the shared AudioInfo UUID to tell
     * whether the loaded audio belongs to this course. AppUtils.isInteger_32 on it also picks
     * branches in initPlay, addnum and getFouceState.
     */
    private String UUid;
    ReadRound_DialogFragment readRound_dialogFragment;
    private CustomPopWindow PopView;
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;
    /**
     * Filled by getData and getData2. Url is the audio address and the key that broadcasts,
     * seeking and skipping are matched against. time is the saved position in seconds and is
     * multiplied by 1000 wherever it becomes a progress, so "90" gives 90000 ms. BG_URL is the
     * background image, Voice_URL the cover image, and BookName the course name.
     */
    private String Url, BG_URL, Voice_URL, time, BookName;
    /**
     * Stays "" until a detail response carries a course text id that is neither empty nor "0". The
     * ebook click shows a toast instead of opening while it is empty.
     */
    private String eE_BookId = "";
    /**
     * Collected-or-not flag. getFouceState, AddShoucang and DelShoucang write it, setFouceState
     * renders it, and the collect click reads it to choose between adding and removing.
     */
    private boolean IsShucang = false;
    /**
     * Replaced by each detail response. The click handlers read bag status, bag status type,
     * mind-map URL and course uuid from this object, and bag changes made here are written back
     * into it.
     */
    private ClassDetailBean classDetailBean = new ClassDetailBean();
    private List<String> mUrls = new ArrayList<>();
    /**
     * Probe player. initSeekBar creates it for Url only so that onPrepared can read the duration,
     * and releasePlayer drops it again.
     */
    private AliPlayer mMediaPlayer;
    /**
     * Runs once the probe has loaded the source. It puts the seek bar at the saved position and
     * sets the max to the real duration, then builds the "position/duration" thumb label. For
     * example, time "30" gives progress 30000 and a label made from 30000 and the duration. It
     * then releases the probe, because the probe is needed for nothing else. A time string that
     * does not parse is caught and only logged.
     */
    private IPlayer.OnPreparedListener mOnPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            try {
                //设置已播放的时间
                if (!TextUtils.isEmpty(time)) {
                    musicSeekBar.setProgress((Long.parseLong(time)) * 1000);
                } else {
                    musicSeekBar.setProgress(0);
                }
                // 设置总时长
                musicSeekBar.setMax(mMediaPlayer.getDuration());
                String timeTx = UIUtils.stringForAudioTime(TextUtils.isEmpty(time) ? 0 : Long.parseLong(time) * 1000) + "/" + UIUtils.stringForAudioTime(mMediaPlayer.getDuration());
                musicSeekBar.updateThumbText(timeTx);
                releasePlayer();
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
        }
    };
    /**
     * Loads the course detail, with the stored user id or "" when none is stored. On success it
     * caches the audio, image, time, book and name fields, redraws the page through setView, then
     * requests the rich-text body and the recommendations for the course type. Errors are only
     * logged, so the page keeps whatever it showed before.
     */
    private void getData(String UUid) {
        String userId = "";
        if (!TextUtils.isEmpty(SPUtils.getData(requireActivity(), Constants.USERID))) {
            userId = SPUtils.getData(requireActivity(), Constants.USERID);
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryDetail(UUid, userId), new Callback<ClassDetailBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull ClassDetailBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                // 音频
                Url = resultBean.getData().getVoiceUrl();
                BG_URL = resultBean.getData().getVoiceImage();
                Voice_URL = resultBean.getData().getImageRul();
                time = resultBean.getData().getTime();
                bookId = resultBean.getData().getIsHaveBook();
                BookName = resultBean.getData().getCourseName();
                classDetailBean = resultBean;
                setView(resultBean);
                getRichText(resultBean.getData().getDetailUrl());
                //推荐的课程列表
                getRecommendData(resultBean.getData().getCourseType());
            }
        });
    }

    /**
     * Same detail request as getData, but it only refreshes the cached fields and setView. It
     * skips the rich text and recommendations, so onResume can pick up changed bag status or saved
     * time without reloading the web body and the list.
     */
    private void getData2(String UUid) {
        String userId = "";
        if (!TextUtils.isEmpty(SPUtils.getData(requireActivity(), Constants.USERID))){
            userId = SPUtils.getData(requireActivity(), Constants.USERID);
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryDetail(UUid,userId), new Callback<ClassDetailBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }
            @Override
            public void onSuccess(@NotNull ClassDetailBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                Url = resultBean.getData().getVoiceUrl();
                BG_URL = resultBean.getData().getVoiceImage();
                Voice_URL = resultBean.getData().getImageRul();
                time = resultBean.getData().getTime();
                bookId = resultBean.getData().getIsHaveBook();
                BookName = resultBean.getData().getCourseName();
                classDetailBean = resultBean;
                setView(resultBean);
            }
        });
    }

    /**
     * Redraws the course block from a detail response. Each call also runs initSeekBar, so the
     * seek bar listener is reinstalled and a new duration probe is created for the current Url.
     */
    private void setView(ClassDetailBean resultBean) {

        // 进度条
        initSeekBar();


        // The background image path from the response is appended to the media base address. The
        // cover further down is built the same way from getImageRul.
        GlideUtils.loaderror(mActivity, "https://media.example/" + BG_URL, imgVoicebg);
        textBookname.setSelected(true);

        //是否已加入书包
        if (resultBean.getData().getBagStatus() == 0) {
            textSchoolbagState.setText("加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
        } else {
            textSchoolbagState.setText("已加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_isadd);
        }
        // Only a status of 0 shows the read-round entry. In that case the poster URL is also kept
        // for the ReadRound dialog; otherwise post_ecardurl keeps its earlier value.
        if (resultBean.getData().getIsPaty() == 0) {
            linearReadround.setVisibility(View.VISIBLE);
            post_ecardurl = resultBean.getData().getPatyImagesUrl();
        } else {
            linearReadround.setVisibility(View.GONE);
        }
        GlideUtils.load(requireActivity(), "https://media.example/" + resultBean.getData().getImageRul(), imgBook, 15);
        textBookname.setText(resultBean.getData().getCourseName());
        // The title's line count is only known after layout, so the content text is set from a
        // one-shot layout listener. When the title wraps to two or more lines, the content is cut
        // to one line.
        textBookname.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (textBookname.getLineCount() > 1) {
                    textBookcontent.setMaxLines(1);
                }
                textBookcontent.setText(resultBean.getData().getContent());
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The author name is shown with a fixed suffix after four spaces.
        textWritename.setText(resultBean.getData().getAurhor() + "    著");
        //是否有电子书
        if (!TextUtils.isEmpty(resultBean.getData().getCourseTextId())) {
            if (resultBean.getData().getCourseTextId().equals("0")) {
                linearEbook.setVisibility(View.GONE);
            } else {
                linearEbook.setVisibility(View.VISIBLE);
                eE_BookId = resultBean.getData().getCourseTextId();
            }
        }

        // The mind-map entry is shown only for a non-null, non-empty URL. The picture-book entry
        // is shown only when getIsHaveBook is above 0; a missing data object hides the book entry
        // and leaves the mind-map entry unchanged.
        if (resultBean.getData()!=null) {
            if (resultBean.getData().getMindUrl()!=null){
                if (!TextUtils.isEmpty(resultBean.getData().getMindUrl())){
                    linearMindpic.setVisibility(View.VISIBLE);
                }else {
                    linearMindpic.setVisibility(View.GONE);
                }
            }else {
                linearMindpic.setVisibility(View.GONE);
            }
            if (resultBean.getData().getIsHaveBook()>0){
                book.setVisibility(View.VISIBLE);
            }else {
                book.setVisibility(View.GONE);
            }
        }else {
            book.setVisibility(View.GONE);
        }
    }


    //根据当前播放状态刷新播放控件
    private void setView() {

        int status = application.getPlayStatus();
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) {
                    AudioMessage audioMessage = application.getAudioMessage();
                    LogUtils.d(new Gson().toJson(audioMessage));
                    musicSeekBar.setProgress((int) audioMessage.getPlayProgress());
                    musicSeekBar.setMax((int) audioMessage.getDuration());
                    if (status == PlayClassMediaService.started) {
                        musicSeekBar.setDrag(true);
                        imgPlayer.setVisibility(View.GONE);
                        imgStop.setVisibility(View.VISIBLE);
                    } else {
                        musicSeekBar.setDrag(false);
                        imgPlayer.setVisibility(View.VISIBLE);
                        imgStop.setVisibility(View.GONE);
                    }
                } else {
                    musicSeekBar.setDrag(false);
                    imgPlayer.setVisibility(View.VISIBLE);
                    imgStop.setVisibility(View.GONE);
                }
            } else {
                musicSeekBar.setDrag(false);
                imgPlayer.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
            }
        } else {
            musicSeekBar.setDrag(false);
            imgPlayer.setVisibility(View.VISIBLE);
            imgStop.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        application = (Application) getActivity().getApplication();
        readRound_dialogFragment = new ReadRound_DialogFragment();
        registerServiceBroadcastReceiver();
        UUid = getArguments().getString("UUid");
        setRecycler();
        getData(UUid);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (UseridIsEmpty()) {
            getFouceState();
        }
        getData2(UUid);
        initPlay();
    }
    /**
     * Chooses between the player area (linearVipbg2) and the prompt (linearVipbg). A logged-in
     * user with an integer UUid gets the player directly. Otherwise a "from" of "0" or a stored
     * isAcitve of "1" unlocks it and syncs the controls. Anything else defers the decision to
     * getLoginDays. For example, "from" = "1" with isAcitve not "1" leaves the choice to the
     * login-day count.
     */
    private void initPlay() {
        if (UseridIsEmpty()) { // 如果登陆了
            if (!TextUtils.isEmpty(UUid) && AppUtils.isInteger_32(UUid)) {
                linearVipbg.setVisibility(View.GONE);
                linearVipbg2.setVisibility(View.VISIBLE);
            }else {
                if (!TextUtils.isEmpty(getArguments().getString("from"))) {
                    if (getArguments().getString("from").equals("0")) {
                        linearVipbg.setVisibility(View.GONE);
                        linearVipbg2.setVisibility(View.VISIBLE);
                        setView();
                    } else {
                        if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                            linearVipbg.setVisibility(View.GONE);
                            linearVipbg2.setVisibility(View.VISIBLE);
                            setView();
                        } else {
                            getLoginDays();
                        }
                    }
                } else {
                    if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                        linearVipbg.setVisibility(View.GONE);
                        linearVipbg2.setVisibility(View.VISIBLE);
                        setView();
                    } else {
                        getLoginDays();
                    }
                }
            }
        } else {
            // Not logged in: the prompt offers login, and text_goopenvip then opens LoginActivity
            // because UseridIsEmpty() is false.
            textGoopenvip.setText("去登录");
            textTitle.setText("您还未登录");
            linearVipbg.setVisibility(View.VISIBLE);
            linearVipbg2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(musicServiceBroadcastReceiver);
        releasePlayer();
    }

    /**
     * Holds getIsHaveBook from the detail. A value above 0 shows the book entry, and the same
     * number is sent as the "info" extra to GoodsDetailActivity.
     */
    private int bookId;
    /**
     * Read-round poster URL, set in setView only when getIsPaty is 0, and passed to
     * ReadRound_DialogFragment together with Voice_URL.
     */
    String post_ecardurl;


    @OnClick({R.id.btn_go15s, R.id.btn_back15s, R.id.img_player, R.id.img_voicebg, R.id.linear_schoolbag, R.id.linear_readround, R.id.linear_webmore, R.id.linear_xinde, R.id.liear_shoucang, R.id.linear_mindpic, R.id.linear_ebook, R.id.img_choosespeed, R.id.text_goopenvip, R.id.book})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent();
        int status = application.getPlayStatus();
        switch (view.getId()) {
            case R.id.img_choosespeed:
                ShowView();
                break;
            case R.id.text_goopenvip:
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, VipActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // Hands playback to initPlayerData. If the course is already in the bag with type "0",
            // the type is switched to "1" and the bag entry is re-posted. addSchoolBag then
            // changes no view, because bag status is already non-zero.
            case R.id.img_player://开始播放
                Constants.playVideo = false;
                initPlayerData();
                if (classDetailBean.getData().getBagStatus()!=0) {
                    if ("0".equals(classDetailBean.getData().getBagStatusType())){
                        classDetailBean.getData().setBagStatusType("1");
                        addSchoolBag(classDetailBean.getData().getCourseUuid(), "1");
                    }
                }
                break;
            // Posts a pause only when the shared status is started. The loader is hidden in either
            // case.
            case R.id.img_voicebg: //停止播放
                Constants.playVideo = false;
                LoadingView.setVisibility(View.GONE);
                if (status == PlayClassMediaService.started) {
                    //发送暂停消息。
                    EventMessage eventMessage = new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(eventMessage);
                }
                break;
            case R.id.book:
                //查看绘本
                intent.setClass(requireActivity(), GoodsDetailActivity.class);
                intent.putExtra("info", bookId);
                startActivity(intent);
                break;
            case R.id.linear_ebook:
                //是否存在电子书
                if (!TextUtils.isEmpty(eE_BookId)) {
                    intent.putExtra(Constants.UUID, eE_BookId);
                    intent.setClass(requireActivity(), E_BookDetailActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(requireActivity(), "暂无电子书");
                }
                break;
            case R.id.linear_mindpic:
                // The list is cleared and refilled with the single full mind-map URL.
                // PlayPicActivity gets that URL and the course name as extras. A null or empty URL
                // shows a "no mind map" toast, and a null data object does nothing.
                mUrls.clear();
                if (classDetailBean.getData() != null) {
                    if (classDetailBean.getData().getMindUrl() != null) {
                        if (!TextUtils.isEmpty(classDetailBean.getData().getMindUrl())) {
                            mUrls.add("https://media.example/" + classDetailBean.getData().getMindUrl());
                            intent.setClass(requireActivity(), PlayPicActivity.class);
                            intent.putExtra("url", "https://media.example/" + classDetailBean.getData().getMindUrl());
                            intent.putExtra("courseName", classDetailBean.getData().getCourseName());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(requireActivity(), "暂无思维导图");
                        }
                    } else {
                        ToastUtil.show(requireActivity(), "暂无思维导图");
                    }
                }
                break;
            case R.id.linear_xinde:
                // The course name and this page's UUid are passed so XindeListActivity can show
                // the notes for this course.
                intent.putExtra(Constants.BOOKNAME, BookName);
                intent.putExtra(Constants.UUID, UUid);
                intent.setClass(requireActivity(), XindeListActivity.class);
                startActivity(intent);
                break;
            case R.id.liear_shoucang:
                // Logged in: the current IsShucang decides whether the tap removes or adds the
                // collection; both calls redraw the icon when they finish. Logged out:
                // LoginActivity opens.
                if (UseridIsEmpty()) {
                    if (IsShucang) {
                        DelShoucang();
                    } else {
                        AddShoucang();
                    }
                } else {
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_webmore:
                // Does nothing until onPageFinished's delayed measurement has set webviewIsFinish.
                // The state is read from the button label. Expanding uses webviewHeight, which is
                // the measured height plus 200; collapsing goes back to a fixed 1600.
                if (webviewIsFinish) {
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) webview.getLayoutParams(); //取控件当前的布局参数
                    if (textWebmore.getText().toString().equals("查看全部")) {
                        linearParams.height = webviewHeight;
                        textWebmore.setText("点击收起");
                        imgWebmore.setImageResource(R.mipmap.icon_push_orange);
                    } else {
                        textWebmore.setText("查看全部");
                        imgWebmore.setImageResource(R.mipmap.icon_pull_orange);
                        linearParams.height = 1600;
                    }
                    webview.setLayoutParams(linearParams);
                }
                break;
            case R.id.btn_go15s:
            case R.id.btn_back15s:
                goBack15S(view);
                break;
            case R.id.linear_schoolbag: // 书包
                // Adding stores a bag status type first. It is "1" when a shared AudioInfo exists
                // and the play icon is hidden, which means audio is playing, and "0" in every
                // other case. A course already in the bag is removed instead.
                if (UseridIsEmpty()) {
                    if (classDetailBean != null && classDetailBean.getData() != null) {
                        if (classDetailBean.getData().getBagStatus() == 0) {
                            if (application.getAudioMessage()!=null){
                                if (application.getAudioMessage().getAudioInfo()!=null){
                                    if (imgPlayer.getVisibility()==View.VISIBLE){ // 不在播放
                                        classDetailBean.getData().setBagStatusType("0");
                                    }else {// 正在播放
                                        classDetailBean.getData().setBagStatusType("1");
                                    }
                                }else {
                                    classDetailBean.getData().setBagStatusType("0");
                                }
                            }else {
                                classDetailBean.getData().setBagStatusType("0");
                            }
                            addSchoolBag(classDetailBean.getData().getCourseUuid(), classDetailBean.getData().getBagStatusType());
                        } else {
                            delSchoolBag(classDetailBean.getData().getCourseUuid());
                        }
                    }
                } else { //登陆
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_readround:
                // On Android 6.0 and later, a missing storage permission triggers a request with
                // code 101 and ends this tap without opening the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String str : permissions) {
                        if (requireActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                            requireActivity().requestPermissions(permissions, 101);
                            return;
                        }
                    }
                }
                ReadRound_DialogFragment.newInstance(Voice_URL, post_ecardurl).show(requireActivity().getSupportFragmentManager(), "dismiss");
                break;
        }
    }

    /**
     * Skips 15 s forward or back. It acts only when the status is started and the shared audio URL
     * equals Url; otherwise it shows a "play this audio first" toast. For example, a progress of
     * 40000 becomes 55000 forward or 25000 back. The new value is written into the shared message
     * and posted as a seek, and the loader stays visible until a service broadcast hides it.
     */
    private void goBack15S(View view) {
        // 判断是否是当前的音频
        int status = application.getPlayStatus();
        if (status == PlayClassMediaService.started) {
            AudioMessage audioMessage = application.getAudioMessage();
            if (audioMessage != null) {
                if (audioMessage.getAudioInfo() != null) {
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                        LoadingView.setVisibility(View.VISIBLE);
                        imgPlayer.setVisibility(View.GONE);
                        imgStop.setVisibility(View.VISIBLE);
                        musicSeekBar.setDrag(true);
                        long playDuration = 0;
                        if (view.getId() == R.id.btn_go15s) {
                            playDuration = audioMessage.getPlayProgress() + 15 * 1000;
                            audioMessage.setPlayProgress(playDuration);
                        } else {
                            playDuration = audioMessage.getPlayProgress() - 15 * 1000;
                            audioMessage.setPlayProgress(playDuration);
                        }
                        EventMessage eventMessage = new EventMessage("com.tiziread.seekto.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        ToastUtil.show(mActivity, "请先播放当前音频");
                    }
                }
            }
        }else {
            ToastUtil.show(mActivity, "请先播放当前音频");
        }
    }

    /**
     * Builds a fresh AudioMessage for this course and switches the controls to playing right away.
     * It then picks one of three paths, based on the shared message: the same course, a different
     * course, or no audio yet. The audio state is 1 when the course is in the bag and 0 otherwise;
     * the completion handler relies on this value.
     */
    private void initPlayerData() {
        AudioMessage audioMessage = null;
        int status = application.getPlayStatus();
        audioMessage = new AudioMessage();
        AudioMessage.AudioInfo info = new AudioMessage.AudioInfo();
        info.setAudiourl(Url);
        info.setAudioname(BookName);
        info.setImgurl("https://media.example/" + Voice_URL);
        info.setUUID(UUid);
        if (classDetailBean.getData().getBagStatus()!=0){
            info.setAudiostate(1);
        }else {
            info.setAudiostate(0);
        }
        audioMessage.setAudioInfo(info);
        LoadingView.setVisibility(View.VISIBLE);
        imgPlayer.setVisibility(View.GONE);
        imgStop.setVisibility(View.VISIBLE);
        musicSeekBar.setDrag(true);
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                // Same course: the old speed is carried over. A paused audio is resumed; otherwise
                // playback starts from the saved time, when there is one.
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) { // 可能是暂停或者正在播放状态
                    //从上次播放进度继续播放
                    audioMessage.setSpeed(application.getAudioMessage().getSpeed()); // 设置播放速度
                    application.setAudioMessage(audioMessage);
                    if (status == PlayClassMediaService.paused) {
                        EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage); //2-点击之后重新播放
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        if (!TextUtils.isEmpty(info.getAudiourl())) {
                            if (!TextUtils.isEmpty(time)) {
                                audioMessage.setPlayProgress((Long.parseLong(time)) * 1000);
                            }
                            application.setAudioMessage(audioMessage);
                            EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage); //1 - 重新开始播放
                            EventBus.getDefault().post(eventMessage);
                        }
                    }
                } else { // 切换了音频
                    // Different course: the previous audio's position is reported in seconds
                    // first. For example, 125000 ms is sent as "125", through
                    // addExcellentCourseRelation when isISEC is set and addRecorder otherwise. The
                    // new audio then starts at the saved time and at speed 1.
                    if (!TextUtils.isEmpty(info.getAudiourl())) {
                        if (!application.isISEC()) {
                            addRecorder(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getPlayProgress() / 1000 + "", application.getAudioMessage().getAudioInfo().getAudiostate());
                        } else {
                            addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), (int) application.getAudioMessage().getPlayProgress() / 1000 + "");
                        }
                        if (!TextUtils.isEmpty(time)) {
                            audioMessage.setPlayProgress((Long.parseLong(time)) * 1000);
                        }
                        audioMessage.setSpeed(1); // 设置播放速度
                        application.setAudioMessage(audioMessage);
                        EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage); //1 - 重新开始播放
                        EventBus.getDefault().post(eventMessage);
                    }
                }
            }
        } else {  //初次点击播放
            // First play in this process: the play count is reported, and a paused status leads to
            // a resume message; otherwise a play message is sent. With an empty audio URL nothing
            // is posted, but the controls were already switched to playing above.
            addnum();
            if (status == PlayClassMediaService.paused) {
                application.setAudioMessage(audioMessage);
                EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage); //2-点击之后重新播放
                EventBus.getDefault().post(eventMessage);
            } else {
                if (!TextUtils.isEmpty(info.getAudiourl())) {
                    //传递audioMessage
                    LoadingView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(time)) {
                        audioMessage.setPlayProgress((Long.parseLong(time)) * 1000);
                    }
                    application.setAudioMessage(audioMessage);
                    EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage); //1 - 重新开始播放
                    EventBus.getDefault().post(eventMessage);
                }
            }
        }
        // The flag is cleared after every call, so the next course switch reports through
        // addRecorder unless isISEC is set again.
        application.setISEC(false);
    }

    private void  initSeekBar(){
        // Builds the bubble label that shows the time above the thumb and registers it with the
        // seek bar.
        TextView textView = new TextView(mActivity);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(fl);
        textView.setBackgroundResource(R.drawable.bubble_bg);
        textView.setText("");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        musicSeekBar.addBubbleFL(textView);
        musicSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, long progress, boolean fromUser) {
                // The label is rebuilt from the progress and the current max on every change,
                // whether the change comes from the user or from code, so the thumb text and the
                // bubble always match.
                String timeTx = UIUtils.stringForAudioTime(progress) + "/" + UIUtils.stringForAudioTime(bubbleSeekBar.getMax());
                bubbleSeekBar.updateThumbText(timeTx);
                textView.setText(timeTx);
            }
            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {
            }
            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                int seekto = bubbleSeekBar.getProgress();
                AudioMessage audioMessage = application.getAudioMessage();
                if (audioMessage != null) {
                    if (audioMessage.getAudioInfo() != null) {
                        //判断是否是当前播放的同一首歌
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            LoadingView.setVisibility(View.VISIBLE);
                            imgPlayer.setVisibility(View.GONE);
                            imgStop.setVisibility(View.VISIBLE);
                            musicSeekBar.setDrag(true);
                            audioMessage.setPlayProgress(seekto);
                            EventMessage eventMessage = new EventMessage("com.tiziread.seekto.music", audioMessage);

                            EventBus.getDefault().post(eventMessage);
                        }
                    }
                }
            }
        });

        // Any earlier probe is released before a new one is created for the current Url. Its
        // prepared listener reads the duration and releases it again.
        releasePlayer();
        mMediaPlayer = AliPlayerFactory.createAliPlayer(application.getApplicationContext());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(Url);
        mMediaPlayer.setDataSource(urlSource);
        mMediaPlayer.prepare();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
    }


    /**
     * Decides access for users who are not marked active. More than 7 login days shows the VIP
     * prompt; 7 or fewer shows the player and syncs it. For example, 8 days gives the prompt and 7
     * gives the player. An error leaves both views as they were.
     */
    private void getLoginDays() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull FindUserLoginDaysBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getData() > 7) {
                    linearVipbg.setVisibility(View.VISIBLE);
                    linearVipbg2.setVisibility(View.GONE);
                    textGoopenvip.setText("去开通");
                    textTitle.setText("开通VIP收听完整课程");
                } else {
                    linearVipbg.setVisibility(View.GONE);
                    linearVipbg2.setVisibility(View.VISIBLE);
                    setView();
                }
            }
        });
    }

    /**
     * Reports a play of this course, but only for an ids that is not a 32-bit integer. The
     * response is only logged.
     */
    private void addnum() {
        if (!AppUtils.isInteger_32(UUid)){
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addNum(UUid), new Callback<TextBean>() {
                @Override
                public void onError(@NotNull Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(@NotNull TextBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                }
            });
        }
    }

    // 如果当前播放完成，更新播放状态
    private void UpdateBagState() {
        // Marks the bag entry for this course as type "2" and re-posts it. The completion handler
        // calls this when the finished audio was in the bag when it started.
        if (classDetailBean!=null){
            if (classDetailBean.getData()!=null){
                classDetailBean.getData().setBagStatusType("2");
            }
        }
        addSchoolBag(UUid,  "2");
    }
    /**
     * Setting the field to null after release makes repeated calls, from onPrepared, initSeekBar
     * and onDestroy, harmless.
     */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    private void delSchoolBag(String CourseUuid) {
        // On code 200 the bag label, icon and cached status go back to "not added"; other codes
        // and errors leave them unchanged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").delUserBags(CourseUuid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    textSchoolbagState.setText("加入书包");
                    ToastUtil.show(getActivity().getApplication(), "已取消");
                    imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
                    classDetailBean.getData().setBagStatus(0);
                }
            }
        });


    }

    private void addSchoolBag(String CourseUuid, String CourseState) {
        // The label, icon and toast change only when the cached status is still 0. Calls that
        // merely update the type of a course already in the bag ("1" or "2") therefore succeed
        // silently.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addUserBags(CourseUuid, CourseState, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    if (classDetailBean.getData().getBagStatus() == 0) {
                        classDetailBean.getData().setBagStatus(1);
                        textSchoolbagState.setText("已加入书包");
                        ToastUtil.show(getActivity().getApplication(), "已加入");
                        imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_isadd);
                    }
                }
            }
        });
    }

    private void DelShoucang() {
        // The icon and label are redrawn after every response, but IsShucang changes only on code
        // 200, so a failed removal still shows as collected.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").dellUserCourses(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    ToastUtil.show(getActivity().getApplication(), "取消收藏成功");
                    IsShucang = false;
                }
                setFouceState();
            }
        });
    }

    private void AddShoucang() {
        // Mirror of DelShoucang. The flag becomes true only on code 200, and the view is redrawn
        // in every case.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").insertCollection(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    ToastUtil.show(getActivity().getApplication(), "收藏成功");
                    IsShucang = true;
                }
                setFouceState();
            }
        });
    }
    private void getFouceState() {
        // Fetched only for ids that are not 32-bit integers. Any non-null data counts as
        // collected, and a null data object counts as not collected.
        if (!AppUtils.isInteger_32(UUid)){
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findCollStatus(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<ResultBean>() {
                @Override
                public void onError(@NotNull Throwable e) {
                    LogUtils.d(e.getMessage());
                }
                @Override
                public void onSuccess(@NotNull ResultBean bean) {
                    if (bean.getData() != null) {
                        IsShucang = true;
                    } else {
                        IsShucang = false;
                    }
                    setFouceState();
                }
            });
        }
    }

    private void setFouceState() {
        // Draws the collect icon and label purely from IsShucang.
        if (IsShucang) {
            imgShoucang.setImageResource(R.mipmap.icon_iscollect);
            textShoucang.setText("已收藏");
        } else {
            imgShoucang.setImageResource(R.mipmap.icon_collect);
            textShoucang.setText("收藏");
        }
    }
    /**
     * webviewHeight is the full measured height plus 200, used when the text is expanded.
     * webviewIsFinish stays false from the start of each load until the delayed measurement
     * finishes, which blocks the expand button.
     */
    private int webviewHeight = 0;
    private boolean webviewIsFinish = false;

    private String newsRichText;
    /**
     * Fetches the course body as rich text and loads it into the WebView. Errors are only logged,
     * so the WebView keeps its earlier content.
     */
    private void getRichText(String DetailURL) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getRichText(DetailURL), new Callback<TextBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull TextBean bean) {
                newsRichText = bean.getData();
                initWebview(newsRichText);
            }
        });
    }
    private void initWebview(String text) {
        // Wraps the HTML fragment in a page whose style forces images to full width and automatic
        // height. The JavaScript interface is registered before loading so that the script
        // injected after the page finishes can call it.
        webviewIsFinish = false;
        //拼成足以以html格式显示的样板
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" +
                text +
                "</body></html>";

        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(false);// 不支持缩放
        webview.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);// 水平不显示scrollbar
        webview.setVerticalScrollBarEnabled(false); // 垂直不显示scrollbar
        webview.addJavascriptInterface(new ShowPicRelation(requireActivity()), "nilei");
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            //在webview中显示跳转的页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.removeJavascriptInterface("nilei");
                view.loadUrl(url);
                return true;
            }

            //在网页加载完毕时回调，遍历body中的img标签,并且给img标签添加点击方法。点击方法回调到java代码中
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int webViewHeight = view.getHeight();
                        webviewHeight = webViewHeight + 200;
                        LogUtils.d(webviewHeight + "");
                        if (isAdded()) {
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) webview.getLayoutParams(); //取控件当前的布局参数
                            if (webViewHeight >= 2600) {
                                linearParams.height = 2600;
                            } else {
                                linearParams.height = webViewHeight;
                            }
                            webview.setLayoutParams(linearParams);
                        }
                        webviewIsFinish = true;
                    }
                }, 800);
                addJs(view);
            }
        });
    }
    /**
     * Injected script. It joins all image sources into one string, each followed by ";", and
     * passes it to getImgArray. It also makes every image call openImg with its own source when
     * tapped.
     */
    private void addJs(WebView view) {
        view.loadUrl("javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){window.nilei.openImg(this.src);}}" +
                "window.nilei.getImgArray(imgList);})()");
    }
    Recycler_playdetail_recommend_Adapter recommend_adapter;
    /**
     * The same list instance is given to the adapter, so getRecommendData must change it in place
     * for the adapter to see the change.
     */
    List<QueryAllListBean.DataBean.ListBean> queryAllListBean = new ArrayList<>();

    /**
     * Nested scrolling is off so the list scrolls together with the page around it. An item tap
     * opens PlayActivity with that item's course uuid, again guarded against fast repeat taps.
     */
    private void setRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(linearLayoutManager);
        recommend_adapter = new Recycler_playdetail_recommend_Adapter(R.layout.item_recommend_recycler, queryAllListBean);
        recommend_adapter.setEmptyView(UIUtils.emptyView(requireActivity()));
        recommend_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(requireActivity(), PlayActivity.class);
            intent.putExtra(Constants.UUID, queryAllListBean.get(position).getCourseUuid());
            startActivity(intent);
        });
        recommend_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(recommend_adapter);
    }
    private void getRecommendData(String QueryAllKey) {
        // Requests recommendations for the given course type. The old items are cleared and the
        // new ones added to the shared list before the adapter is notified.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryAllList(1, 3, 1, "", QueryAllKey), new Callback<QueryAllListBean>() {
            @Override
            public void onError(@NotNull Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(@NotNull QueryAllListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                queryAllListBean.clear();
                queryAllListBean.addAll(bean.getData().getList());
                recommend_adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Opens the speed chooser at the bottom. The window is dimmed to 0.7 while it is shown, and
     * the dismiss listener restores 1.0.
     */
    private void ShowView() {
        View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_choosespeed, null);
        SetPopView(contentView);
        //处理popWindow 显示内容
        PopView = new CustomPopWindow.PopupWindowBuilder(requireActivity())
                .setView(contentView)
                .setAnimationStyle(R.style.popwindow_anim_style)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> backgroundAlpha(1.0f))
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置弹出窗口的宽高
                .create()
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_play, null), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.7f);
    }

    /**
     * Preselects the radio button for the current speed: 1.25, 1.5 or 2.0, and 1x for any other
     * value. With no shared message nothing is checked. The selection is made before the change
     * listener is attached, so preselecting posts no speed event.
     */
    private void SetPopView(View contentView) {
        //设置contentView
        RadioButton btn1 = contentView.findViewById(R.id.radiobtn1);
        RadioButton btn2 = contentView.findViewById(R.id.radiobtn2);
        RadioButton btn3 = contentView.findViewById(R.id.radiobtn3);
        RadioButton radiobtn125 = contentView.findViewById(R.id.radiobtn125);
        RadioGroup radioGroup = contentView.findViewById(R.id.radiogroup);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        AudioMessage audioMessage = application.getAudioMessage();
        if (audioMessage != null) {
            if (audioMessage.getSpeed() == 1.25f) {
                radiobtn125.setChecked(true);
            } else if (audioMessage.getSpeed() == 1.5f) {
                btn2.setChecked(true);
            } else if (audioMessage.getSpeed() == 2.0f) {
                btn3.setChecked(true);
            } else {
                btn1.setChecked(true);
            }
        }

        btn_cancel.setOnClickListener(v -> {
            PopView.dissmiss();
        });
        // Choosing 1x always posts a speed event. The other speeds are posted only when the shared
        // audio's UUID equals this course's uuid and the status is started or paused; otherwise a
        // toast appears. Every choice closes the window.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            if (i == R.id.radiobtn1) {
                AudioMessage audioMessage1 = new AudioMessage();
                audioMessage1.setSpeed(1.0f);
                EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage1);
                EventBus.getDefault().post(eventMessage);
                PopView.dissmiss();
            } else if (i == R.id.radiobtn2) {
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                            AudioMessage audioMessage1 = new AudioMessage();
                            audioMessage1.setSpeed(1.5f);
                            EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage1);
                            EventBus.getDefault().post(eventMessage);
                        } else {
                            ToastUtil.show(requireActivity(), "请先播放当前音频");
                        }
                    } else {
                        ToastUtil.show(requireActivity(), "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(requireActivity(), "请先播放当前音频");
                }
                PopView.dissmiss();
            } else if (i == R.id.radiobtn3) {
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                            AudioMessage audioMessage1 = new AudioMessage();
                            audioMessage1.setSpeed(2.0f);
                            EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage1);
                            EventBus.getDefault().post(eventMessage);
                        } else {
                            ToastUtil.show(requireActivity(), "请先播放当前音频");
                        }
                    } else {
                        ToastUtil.show(requireActivity(), "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(requireActivity(), "请先播放当前音频");
                }
                PopView.dissmiss();
            } else if (i == R.id.radiobtn125) {
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                            AudioMessage audioMessage1 = new AudioMessage();
                            audioMessage1.setSpeed(1.25f);
                            EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage1);
                            EventBus.getDefault().post(eventMessage);
                        } else {
                            ToastUtil.show(requireActivity(), "请先播放当前音频");
                        }
                    } else {
                        ToastUtil.show(requireActivity(), "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(requireActivity(), "请先播放当前音频");
                }
                PopView.dissmiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole host window. It is used for dimming while the speed window is
     * open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        requireActivity().getWindow().setAttributes(lp);
    }

    private void registerServiceBroadcastReceiver() {

        // The filter lists more actions than doAudioReceive passes on. Actions that are not passed
        // on are received and then ignored.
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.tiziread.null.music");

        mFilter.addAction("com.tiziread.init.music");
        mFilter.addAction("com.tiziread.play.music");
        mFilter.addAction("com.tiziread.resume.music");
        mFilter.addAction("com.tiziread.pause.music");
        mFilter.addAction("com.tiziread.seekto.music");
        mFilter.addAction("com.tiziread.complet.music");///播放完成
        mFilter.addAction("com.tiziread.service.play.music");
        mFilter.addAction("com.tiziread.service.pause.music");
        mFilter.addAction("com.tiziread.service.resume.music");
        mFilter.addAction("com.tiziread.service.seekto.music");
        mFilter.addAction("com.tiziread.service.playing.music");
        mFilter.addAction("com.tiziread.service.playerror.music");

        mFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        requireActivity().registerReceiver(musicServiceBroadcastReceiver, mFilter);
    }
    /**
     * Every broadcast is handed to a background AsyncTask, so doAudioReceive runs off the
     * receiving thread. Any view update has to go back through Viewhandler.
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            AsyncTask<String, Integer, String> task = new AsyncTask<String, Integer, String>() {
                @Override
                protected String doInBackground(String... params) {
                    doAudioReceive(context, intent);
                    return null;
                }
            };
            task.execute("");

        }
    }

    /**
     * Passes on the null, init and completion actions and the six service actions, with the intent
     * as the message object. The plain play, resume, pause and seekto actions and the noisy-audio
     * broadcast end here.
     */
    private void doAudioReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.tiziread.null.music") //初始状态是null
                || action.equals("com.tiziread.init.music") //初始化成功
                || action.equals("com.tiziread.complet.music")  // 播放完成
                || action.equals("com.tiziread.service.seekto.music")
                || action.equals("com.tiziread.service.play.music")
                || action.equals("com.tiziread.service.resume.music")
                || action.equals("com.tiziread.service.pause.music")
                || action.equals("com.tiziread.service.playing.music")
                || action.equals("com.tiziread.service.playerror.music")
        ) {
            Message msg = new Message();
            msg.obj = intent;
            msg.what = 0;
            Viewhandler.sendMessage(msg);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * built the fragment. Its view updates therefore run there, even though messages come from
     * background tasks.
     */
    private Handler Viewhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            // The service has started playing: if it is this page's audio, the controls switch to
            // playing and the loader is hidden.
            if (intent.getAction().equals("com.tiziread.service.play.music")) { // 是否是当前音频
                AudioMessage audioMessage = application.getAudioMessage();
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        //判断是否是当前音频
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            try {
                                imgPlayer.setVisibility(View.GONE);
                                imgStop.setVisibility(View.VISIBLE);
                                musicSeekBar.setDrag(true);
                                LoadingView.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                LogUtils.d(ex.getMessage());
                            }
                        }
                    }
                }

            } else if (intent.getAction().equals("com.tiziread.service.playing.music")) {
                //播放音频信息
                AudioMessage audioMessage = application.getAudioMessage();
                // Progress tick: if it is this page's audio, the seek bar gets the shared progress
                // and duration, and the controls are kept in playing state.
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        //判断是否是当前音频
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            try {
                                imgPlayer.setVisibility(View.GONE);
                                imgStop.setVisibility(View.VISIBLE);
                                LoadingView.setVisibility(View.GONE);
                                musicSeekBar.setProgress((int) audioMessage.getPlayProgress());
                                musicSeekBar.setMax((int) audioMessage.getDuration());
                            } catch (Exception ex) {
                                LogUtils.d(ex.getMessage());
                            }
                        }
                    }
                }
            } else if (intent.getAction().equals("com.tiziread.service.resume.music")) {
                // Resume confirmed by the service: for this page's audio the controls switch to
                // playing and the loader is hidden.
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        //判断是否是当前音频
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            imgPlayer.setVisibility(View.GONE);
                            imgStop.setVisibility(View.VISIBLE);
                            musicSeekBar.setDrag(true);
                            LoadingView.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (intent.getAction().equals("com.tiziread.service.seekto.music")) {
                // Seek confirmed by the service: clears the loader that goBack15S and the drag
                // handler turned on, for this page's audio only.
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        //判断是否是当前音频
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            imgPlayer.setVisibility(View.GONE);
                            imgStop.setVisibility(View.VISIBLE);
                            musicSeekBar.setDrag(true);
                            LoadingView.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (intent.getAction().equals("com.tiziread.complet.music")) { //音频播放完成
                // On completion, if the finished audio is this page's and was in the bag when it
                // started, the saved time is cleared so the next play starts from the beginning,
                // and the bag type is set to "2". The controls are reset whichever audio finished.
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            if (application.getAudioMessage().getAudioInfo().getAudiostate() == 1) { // 已加入书包
                                time = "";
                                UpdateBagState();
                            }
                        }
                    }
                }
                musicSeekBar.setDrag(false);
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.tiziread.null.music")) {
                // Nothing is loaded: the controls are reset to idle.
                musicSeekBar.setDrag(false);
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
                // A non-empty Constant.time is copied into time and then cleared, so the next
                // initPlayerData on this page starts from that position and the value is used only
                // once.
                if (!"".equals(Constant.time)) {
                    time = Constant.time;
                    Constant.time = "";
                }
            } else { //暂停／其他
                // Covers init, service pause and play error: the controls go to idle and the
                // loader is hidden.
                musicSeekBar.setDrag(false);
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
                imgStop.setVisibility(View.GONE);
            }
        }
    };
}
