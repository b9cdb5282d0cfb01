/*
 * Shows one course's audio detail page and drives its playback. On each resume it loads the course
 * detail from one of two endpoints, chosen by the form of the id, and fills the views. It renders
 * the course rich text in a WebView and probes the audio length with a short-lived AliPlayer.
 * Playback itself is requested by posting EventBus messages that carry an AudioMessage, while a
 * broadcast receiver hands the player's status actions to a main-thread handler that updates the
 * seek bar and the play button. The Application object holds the shared state: the current
 * AudioMessage and the play status, read and replaced by this page. The receiver is registered in
 * initView and unregistered in onDestroy.
 */
package com.tz.tiziread.Ui.Fragment.ExcellentPlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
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
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.BubbleSeekBar;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:精品课音频页面
 */
public class ExcellentPlayMediaFragment extends BaseFragment {


    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.text_bookname)
    TextView textBookname;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.text_shoucang)
    TextView textShoucang;
    @BindView(R.id.liear_shoucang)
    LinearLayout liearShoucang;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.linear_buyclassbg)
    LinearLayout linearBuyclassbg;
    @BindView(R.id.seekbar)
    BubbleSeekBar musicSeekBar;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;
    @BindView(R.id.img_voicebg)
    ImageView imgVoicebg;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    @BindView(R.id.btn_back15s)
    ImageView btnBack15s;
    @BindView(R.id.btn_go15s)
    ImageView btnGo15s;
    @BindView(R.id.img_choosespeed)
    ImageView imgChoosespeed;
    @BindView(R.id.LoadingView)
    LinearLayout LoadingView;
    @BindView(R.id.linear_schoolbag)
    LinearLayout linearSchoolbag;
    @BindView(R.id.img_schoolbag_state)
    ImageView imgSchoolbagState;
    @BindView(R.id.text_schoolbag_state)
    TextView textSchoolbagState;
    @BindView(R.id.text_bookcontent)
    TextView textBookcontent;
    @BindView(R.id.text_writename)
    TextView textWritename;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_title2)
    TextView textTitle2;
    @BindView(R.id.text_e_book)
    TextView textEBook;
    @BindView(R.id.linear_xinde)
    LinearLayout linearXinde;
    @BindView(R.id.text_gobuyclass)
    TextView textGobuyclass;
    @BindView(R.id.text_goopenvip)
    TextView textGoopenvip;
    @BindView(R.id.linear_vipbg)
    LinearLayout linearVipbg;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.linear_vipbg2)
    LinearLayout linearVipbg2;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.linear_jinpinkecenter)
    LinearLayout linearJinpinkecenter;
    @BindView(R.id.text_mindurl)
    TextView textMindurl;
    @BindView(R.id.text_buyclass)
    TextView text_buyclass;
    @BindView(R.id.text_mindurl2)
    TextView textMindurl2;
    @BindView(R.id.linear_excellentprice)
    LinearLayout linear_excellentprice;

    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    /**
     * Registered on the host activity in initView and unregistered in onDestroy, so each fragment
     * instance owns exactly one registration.
     */
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;
    /**
     * Url, BG_URL, time and BookName are filled from the detail response. time holds the saved
     * play position in seconds and is multiplied by 1000 wherever a millisecond position is
     * needed. eE_BookId starts as "" so the e-book click shows the "no e-book" toast until a
     * detail response sets it.
     */
    private String BookName,eE_BookId="",Url,UUid,BG_URL,newsRichText,time;
    private Application application;
    /**
     * Used only to read the audio length for the seek bar; real playback happens elsewhere. It is
     * created in initSeekBar and released once prepared, in onDestroy, or before a new one is
     * created.
     */
    private AliPlayer mMediaPlayer;
    /**
     * Favourite flag that decides whether the favourite click removes or adds the course;
     * setFouceState redraws the icon and label from it.
     */
    private boolean IsShucang = false;
    private CustomPopWindow PopView;
    /**
     * Starts as an empty bean rather than null, so the mind-map and school-bag clicks can call
     * getData() before any response arrives.
     */
    private ClassDetailBean classDetailBean=new ClassDetailBean();
    /**
     * Rebuilt on each mind-map click, so the image viewer always receives exactly one URL.
     */
    private List<String> mUrls=new ArrayList<>();
    /**
     * Runs when the probe player has loaded the audio. It places the thumb at the saved position
     * and sets the maximum to the real duration. For example, time "90" puts the progress at 90000
     * ms.
     */
    private IPlayer.OnPreparedListener mOnPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {

            // Any exception here, such as a non-numeric time, is only logged, and the player is
            // still released in the catch block.
            try {

                if (!TextUtils.isEmpty(time)){
                    musicSeekBar.setProgress(Long.parseLong(time)*1000L);
                }else {
                    musicSeekBar.setProgress(0L);
                }
                // The duration is read before the release below, because getDuration is no longer
                // available once the player is gone.
                musicSeekBar.setMax(mMediaPlayer.getDuration());
                String text;
                if (!TextUtils.isEmpty(time)){
                    // The thumb text is "elapsed/total", both formatted by
                    // UIUtils.stringForAudioTime from milliseconds.
                    text = UIUtils.stringForAudioTime(Long.parseLong(time)*1000L) + "/"+UIUtils.stringForAudioTime(mMediaPlayer.getDuration());
                }else {
                    text = UIUtils.stringForAudioTime(0L) + "/"+UIUtils.stringForAudioTime(mMediaPlayer.getDuration());
                }
                musicSeekBar.updateThumbText(text);
                // The probe player is no longer needed once the duration is known, so it is freed
                // right away.
                releasePlayer();
            }catch (Exception e){
                LogUtils.d(e.getMessage());
                releasePlayer();
            }

        }
    };

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() must be non-null and carry "UUid"; every network call below uses that id.
        application = (Application) getActivity().getApplication();
        //注册广播接收者
        registerServiceBroadcastReceiver();
        Bundle bundle=getArguments();
        UUid=bundle.getString("UUid");
    }
    /**
     * //获取详情
     *
     * @param uUid
     */
    private void getData(String uUid) {
        // Sends the stored user id, or an empty string when none is saved, so the detail request
        // also works for a user who has not logged in.
        String isLogin = "";
        if (!TextUtils.isEmpty(SPUtils.getData(requireActivity(), Constants.USERID))) {
            isLogin = SPUtils.getData(requireActivity(), Constants.USERID);
        } else {
            isLogin = "";
        }

        // The form of the id picks both the layout and the endpoint. When AppUtils.isInteger_32
        // rejects it, the normal layout and getQueryDetail, which takes the user id, are used.
        // Otherwise the excellent-course layout and findByIdApp, which takes the id alone, are
        // used.
        if (!AppUtils.isInteger_32(uUid)){
            linearNormal.setVisibility(View.VISIBLE);
            linearJinpinkecenter.setVisibility(View.GONE);
            // A failed request is only logged, so the views keep whatever they showed before.
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryDetail(uUid, isLogin), new Callback<ClassDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ClassDetailBean resultBean) {
                    LogUtils.d(new Gson().toJson(resultBean));
                    // The fields must be stored before setView(resultBean), because setView calls
                    // initSeekBar, which builds the probe player from Url.
                    Url=resultBean.getData().getVoiceUrl();
                    BG_URL=resultBean.getData().getVoiceImage();
                    time=resultBean.getData().getTime();
                    BookName = resultBean.getData().getCourseName();
                    classDetailBean = resultBean;
                    // Keeping the whole bean lets later clicks (school bag, mind map, speed
                    // checks) read the course data without another request.
                    setView(resultBean);
                    getRichText(resultBean.getData().getDetailUrl());
                }
            });
        }else {
            linearNormal.setVisibility(View.GONE);
            linearJinpinkecenter.setVisibility(View.VISIBLE);
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findByIdApp(uUid), new Callback<ClassDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }
                    @Override
                    public void onSuccess(ClassDetailBean resultBean) {
                        LogUtils.d(new Gson().toJson(resultBean));
                        // Only a course with a non-zero price asks the server whether this user
                        // may listen; a price of 0.0 skips the check and keeps the current play
                        // area.
                        if (resultBean.getData().getPrice()!=0.0){
                            //是否可以听
                            getQueryStatus();
                        }
                        Url=resultBean.getData().getVoiceUrl();
                        BG_URL=resultBean.getData().getVoiceImage();
                        time=resultBean.getData().getTime();
                        BookName = resultBean.getData().getCourseName();
                        classDetailBean = resultBean;
                        setView(resultBean);
                        getRichText(resultBean.getData().getDetailUrl());
                    }
                });
        }

    }

    /**
     * Uses the saved user id and this page's UUid; called only from the findByIdApp success path
     * for priced courses.
     */
    private void getQueryStatus() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .MyCoursequeryStatus(SPUtils.getData(requireActivity(), Constants.USERID), UUid),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(TextBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        // On any successful response the VIP prompt is hidden and the play area
                        // shown; the code below only chooses between the purchased and the price
                        // views.
                        linearVipbg.setVisibility(View.GONE);
                        linearVipbg2.setVisibility(View.VISIBLE);
                        // Code 200 means the user may listen: the price and buy background are
                        // hidden, and the mind-map link and author are shown. Any other code shows
                        // the price and buy prompts and hides those two views.
                        if (bean.getCode()==200){
                            //可以听
                            linear_excellentprice.setVisibility(View.GONE);
                            linearBuyclassbg.setVisibility(View.GONE);
                            textMindurl2.setVisibility(View.VISIBLE);
                            textActor.setVisibility(View.VISIBLE);
                        }else {
                            //显示价格
                            linear_excellentprice.setVisibility(View.VISIBLE);
                            textMindurl2.setVisibility(View.GONE);
                            textActor.setVisibility(View.GONE);
                            linearBuyclassbg.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * 设置相关View
     * @param resultBean
     */
    private void setView(ClassDetailBean resultBean) {
        // Creates a fresh probe player for the newly stored Url, so the seek bar maximum follows
        // the course just loaded.
        initSeekBar();
        //加载背景图片
        GlideUtils.loaderror(mActivity,"https://media.example/"+BG_URL,imgVoicebg);
        textBookname.setSelected(true);
        // A bag status of 0 means the course is not in the school bag; any other value is shown as
        // already added.
        if (resultBean.getData().getBagStatus()==0){
            textSchoolbagState.setText("加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
        }else {
            textSchoolbagState.setText("已加入书包");
            imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_isadd);
        }

        textTitle2.setText(resultBean.getData().getCourseName());
        GlideUtils.load(requireActivity(),"https://media.example/" + resultBean.getData().getImageRul(), imgBook,15);
        textBookname.setText(resultBean.getData().getCourseName());
        // The title's line count is known only after layout, so the content text is set inside a
        // one-shot global layout listener. When the title wraps to two or more lines, the content
        // is limited to one line.
        textBookname.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the check and the setText run once per load.
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //大于一行
                if (textBookname.getLineCount() > 1) {
                    textBookcontent.setMaxLines(1);
                }
                textBookcontent.setText(resultBean.getData().getContent());
                textBookname.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The author label always gets the suffix appended, even when the author is empty, while
        // textActor is cleared in that case.
        textWritename.setText(resultBean.getData().getAurhor() + "    著");
        if (!TextUtils.isEmpty(resultBean.getData().getAurhor()))
            textActor.setText(resultBean.getData().getAurhor());
        else
            textActor.setText("");
        //加载图片
        GlideUtils.load(requireActivity(),"https://media.example/" + resultBean.getData().getImageRul(), imgPic,15);
        // The price is shown as the double's string form after "¥ ", so 9.9 becomes "¥ 9.9" and 10
        // becomes "¥ 10.0".
        text_price.setText("¥ "+resultBean.getData().getPrice());
        //加载电子书
        if (!TextUtils.isEmpty(resultBean.getData().getCourseTextId())){
            // A text id of "0" hides the e-book link. Any other non-empty id shows it and is
            // stored for the click. A null or empty id leaves both the link and eE_BookId
            // unchanged.
            if (resultBean.getData().getCourseTextId().equals("0")){
                textEBook.setVisibility(View.GONE);
            }else {
                textEBook.setVisibility(View.VISIBLE);
                //获取电子书id
                eE_BookId = resultBean.getData().getCourseTextId();
            }
        }
    }

    /**
     * 根据播放状态来切换状态
     */
    private void setView(){
        //获取当前播放状态
        int playStatus = application.getPlayStatus();
        // The stored progress and duration are applied only when the shared AudioMessage belongs
        // to this page's UUid. In every other case, dragging is disabled and the play button is
        // shown.
        if (application.getAudioMessage()!=null){
            if (application.getAudioMessage().getAudioInfo()!=null){
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)){
                    AudioMessage audioSataus = application.getAudioMessage();
                    LogUtils.d(new Gson().toJson(audioSataus));
                    // Progress and duration are cast to int here, while the probe path passes
                    // longs.
                    musicSeekBar.setProgress((int)audioSataus.getPlayProgress());
                    musicSeekBar.setMax((int) audioSataus.getDuration());
                    // Only the started status enables dragging and hides the play button; paused
                    // or any other status shows the button again.
                    if (playStatus==PlayClassMediaService.started){
                        musicSeekBar.setDrag(true);
                        imgPlayer.setVisibility(View.GONE);
                    }else {
                        musicSeekBar.setDrag(false);
                        imgPlayer.setVisibility(View.VISIBLE);
                    }
                }else {
                    musicSeekBar.setDrag(false);
                    imgPlayer.setVisibility(View.VISIBLE);
                }
            }else {
                musicSeekBar.setDrag(false);
                imgPlayer.setVisibility(View.VISIBLE);
            }
        }else {
            musicSeekBar.setDrag(false);
            imgPlayer.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the favourite state, the detail and the play area are
        // re-requested each time the page returns. Only the true branch of UseridIsEmpty() is
        // treated as having a user.
        if (UseridIsEmpty()){
            //获取是否已收藏
            getFouceState();
        }
        //加载数据
        getData(UUid);
        // initPlay does not wait for getData; both start their requests independently, and their
        // callbacks can arrive in either order.
        initPlay();
    }

    /**
     * 根据登录和会员状态设置播放区域
     */
    private void initPlay() {
        // When UseridIsEmpty() returns false, the else branch shows the login prompt instead of
        // the player.
        if (UseridIsEmpty()){
            // Ids accepted by AppUtils.isInteger_32 always get the play area here; whether
            // playback is allowed is then decided by the purchase check in getQueryStatus.
            if (!TextUtils.isEmpty(UUid) && AppUtils.isInteger_32(UUid)){
                linearVipbg.setVisibility(View.GONE);
                linearVipbg2.setVisibility(View.VISIBLE);
            }else {
                // A "from" argument of "0" always opens the play area. Any other value behaves
                // like a missing argument: a stored isAcitve of "1" opens it, and otherwise the
                // login-day count decides.
                if (!TextUtils.isEmpty(getArguments().getString("from"))){
                    if (getArguments().getString("from").equals("0")){
                        linearVipbg.setVisibility(View.GONE);
                        linearVipbg2.setVisibility(View.VISIBLE);
                        setView();
                    }else {
                        // An isAcitve value other than "1" falls through to getLoginDays, which
                        // can still open the play area for low day counts.
                        if ((SPUtils.getData(mActivity,Constants.isAcitve).equals("1"))){
                            linearVipbg.setVisibility(View.GONE);
                            linearVipbg2.setVisibility(View.VISIBLE);
                            setView();
                        }else {
                            getLoginDays();
                        }
                    }
                }else {
                    if (SPUtils.getData(mActivity,Constants.isAcitve).equals("1")){
                        linearVipbg.setVisibility(View.GONE);
                        linearVipbg2.setVisibility(View.VISIBLE);
                        setView();
                    }else {
                        getLoginDays();
                    }

                }

            }
        }else {
            // The same linearVipbg container serves both the login prompt and the VIP prompt; only
            // its button and title texts differ.
            textGoopenvip.setText("去登录");
            textTitle.setText("您还未登录");
            linearVipbg.setVisibility(View.VISIBLE);
            linearVipbg2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        // The receiver was registered on the activity, so it is unregistered there too. The probe
        // player is released in case it was destroyed before preparing.
        super.onDestroy();
        //注销广播接收者
        requireActivity().unregisterReceiver(musicServiceBroadcastReceiver);
        releasePlayer();
    }
    @OnClick({R.id.btn_back15s, R.id.btn_go15s, R.id.text_e_book, R.id.text_gobuyclass, R.id.text_goopenvip, R.id.img_choosespeed, R.id.img_voicebg, R.id.img_player, R.id.liear_shoucang, R.id.linear_schoolbag, R.id.linear_xinde,R.id.text_buyclass,R.id.text_mindurl,R.id.text_mindurl2})
    public void onViewClicked(View view) {
        // Rapid repeated clicks are dropped before any branch runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent();
        // The status is read once, so every branch below sees the same value even if a broadcast
        // changes it during the click.
        int playStatus=application.getPlayStatus();
        switch (view.getId()) {
            case R.id.btn_back15s:
            case R.id.btn_go15s:
                // Skipping 15 s works only when audio is started and the shared audio's URL equals
                // this page's Url. Otherwise a toast asks the user to play this audio first. When
                // the status is started but the shared message or its info is null, nothing
                // happens.
                if (application.getPlayStatus()==PlayClassMediaService.started){
                    AudioMessage audioMessage=application.getAudioMessage();
                    if (audioMessage!=null && audioMessage.getAudioInfo()!=null){
                        // The loading view is shown and dragging enabled before the seek is
                        // confirmed; the service.seekto broadcast later hides the loading view.
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                            LoadingView.setVisibility(View.VISIBLE);
                            imgPlayer.setVisibility(View.GONE);
                            musicSeekBar.setDrag(true);
                            if (view.getId()==R.id.btn_go15s){
                                // The shared AudioMessage itself is changed, 15000 ms at a time.
                                // For example, a position of 30000 becomes 45000 going forward or
                                // 15000 going back.
                                audioMessage.setPlayProgress(audioMessage.getPlayProgress()+(15000));
                            }else {
                                audioMessage.setPlayProgress(audioMessage.getPlayProgress()-(15000));
                            }
                            EventMessage eventMessage=new EventMessage("com.tiziread.seekto.music",audioMessage);
                            EventBus.getDefault().post(eventMessage);
                        }else {
                            ToastUtil.show(mActivity,"请先播放当前音频");
                        }
                    }
                }else {
                    ToastUtil.show(mActivity,"请先播放当前音频");
                }
                break;
            case R.id.text_e_book:
                // Opens the e-book page only when setView found a non-"0" text id.
                if (!TextUtils.isEmpty(eE_BookId)){
                    intent.putExtra(Constants.UUID,eE_BookId);
                    intent.setClass(requireActivity(),E_BookDetailActivity.class);
                    startActivity(intent);
                }else {
                    ToastUtil.show(requireActivity(),"暂无电子书");
                }
                break;
            case R.id.text_buyclass:
            case R.id.text_gobuyclass:
                // Buying only redirects users for whom UseridIsEmpty() is false to login; for the
                // other users this handler does nothing.
                if (!UseridIsEmpty()){
                    ToastUtil.show(requireActivity(),"请先登录");
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.img_choosespeed:
                //选择播放速度
                ShowView();
                break;
            case R.id.text_goopenvip:
                //去开通vip
                if (UseridIsEmpty()) {
                    // The same button leads to the VIP page or to login, matching the texts
                    // initPlay and getLoginDays put on it.
                    intent.setClass(mActivity, VipActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_voicebg:
                // Clearing the global playVideo flag happens before any pause, for both this
                // branch and the play branch below.
                Constants.playVideo=false;
                LoadingView.setVisibility(View.GONE);
                // Pauses whatever is started; unlike the skip buttons, it does not compare the
                // playing URL with this page's.
                if (playStatus==PlayClassMediaService.started){
                    //暂停
                    EventMessage eventMessage=new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(eventMessage);
                }
                break;
            case R.id.liear_shoucang:
                // The favourite toggle follows IsShucang, which getFouceState set on resume and
                // the add or remove callbacks update.
                if (UseridIsEmpty()) {
                    //收藏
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
            case R.id.img_player:
                Constants.playVideo=false;
                //播放
                AudioMessage message=new AudioMessage();
                AudioMessage.AudioInfo audioInfo=new AudioMessage.AudioInfo();
                // Builds a new AudioMessage describing this page's audio; it replaces the shared
                // one in each branch that posts an event.
                audioInfo.setAudiourl(Url);
                audioInfo.setAudioname(BookName);
                audioInfo.setUUID(UUid);
                audioInfo.setAudiostate(0);
                audioInfo.setImgurl("https://media.example/"+BG_URL);
                message.setAudioInfo(audioInfo);
                //开始播放
                LoadingView.setVisibility(View.VISIBLE);
                // The play button is hidden and the loading view shown before any event is posted;
                // the service play, resume or seek broadcasts later hide the loading view.
                imgPlayer.setVisibility(View.GONE);
                musicSeekBar.setDrag(true);
                // If a shared message exists but its audio info is null, no event is posted.
                if (application.getAudioMessage()!=null){
                    if (application.getAudioMessage().getAudioInfo()!=null){
                        // Same course as the one in the shared state: the previous speed is kept,
                        // and a paused course is resumed rather than restarted.
                        if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)){
                            //当前点击正在播放的音频
                            message.setSpeed(application.getAudioMessage().getSpeed());
                            application.setAudioMessage(message);
                            if (playStatus==PlayClassMediaService.paused){
                                EventMessage eventMessage=new EventMessage("com.tiziread.resume.music",message);
                                EventBus.getDefault().post(eventMessage);
                            }else {
                                // Not paused: playback restarts from the saved position. For
                                // example, time "120" starts at 120000 ms. An empty Url posts
                                // nothing.
                                if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                                    //获取上次播放进度
                                    if (!TextUtils.isEmpty(time)){
                                        message.setPlayProgress(Long.parseLong(time)*1000L);
                                    }
                                    application.setAudioMessage(message);
                                    EventMessage eventMessage=new EventMessage("com.tiziread.play.music",message);
                                    EventBus.getDefault().post(eventMessage);
                                }
                            }
                        }else {
                            // A different course was loaded: its position is saved first, then
                            // this course starts at its saved position with speed reset to 1.0.
                            if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                                //保存上一个音频的播放记录
                                if (!AppUtils.isInteger_32(application.getAudioMessage().getAudioInfo().getUUID())){
                                    // Only previous courses whose ids are rejected by
                                    // AppUtils.isInteger_32 are recorded, with the position in
                                    // whole seconds. For example, 125500 ms is sent as "125".
                                    addRecorder(application.getAudioMessage().getAudioInfo().getUUID(),application.getAudioMessage().getPlayProgress()/1000+"",application.getAudioMessage().getAudioInfo().getAudiostate());
                                }
                                //获取上次播放进度
                                if (!TextUtils.isEmpty(time)){
                                    message.setPlayProgress(Long.parseLong(time)*1000L);
                                }
                                message.setSpeed(1.0f);
                                application.setAudioMessage(message);
                                EventMessage eventMessage=new EventMessage("com.tiziread.play.music",message);
                                EventBus.getDefault().post(eventMessage);
                            }
                        }
                    }
                }else {
                    // The play count is increased only when no shared message existed yet. addnum
                    // itself skips ids that AppUtils.isInteger_32 accepts.
                    addnum();
                    // With no shared message but a paused status, a resume is posted for the new
                    // message, and the saved time is not applied.
                    if (playStatus==PlayClassMediaService.paused){
                        application.setAudioMessage(message);
                        EventMessage eventMessage=new EventMessage("com.tiziread.resume.music",message);
                        EventBus.getDefault().post(eventMessage);
                    }else {
                        if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                            LoadingView.setVisibility(View.VISIBLE);
                            //获取上次播放进度
                            if (!TextUtils.isEmpty(time)){
                                message.setPlayProgress(Long.parseLong(time)*1000L);
                            }
                            application.setAudioMessage(message);
                            EventMessage eventMessage=new EventMessage("com.tiziread.play.music",message);
                            EventBus.getDefault().post(eventMessage);
                        }
                    }
                }
                break;
            case R.id.linear_schoolbag://加入书包
                if (UseridIsEmpty()){
                    // Does nothing until a detail response has filled classDetailBean's data. The
                    // bag status decides between adding and removing, and the callbacks flip it so
                    // the next click toggles back.
                    if (classDetailBean!=null && classDetailBean.getData()!=null){
                        if (classDetailBean.getData().getBagStatus()==0){
                            //添加进书包
                            addSchoolBag(classDetailBean.getData().getCourseUuid());
                        }else {
                            //删除书包中课程
                            delSchoolBag(classDetailBean.getData().getCourseUuid());
                        }
                    }
                }else {
                    intent.setClass(requireActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_xinde:
                //跳转到心得列表页面
                intent.putExtra(Constants.BOOKNAME,BookName);
                // The reflection list page receives both the course name and this page's UUid as
                // extras.
                intent.putExtra(Constants.UUID,UUid);
                intent.setClass(requireActivity(),XindeListActivity.class);
                startActivity(intent);
                break;
            case R.id.text_mindurl:
            case R.id.text_mindurl2:
                //查看思维导图
                mUrls.clear();
                // A null data object does nothing. A null or empty mind-map path shows a "no mind
                // map" toast.
                if (this.classDetailBean.getData()!=null){
                    if (this.classDetailBean.getData().getMindUrl()!=null){
                        if (!TextUtils.isEmpty(this.classDetailBean.getData().getMindUrl())){
                            mUrls.add("https://media.example/"+this.classDetailBean.getData().getMindUrl());
                            //跳转到查看大图
                            intent.setClass(requireActivity(), ImageViewPageActivity.class);
                            // The list holds one URL, so indexOf returns 0 here. The cast to
                            // ArrayList holds because mUrls is created as an ArrayList.
                            intent.putExtra("position",mUrls.indexOf("https://media.example/"+this.classDetailBean.getData().getMindUrl()));
                            intent.putStringArrayListExtra("mImageUrls", (ArrayList<String>) mUrls);
                            startActivity(intent);
                        }else {
                            ToastUtil.show(requireActivity(),"暂无思维导图");
                        }
                    }else {
                        ToastUtil.show(requireActivity(),"暂无思维导图");
                    }
                }


                break;
        }
    }



    private void initSeekBar() {
        // The bubble view shows the same "elapsed/total" text as the thumb while the user drags.
        final TextView textView=new TextView(mActivity);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setBackgroundResource(R.drawable.bubble_bg);
        textView.setText("");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        musicSeekBar.addBubbleFL(textView);
        // Registered again on each detail load, because setView(resultBean) calls this method
        // every time.
        musicSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, long progress, boolean progressFloat) {
                String text = UIUtils.stringForAudioTime(progress) + "/"+UIUtils.stringForAudioTime(bubbleSeekBar.getMax());
                bubbleSeekBar.updateThumbText(text);
                textView.setText(text);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                // Dragging seeks only when the shared audio's URL equals this page's Url;
                // otherwise the released position is ignored and nothing is posted.
                int progress=bubbleSeekBar.getProgress();
                AudioMessage audioMessage=application.getAudioMessage();
                if (audioMessage!=null && audioMessage.getAudioInfo()!=null){
                    // The new position in milliseconds is written into the shared AudioMessage and
                    // posted as a seekto event, the same path the 15-second buttons use.
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        LoadingView.setVisibility(View.VISIBLE);
                        imgPlayer.setVisibility(View.GONE);
                        musicSeekBar.setDrag(true);
                        audioMessage.setPlayProgress(progress);
                        EventMessage eventMessage=new EventMessage("com.tiziread.seekto.music",audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    }
                }
            }
        });
        // Any earlier probe is released first, because each resume loads the detail again and
        // would otherwise leave the previous player alive.
        releasePlayer();
        // The player is built on the application context, so it does not hold the activity.
        mMediaPlayer = AliPlayerFactory.createAliPlayer(application.getApplicationContext());
        // 初始化播放源
        UrlSource UrlSource = new UrlSource();
        UrlSource.setUri(Url);

        // Url comes from the detail response stored just before setView was called.
        mMediaPlayer.setDataSource(UrlSource);
        // The prepared listener is attached after prepare() is called; onPrepared then reads the
        // duration and frees the player.
        mMediaPlayer.prepare();
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
    }

    /**
     * 获取登陆天数
     */
    private void getLoginDays() {
        // Sends the saved user id; a failure is only logged, leaving the play area as initPlay
        // left it.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findUserLoginDay(SPUtils.getData(mActivity,Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The boundary is strict: 8 or more days shows the VIP prompt, while 7 or fewer
                // opens the play area and syncs it with setView().
                if (bean.getData()>7){
                    linearVipbg.setVisibility(View.VISIBLE);
                    linearVipbg2.setVisibility(View.GONE);
                    textGoopenvip.setText("去开通");
                    textTitle.setText("开通VIP收听完整课程");
                }else {
                    linearVipbg.setVisibility(View.GONE);
                    linearVipbg2.setVisibility(View.VISIBLE);
                    setView();
                }
            }
        });
    }

    /**
     * 增加播放次数
     */
    private void addnum() {
        // The count request is sent only for ids that AppUtils.isInteger_32 rejects; its result is
        // only logged.
        if (!AppUtils.isInteger_32(UUid)){
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addNum(UUid), new Callback<TextBean>() {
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

    /**
     * 更新书包状态
     */
    private void UpdateBagState() {

        // Called when this page's audio finishes. It sends UUid and the user id, and only logs the
        // response.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                        updateBagStatus(UUid, SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<Object>() {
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
    /**
     * 销毁播放器
     */
    public void releasePlayer() {
        // Setting the field to null makes repeated calls harmless, so onPrepared, initSeekBar and
        // onDestroy can all call it.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            //要置为null
            mMediaPlayer = null;
        }
    }
    /**
     * 删除书包
     */
    private void delSchoolBag(String courseUuid) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                delUserBags(courseUuid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Only code 200 changes the label, the icon and the stored bag status to "not
                // added"; other codes leave them unchanged.
                if (bean.getCode() == 200) {
                    textSchoolbagState.setText("加入书包");
                    ToastUtil.show(getActivity().getApplication(), "已取消");
                    imgSchoolbagState.setImageResource(R.mipmap.icon_schoolbag_add);
                    classDetailBean.getData().setBagStatus(0);
                }
            }
        });
    }

    /**
     * 添加到书包中
     */
    private void addSchoolBag(String courseUuid) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                insertUserBags(courseUuid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // On code 200 the stored bag status becomes 1, so the next school-bag click takes
                // the delete path.
                if (bean.getCode() == 200) {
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
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                dellUserCourses(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // The flag is cleared only on code 200, but the icon is redrawn on any successful
                // response, so it always matches IsShucang.
                if (bean.getCode() == 200) {
                    ToastUtil.show(getActivity().getApplication(), "取消收藏成功");
                    IsShucang = false;
                }
                setFouceState();
            }
        });
    }

    /**
     * 添加收藏
     */
    private void AddShoucang() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                insertCollection(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Mirrors the remove call: code 200 sets the flag, and the redraw below always
                // runs.
                if (bean.getCode()==200){
                    ToastUtil.show(getActivity().getApplication(), "收藏成功");
                    IsShucang = true;
                }
                setFouceState();
            }
        });
    }

    /**
     * 获取是否收藏
     */
    private void getFouceState() {
        // The favourite status is requested only for ids rejected by AppUtils.isInteger_32; for
        // other ids IsShucang keeps its value.
        if (!AppUtils.isInteger_32(UUid)){
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                    findCollStatus(UUid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<ResultBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(ResultBean bean) {
                    // Any non-null data counts as already collected; a null data field counts as
                    // not collected.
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
        // Draws only from IsShucang, so callers set the flag first and then call this.
        if (IsShucang) {
            imgShoucang.setImageResource(R.mipmap.icon_iscollect);
            textShoucang.setText("已收藏");
        } else {
            imgShoucang.setImageResource(R.mipmap.icon_collect);
            textShoucang.setText("收藏");
        }
    }

    //获取富文本
    private void getRichText(String detailUrl) {
        // The detail URL from the course response is fetched through the API client, and the
        // returned text is treated as an HTML fragment.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").
                getRichText(detailUrl), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                // The fragment is kept in newsRichText, then rendered.
                newsRichText = bean.getData();
                //设置富文本
                initWebview(newsRichText);
            }
        });
    }
    //初始化webview
    private void initWebview(String richText) {
        // The fragment is wrapped in a full HTML document whose style forces every image to the
        // page width with automatic height.
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" + richText + "</body></html>";

        // JavaScript is enabled so page scripts can call the ShowPicRelation object added under
        // the name "NICK".
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new ShowPicRelation(requireActivity()), "NICK");
        // A null base URL and a UTF-8 HTML string are given, so the text renders without a
        // separate page load.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }
    /**
     * 显示view
     */
    private void ShowView() {
        // SetPopView wires the listeners before PopView is assigned; they read PopView only when
        // clicked, after the assignment below.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_choosespeed, null);
        //设置窗口
        SetPopView(view);
        // The popup fills the width, sits at the bottom, and is shown against a freshly inflated
        // activity_play layout. Its dismiss listener restores the window alpha to 1.
        PopView = new CustomPopWindow.PopupWindowBuilder(requireActivity())
                .setView(view)
                .setAnimationStyle(R.style.popwindow_anim_style)//设置动画
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> backgroundAlpha(1f))//窗口消失监听
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT).create()//创建PopWindow
                .showAtLocation(getLayoutInflater().inflate(R.layout.activity_play, null), Gravity.BOTTOM, 0, 0);

        // The host window is dimmed to 70% while the popup is open.
        backgroundAlpha(0.7f);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_excellent_voice;
    }

    private void SetPopView(View view) {
        RadioButton radioButton1 = view.findViewById(R.id.radiobtn1);
        RadioButton radioButton2 = view.findViewById(R.id.radiobtn2);
        RadioButton radioButton3 = view.findViewById(R.id.radiobtn3);
        RadioButton radiobtn125 = view.findViewById(R.id.radiobtn125);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        // The radio button matching the shared speed is checked before the listener is set, so the
        // pre-selection posts no event. Exactly 1.25, 1.5 and 2.0 are matched, and any other speed
        // checks the 1.0 button. With no shared message, none is checked.
        AudioMessage audioMessage=application.getAudioMessage();
        if (audioMessage!=null){
            if (audioMessage.getSpeed()==1.25f){
                radiobtn125.setChecked(true);
            }else if (audioMessage.getSpeed()==1.5f){
                radioButton2.setChecked(true);
            }else if (audioMessage.getSpeed()==2.0f){
                radioButton3.setChecked(true);
            }else {
                radioButton1.setChecked(true);
            }
        }

        //取消
        btn_cancel.setOnClickListener(v -> PopView.dissmiss());
        //选择播放速度
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The 1.0 speed is posted without any check and with an otherwise empty AudioMessage.
            if (checkedId == R.id.radiobtn1) {
                AudioMessage audioMessage1 = new AudioMessage();
                audioMessage1.setSpeed(1.0f);
                EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage1);
                EventBus.getDefault().post(eventMessage);
                PopView.dissmiss();
            } else if (checkedId == R.id.radiobtn2) {
                // The faster speeds are posted only when the shared audio belongs to this course
                // and its status is started or paused; otherwise a toast asks the user to play
                // this audio first. The popup closes in every case.
                if (application.getAudioMessage() != null) {
                    // This compares the shared UUID with the course UUID from the loaded detail,
                    // unlike the skip buttons, which compare URLs.
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus()==PlayClassMediaService.paused) {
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
            } else if (checkedId == R.id.radiobtn3) {
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus()==PlayClassMediaService.paused) {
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
            } else if (checkedId == R.id.radiobtn125) {
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(classDetailBean.getData().getCourseUuid())) {
                        if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus()==PlayClassMediaService.paused) {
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
     * 设置背景变暗
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha; ShowView uses 0.7 while the popup is open and
        // 1 when it is dismissed.
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        requireActivity().getWindow().setAttributes(lp);
    }


    /**
     * 注册音频广播接收者
     */
    private void registerServiceBroadcastReceiver() {
        // Listens for the player-side action strings and for
        // AudioManager.ACTION_AUDIO_BECOMING_NOISY; only the actions listed in doAudioReceive
        // reach the UI handler.
        musicServiceBroadcastReceiver = new MusicServiceBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // 判断音乐是否播放
        intentFilter.addAction("com.tiziread.null.music");
        // 初始化播放
        intentFilter.addAction("com.tiziread.init.music");
        // 开始播放音乐
        intentFilter.addAction("com.tiziread.play.music");
        // 恢复音乐
        intentFilter.addAction("com.tiziread.resume.music");
        //暂停音乐
        intentFilter.addAction("com.tiziread.pause.music");
        // 拖动音乐
        intentFilter.addAction("com.tiziread.seekto.music");
        // 播放完成
        intentFilter.addAction("com.tiziread.complet.music");
        //开始播放
        intentFilter.addAction("com.tiziread.service.play.music");
        //暂停播放
        intentFilter.addAction("com.tiziread.service.pause.music");
        //恢复音乐
        intentFilter.addAction("com.tiziread.service.resume.music");
        //拖动音乐
        intentFilter.addAction("com.tiziread.service.seekto.music");
        //正在播放中音乐
        intentFilter.addAction("com.tiziread.service.playing.music");
        //播放失败音乐
        intentFilter.addAction("com.tiziread.service.playerror.music");
        //拔出耳机
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        //注册
        requireActivity().registerReceiver(musicServiceBroadcastReceiver, intentFilter);
    }

    /**
     * 接收广播类
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Each broadcast starts a new AsyncTask whose background work only builds and sends a
            // Message, so views are touched only in the handler.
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
     * 接收广播后逻辑处理
     *
     * @param context
     * @param intent
     */
    private void doAudioReceive(Context context, Intent intent) {
        // Nine actions are forwarded, each as message what 0 carrying the intent. The non-service
        // play, resume, pause and seekto actions and the headphone-unplug action match no branch
        // and are dropped.
        String action = intent.getAction();
        //播放器出错，准备初始化，播放完成
        if (action.equals("com.tiziread.null.music")||action.equals("com.tiziread.init.music")
                ||action.equals("com.tiziread.complet.music")) {
            Message message=new Message();
            message.obj=intent;
            message.what=0;
            Viewhandler.sendMessage(message);
        }else if (action.equals("com.tiziread.service.seekto.music")||action.equals("com.tiziread.service.play.music")||
                action.equals("com.tiziread.service.resume.music")){
            Message message=new Message();
            message.obj=intent;
            message.what=0;
            Viewhandler.sendMessage(message);
        }else if (action.equals("com.tiziread.service.pause.music")||action.equals("com.tiziread.service.playing.music")
                ||action.equals("com.tiziread.service.playerror.music")){
            Message message=new Message();
            message.obj=intent;
            message.what=0;
            Viewhandler.sendMessage(message);
        }
    }
    /**
     * 在主线程更新播放界面的handler
     */
    private Handler Viewhandler = new Handler() {
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that constructed the fragment. The handler branches on the intent's action, not
        // on msg.what.
        @Override
        public void handleMessage(Message msg) {
            // The play, resume and seekto actions all react only when the shared audio URL equals
            // this page's Url. They hide the play button and the loading view, and enable
            // dragging.
            Intent intent = (Intent) msg.obj;
            LogUtils.d(intent.getAction());
            if (intent.getAction().equals("com.tiziread.service.play.music")){
                AudioMessage audioMessage=application.getAudioMessage();
                //开始播放
                if (application.getAudioMessage()!=null && application.getAudioMessage().getAudioInfo()!=null){
                    LogUtils.d(audioMessage.getAudioInfo().getAudiourl()+"////"+Url);
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        try {
                            imgPlayer.setVisibility(View.GONE);
                            musicSeekBar.setDrag(true);
                            LoadingView.setVisibility(View.GONE);
                        }catch (Exception e){
                            LogUtils.d(e.getMessage());}
                    }
                }

            }else if (intent.getAction().equals("com.tiziread.service.playing.music")){
                //更新进度
                AudioMessage audioMessage=application.getAudioMessage();
                // Progress updates copy the shared position and duration into the seek bar, cast
                // to int, only for this page's audio.
                if (application.getAudioMessage()!=null && application.getAudioMessage().getAudioInfo()!=null){
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        try {
                            imgPlayer.setVisibility(View.GONE);
                            LoadingView.setVisibility(View.GONE);
                            musicSeekBar.setProgress((int) audioMessage.getPlayProgress());
                            musicSeekBar.setMax((int) audioMessage.getDuration());
                        }catch (Exception e){
                            LogUtils.d(e.getMessage());}
                    }
                }

            }else if (intent.getAction().equals("com.tiziread.service.resume.music")){
                //恢复播放
                if (application.getAudioMessage()!=null && application.getAudioMessage().getAudioInfo()!=null){
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        imgPlayer.setVisibility(View.GONE);
                        musicSeekBar.setDrag(true);
                        LoadingView.setVisibility(View.GONE);
                    }
                }

            }else if (intent.getAction().equals("com.tiziread.service.seekto.music")){
                //拖动播放
                if (application.getAudioMessage()!=null && application.getAudioMessage().getAudioInfo()!=null){
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        imgPlayer.setVisibility(View.GONE);
                        musicSeekBar.setDrag(true);
                        LoadingView.setVisibility(View.GONE);
                    }
                }

            }else if (intent.getAction().equals("com.tiziread.complet.music")){
                //重置UI
                if (application.getAudioMessage()!=null && application.getAudioMessage().getAudioInfo()!=null){
                    // When this page's audio completes, time is cleared so the next play starts
                    // from zero, and the bag status is updated on the server.
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)){
                        //设置播放完成
                        time="";
                        UpdateBagState();

                    }
                }
                // The reset runs for every completion, even one that belongs to another course.
                musicSeekBar.setDrag(false);
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
            }else if (intent.getAction().equals("com.tiziread.null.music")){
                //重置UI
                musicSeekBar.setDrag(false);
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
            }else {
                //重置UI
                musicSeekBar.setDrag(false);
                // The pause, playerror and init actions land here and reset the controls, without
                // checking which audio they belong to.
                LoadingView.setVisibility(View.GONE);
                imgPlayer.setVisibility(View.VISIBLE);
            }
        }
    };
}
