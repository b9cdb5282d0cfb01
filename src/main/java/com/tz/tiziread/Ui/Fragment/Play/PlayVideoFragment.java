/*
 * Shows one course as a video page with its description, extras and recommendations. initView
 * wires the player, the recommendation list, the layout for the current orientation and a receiver
 * that pauses the video on two app broadcasts, then loads the course detail. That reply fills
 * classDetailBean and time, which later drive the cover image, the resume seek, the rich-text
 * description and a recommendation query by course type. Each onResume decides again whether the
 * player panel or a gate panel is shown, from login state, the id kind and a login-day count.
 * startVideo runs only from a tap on the cover image; progress in seconds is reported on pause,
 * stop and teardown, and completion reports "0" and moves the bag state to "2".
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_playdetail_recommend_Adapter;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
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
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.ObservableScrollView;
import com.tz.tiziread.View.ReadRound_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class PlayVideoFragment extends BaseFragment {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_goopenvip)
    TextView textGoopenvip;
    @BindView(R.id.linear_vipbg)
    RelativeLayout linearVipbg;
    @BindView(R.id.linear_vipbg2)
    RelativeLayout linearVipbg2;
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.linear_xinde)
    LinearLayout linearXinde;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.text_shoucang)
    TextView textShoucang;
    @BindView(R.id.liear_shoucang)
    LinearLayout liearShoucang;
    @BindView(R.id.img_schoolbag_state)
    ImageView imgSchoolbagState;
    @BindView(R.id.text_schoolbag_state)
    TextView textSchoolbagState;
    @BindView(R.id.linear_schoolbag)
    LinearLayout linearSchoolbag;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_bookname)
    TextView textBookname;
    @BindView(R.id.text_bookcontent)
    TextView textBookcontent;
    @BindView(R.id.text_writename)
    TextView textWritename;
    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.linear_mindpic)
    LinearLayout linearMindpic;
    @BindView(R.id.linear_ebook)
    LinearLayout linearEbook;
    @BindView(R.id.text_webmore)
    TextView textWebmore;
    @BindView(R.id.img_webmore)
    ImageView imgWebmore;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.bg_play)
    ImageView bg_play;
    @BindView(R.id.linear_webmore)
    LinearLayout linearWebmore;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.linear_readround)
    LinearLayout linearReadround;
    @BindView(R.id.book)
    LinearLayout book;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    private Application application;
    /**
     * Course id from the arguments; when it parses as a 32-bit int the detail comes from
     * findByIdApp, the VIP check is skipped, and view counting and collection status are not
     * requested.
     */
    private String UUid;
    /**
     * Resume position in whole seconds as a string, from the detail reply; the prepared listener
     * seeks to it and completion clears it, so a replay starts at zero.
     */
    private String time;
    private ClassDetailBean classDetailBean;
    /**
     * Collection state: set from findCollStatus and flipped only after a 200 reply.
     */
    private boolean IsShucang = false;
    /**
     * Keeps addNum to at most one call per fragment instance, however often the cover is tapped.
     */
    private boolean counted = false;
    /**
     * Last position from CurrentPosition info events, in the unit the reports divide by 1000 to
     * get seconds.
     */
    private long CurrentTime;
    /**
     * Fixed web view height saved before expanding to WRAP_CONTENT and restored on collapse.
     */
    private int webviewHeight;
    /**
     * Registered in initView and unregistered in onDestroyView; the two calls must stay paired,
     * since unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadcastReceiver audioReceiver;
    private Recycler_playdetail_recommend_Adapter recommendAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private final List<QueryAllListBean.DataBean.ListBean> recommendList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_play_video;
    }

    @Override
    protected void initView() {
        super.initView();
        application = (Application) mActivity.getApplication();
        // Requires arguments holding "UUid"; initPlay also reads an optional "from" argument from
        // the same bundle.
        UUid = getArguments().getString("UUid");
        initPlayerView();
        setRecycler();
        updatePlayerViewMode();
        // onReceive ignores the intent, so both actions below pause the same way, and pause() also
        // reports progress.
        audioReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pause();
            }
        };
        IntentFilter filter = new IntentFilter("com.tiziread.service.play.music");
        filter.addAction("com.tiziread.service.resume.music");
        mActivity.registerReceiver(audioReceiver, filter);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Collection state is fetched only when UseridIsEmpty() returns true, the same condition
        // under which initPlay shows no login gate.
        if (UseridIsEmpty()) {
            getFouceState();
        }
        // Runs on every resume, so the gate choice is made again each time the fragment returns to
        // the foreground.
        initPlay();
        mAliyunVodPlayerView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress goes out only while playing; pause() has already reported at the moment it
        // paused.
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
            // Milliseconds to whole seconds as text, e.g. 95400 becomes "95".
            reportProgress(CurrentTime / 1000 + "");
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (mAliyunVodPlayerView.isPlaying()) {
            reportProgress(CurrentTime / 1000 + "");
        }
        mAliyunVodPlayerView.onDestroy();
        mActivity.unregisterReceiver(audioReceiver);
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Used by the broadcast receiver and by showGate; it reports progress only when it actually
     * pauses a playing video.
     */
    public void pause() {
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
            mAliyunVodPlayerView.pause();
            reportProgress(CurrentTime / 1000 + "");
        }
    }

    public long getCurrentTime() {
        return CurrentTime;
    }

    /**
     * Falls back to Small when the player view is not bound.
     */
    public AliyunScreenMode getScreenMode() {
        return mAliyunVodPlayerView != null ? mAliyunVodPlayerView.getScreenMode() : AliyunScreenMode.Small;
    }

    private void initPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        // Seeks once the source is prepared: time "120" becomes 120000 ms; an empty or null time
        // keeps the start, and non-numeric text would throw NumberFormatException from parseLong.
        mAliyunVodPlayerView.setOnPreparedListener(() -> {
            if (!TextUtils.isEmpty(time)) {
                mAliyunVodPlayerView.seekTo((int) (Long.parseLong(time) * 1000));
            }
        });
        mAliyunVodPlayerView.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                CurrentTime = infoBean.getExtraValue();
            }
        });
        // classDetailBean is set by the time playback ends, because startVideo is reached only
        // past the null check in onViewClicked.
        mAliyunVodPlayerView.setOnCompletionListener(() -> {
            time = "";
            // The end is reported as position "0" with flag 0 whatever the bag state, unlike
            // reportProgress.
            addRecorder(UUid, "0", 0);
            if (classDetailBean.getData().getBagStatus() != 0) {
                classDetailBean.getData().setBagStatusType("2");
                // The course is already in the bag here, so the success branch of addSchoolBag
                // does nothing and only the server-side type changes, with no toast.
                addSchoolBag("2");
            }
            showCover();
        });
        mAliyunVodPlayerView.setOnErrorListener(errorInfo -> {
            ToastUtil.show(mActivity, "视频播放失败");
            // Restoring the cover lets the user tap bg to call startVideo again.
            showCover();
        });
    }

    private void showCover() {
        bg.setVisibility(View.VISIBLE);
        bg_play.setVisibility(View.VISIBLE);
    }

    /**
     * No-op until the detail has loaded; the last argument is 1 when the course is in the bag,
     * else 0.
     */
    private void reportProgress(String seconds) {
        if (classDetailBean != null) {
            addRecorder(UUid, seconds, classDetailBean.getData().getBagStatus() != 0 ? 1 : 0);
        }
    }

    private void updatePlayerViewMode() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Landscape takes the full screen height; portrait uses a 16:9 box, e.g. 1080 px wide
        // gives 1080 * 9 / 16 = 607 px after integer division.
        int height = landscape ? metrics.heightPixels : metrics.widthPixels * 9 / 16;
        linearVipbg2.getLayoutParams().height = height;
        linearVipbg.getLayoutParams().height = height;
        linearVipbg2.requestLayout();
        // Hiding the scroll view in landscape leaves only the player panels on screen.
        scrollView.setVisibility(landscape ? View.GONE : View.VISIBLE);
        if (landscape) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Order matters: the login check comes first, then three bypasses (an int id, "from" equal to
     * "0", or the isAcitve flag equal to "1"), and only then the server day count.
     */
    private void initPlay() {
        if (!UseridIsEmpty()) {
            showGate("您还未登录", "去登录");
        } else if (AppUtils.isInteger_32(UUid) || "0".equals(getArguments().getString("from"))
                || "1".equals(SPUtils.getData(mActivity, Constants.isAcitve))) {
            showPlayer();
        } else {
            RetrofitUtils.execute(api().findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
                @Override
                public void onSuccess(FindUserLoginDaysBean bean) {
                    // A null view means the reply came after the views were released, so nothing
                    // is touched.
                    if (linearVipbg == null) return;
                    // More than 7 gives the VIP gate: 8 shows the gate, 7 shows the player. On
                    // error neither panel changes.
                    if (bean.getData() > 7) {
                        showGate("开通VIP观看完整课程", "去开通");
                    } else {
                        showPlayer();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }
            });
        }
    }

    private void showGate(String title, String button) {
        // Pausing first also reports progress if a video was playing when the gate appears.
        pause();
        textTitle.setText(title);
        textGoopenvip.setText(button);
        linearVipbg.setVisibility(View.VISIBLE);
        linearVipbg2.setVisibility(View.GONE);
    }

    private void showPlayer() {
        linearVipbg.setVisibility(View.GONE);
        linearVipbg2.setVisibility(View.VISIBLE);
    }

    /**
     * Precondition: classDetailBean is non-null, which onViewClicked checks before calling this.
     */
    private void startVideo() {
        ClassDetailBean.DataBean data = classDetailBean.getData();
        // Audio from PlayClassMediaService is paused through an EventBus message before the video
        // starts, so both do not play at once.
        if (application.getPlayStatus() == PlayClassMediaService.started) {
            EventBus.getDefault().post(new EventMessage("com.tiziread.pause.music"));
        }
        // Global flag, set here and not cleared anywhere in this class.
        Constants.playVideo = true;
        bg.setVisibility(View.GONE);
        bg_play.setVisibility(View.GONE);
        application.setPlayStartTime(DateUtils.getTime(DateUtils.getNow()) + "");
        UrlSource source = new UrlSource();
        source.setUri(data.getVedioUrl());
        source.setTitle(data.getCourseName());
        mAliyunVodPlayerView.setLocalSource(source);
        // The view count is sent once per fragment and only for non-integer ids; its reply is
        // ignored.
        if (!counted && !AppUtils.isInteger_32(UUid)) {
            counted = true;
            RetrofitUtils.execute(api().addNum(UUid), new Callback<TextBean>() {
                @Override
                public void onSuccess(TextBean bean) {
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }
            });
        }
        // A bagged course still of type "0" becomes "1" once played; since it is already bagged,
        // addSchoolBag changes only the server state.
        if (data.getBagStatus() != 0 && "0".equals(data.getBagStatusType())) {
            data.setBagStatusType("1");
            addSchoolBag("1");
        }
    }

    private void getData() {
        // Integer ids use findByIdApp; any other id is queried with the stored user id.
        Observable<ClassDetailBean> detail = AppUtils.isInteger_32(UUid) ? api().findByIdApp(UUid)
                : api().getQueryDetail(UUid, SPUtils.getData(mActivity, Constants.USERID));
        RetrofitUtils.execute(detail, new Callback<ClassDetailBean>() {
            @Override
            public void onSuccess(ClassDetailBean bean) {
                // A reply without data, or one arriving after the views are released, is dropped
                // and classDetailBean stays null, which keeps all detail-based clicks inert.
                if (bean.getData() == null || textBookname == null) return;
                // classDetailBean and time are stored before the view setup and the follow-up
                // requests, which read them.
                classDetailBean = bean;
                time = bean.getData().getTime();
                setView(bean.getData());
                getRichText(bean.getData().getDetailUrl());
                getRecommendData(bean.getData().getCourseType());
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }
        });
    }

    private void setView(ClassDetailBean.DataBean data) {
        GlideUtils.loaderror(mActivity, "https://media.example/" + data.getVoiceImage(), bg);
        GlideUtils.load(mActivity, "https://media.example/" + data.getImageRul(), imgBook, 15);
        textBookname.setText(data.getCourseName());
        textWritename.setText(data.getAurhor() + "    著");
        textBookcontent.setText(data.getContent());
        setBagState(data.getBagStatus() != 0);
        // The read-round entry shows only when getIsPaty() is 0.
        linearReadround.setVisibility(data.getIsPaty() == 0 ? View.VISIBLE : View.GONE);
        // The e-book row hides for an empty id and for the id "0".
        linearEbook.setVisibility(TextUtils.isEmpty(data.getCourseTextId()) || "0".equals(data.getCourseTextId()) ? View.GONE : View.VISIBLE);
        linearMindpic.setVisibility(TextUtils.isEmpty(data.getMindUrl()) ? View.GONE : View.VISIBLE);
        // The book entry shows for any positive value, which is also passed on as "info" when it
        // is tapped.
        book.setVisibility(data.getIsHaveBook() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setBagState(boolean inBag) {
        textSchoolbagState.setText(inBag ? "已加入书包" : "加入书包");
        imgSchoolbagState.setImageResource(inBag ? R.mipmap.icon_schoolbag_isadd : R.mipmap.icon_schoolbag_add);
    }

    private void setFouceState() {
        imgShoucang.setImageResource(IsShucang ? R.mipmap.icon_iscollect : R.mipmap.icon_collect);
        textShoucang.setText(IsShucang ? "已收藏" : "收藏");
    }

    @OnClick({R.id.text_goopenvip, R.id.linear_xinde, R.id.liear_shoucang, R.id.linear_schoolbag, R.id.linear_mindpic,
            R.id.linear_ebook, R.id.bg, R.id.linear_webmore, R.id.linear_readround, R.id.book})
    public void onViewClicked(View view) {
        // The throttle is a static in AppUtils, so a tap here within 500 ms of a throttled tap
        // elsewhere in the app is also dropped.
        if (AppUtils.isFastClick()) return;
        int id = view.getId();
        // These two branches work before the detail loads; every later branch needs
        // classDetailBean.
        if (id == R.id.text_goopenvip) {
            startActivity(new Intent(mActivity, UseridIsEmpty() ? VipActivity.class : LoginActivity.class));
            return;
        }
        if (id == R.id.linear_webmore) {
            ViewGroup.LayoutParams params = webview.getLayoutParams();
            // A height other than WRAP_CONTENT means collapsed, so that height is saved and the
            // view expands; the next tap restores the saved height.
            boolean expand = params.height != ViewGroup.LayoutParams.WRAP_CONTENT;
            if (expand) {
                webviewHeight = params.height;
            }
            params.height = expand ? ViewGroup.LayoutParams.WRAP_CONTENT : webviewHeight;
            webview.setLayoutParams(params);
            textWebmore.setText(expand ? "点击收起" : "查看全部");
            imgWebmore.setImageResource(expand ? R.mipmap.icon_push_orange : R.mipmap.icon_pull_orange);
            return;
        }
        if (classDetailBean == null) return;
        ClassDetailBean.DataBean data = classDetailBean.getData();
        Intent intent = new Intent();
        if (id == R.id.bg) {
            startVideo();
        } else if (id == R.id.linear_xinde) {
            intent.setClass(mActivity, XindeListActivity.class);
            intent.putExtra(Constants.BOOKNAME, data.getCourseName());
            intent.putExtra(Constants.UUID, UUid);
            startActivity(intent);
        } else if (id == R.id.linear_mindpic) {
            intent.setClass(mActivity, PlayPicActivity.class);
            intent.putExtra("url", "https://media.example/" + data.getMindUrl());
            intent.putExtra("courseName", data.getCourseName());
            startActivity(intent);
        } else if (id == R.id.linear_ebook) {
            intent.setClass(mActivity, E_BookDetailActivity.class);
            intent.putExtra(Constants.UUID, data.getCourseTextId());
            startActivity(intent);
        } else if (id == R.id.book) {
            intent.setClass(mActivity, GoodsDetailActivity.class);
            intent.putExtra("info", data.getIsHaveBook());
            startActivity(intent);
        } else if (id == R.id.linear_readround) {
            // On API 23 and later without write permission, the first tap only requests it
            // (request code 101) and returns; a later tap opens the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                return;
            }
            ReadRound_DialogFragment.newInstance(data.getImageRul(), data.getPatyImagesUrl()).show(getParentFragmentManager(), "dismiss");
        } else if (!UseridIsEmpty()) {
            startActivity(new Intent(mActivity, LoginActivity.class));
        } else if (id == R.id.liear_shoucang) {
            String userId = SPUtils.getData(mActivity, Constants.USERID);
            // The target state is captured before the request, and IsShucang changes only when the
            // reply has code 200.
            boolean add = !IsShucang;
            RetrofitUtils.execute(add ? api().insertCollection(UUid, userId) : api().dellUserCourses(UUid, userId), onCode200(() -> {
                IsShucang = add;
                setFouceState();
                ToastUtil.show(mActivity, add ? "收藏成功" : "取消收藏成功");
            }));
        } else if (id == R.id.linear_schoolbag) {
            if (data.getBagStatus() == 0) {
                // A course added while the video plays is stored with type "1", otherwise "0".
                data.setBagStatusType(mAliyunVodPlayerView.isPlaying() ? "1" : "0");
                addSchoolBag(data.getBagStatusType());
            } else {
                RetrofitUtils.execute(api().delUserBags(data.getCourseUuid(), SPUtils.getData(mActivity, Constants.USERID)), onCode200(() -> {
                    data.setBagStatus(0);
                    setBagState(false);
                    ToastUtil.show(mActivity, "已取消");
                }));
            }
        }
    }

    /**
     * Sends the bag type to the server; the local status, icon and toast change only when the
     * course was not yet bagged, so calls from playback and completion update the server silently.
     */
    private void addSchoolBag(String state) {
        ClassDetailBean.DataBean data = classDetailBean.getData();
        RetrofitUtils.execute(api().addUserBags(data.getCourseUuid(), state, SPUtils.getData(mActivity, Constants.USERID)), onCode200(() -> {
            if (data.getBagStatus() == 0) {
                data.setBagStatus(1);
                setBagState(true);
                ToastUtil.show(mActivity, "已加入");
            }
        }));
    }

    private void getFouceState() {
        // Integer ids have no collection state and are skipped.
        if (AppUtils.isInteger_32(UUid)) return;
        RetrofitUtils.execute(api().findCollStatus(UUid, SPUtils.getData(mActivity, Constants.USERID)), new Callback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // Any non-null data counts as collected.
                IsShucang = bean.getData() != null;
                if (imgShoucang != null) setFouceState();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }
        });
    }

    private void getRichText(String detailUrl) {
        RetrofitUtils.execute(api().getRichText(detailUrl), new Callback<TextBean>() {
            @Override
            public void onSuccess(TextBean bean) {
                if (webview == null) return;
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setSupportZoom(false);
                webview.setVerticalScrollBarEnabled(false);
                // JavaScript is enabled so the script injected on page load can call the
                // ShowPicRelation object registered under the name "nilei".
                webview.addJavascriptInterface(new ShowPicRelation(mActivity), "nilei");
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // After load, the script joins every image src into one string with a
                        // trailing ';' each (two images give "a;b;"), passes it to getImgArray,
                        // and makes each image call openImg with its own src on click.
                        view.loadUrl("javascript:(function(){var list='';var imgs=document.getElementsByTagName('img');"
                                + "for(var i=0;i<imgs.length;i++){list+=imgs[i].src+';';imgs[i].onclick=function(){window.nilei.openImg(this.src);}}"
                                + "window.nilei.getImgArray(list);})()");
                    }
                });
                // The CSS forces images to full width, and a null body becomes an empty page
                // through StrIsEmpty.
                webview.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"/><style>img{width:100%!important;height:auto!important}</style></head><body>"
                        + AppUtils.StrIsEmpty(bean.getData()) + "</body></html>", "text/html", "UTF-8", null);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }
        });
    }

    private void setRecycler() {
        // Nested scrolling is turned off so the list scrolls with the outer scroll view instead of
        // on its own.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        recommendAdapter = new Recycler_playdetail_recommend_Adapter(R.layout.item_recommend_recycler, recommendList);
        recommendAdapter.setEmptyView(UIUtils.emptyView(mActivity));
        // Each item opens another PlayActivity for that course's uuid, using the shared click
        // throttle.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID, recommendList.get(position).getCourseUuid());
            startActivity(intent);
        });
        recycler.setAdapter(recommendAdapter);
    }

    private void getRecommendData(String courseType) {
        RetrofitUtils.execute(api().queryAllList(1, 3, 1, "", courseType), new Callback<QueryAllListBean>() {
            @Override
            public void onSuccess(QueryAllListBean bean) {
                // Contents are replaced in place because the adapter holds this same list object.
                recommendList.clear();
                recommendList.addAll(bean.getData().getList());
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }
        });
    }

    /**
     * Runs the action only on code 200 while textShoucang is still bound; other codes do nothing,
     * and errors are only logged.
     */
    private Callback<BaseBean> onCode200(Runnable action) {
        return new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 200 && textShoucang != null) action.run();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }
        };
    }

    /**
     * Every request in this fragment goes through this base address.
     */
    private static ApiService api() {
        return RetrofitUtils.newIntance("https://api.example:8080");
    }
}
