/*
 * Plays the video chapters of one course and records how far the user watched each one. The
 * chapter list and start index arrive in the launch Intent, and currentPosition indexes that list
 * while chapterid and courseid hold the current ids as strings. Player events come in through
 * small static listener classes that hold the activity by weak reference and forward to its
 * private handlers. Info events keep CurrentTime up to date in milliseconds. That value is
 * reported to the server in seconds whenever the chapter changes, playback starts from the play
 * button, a chapter completes, or the screen is destroyed. A bottom-sheet list, previous/next
 * controls and a WebView showing the chapter's rich-text description share the same position
 * state.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentCourseList_Bottomsheet_Adapter;
import com.tz.tiziread.AliPlayer.listener.OnStoppedListener;
import com.tz.tiziread.AliPlayer.utils.AliyunScreenMode;
import com.tz.tiziread.AliPlayer.utils.FastClickUtil;
import com.tz.tiziread.AliPlayer.utils.FileUtils;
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
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Base.BaseActivity_NoImmersionBar;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.View.SharePopDialog_excellentcourse;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精品课的视频播放
 */
public class ExcellentVideoPlayActivity extends BaseActivity_NoImmersionBar {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.img_right_small)
    ImageView imgRightSmall;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.linear_assess)
    LinearLayout linearAssess;
    @BindView(R.id.linear_pro)
    LinearLayout linearPro;
    @BindView(R.id.linear_next)
    LinearLayout linearNext;
    @BindView(R.id.linear_courselist)
    LinearLayout linearCourselist;
    @BindView(R.id.view_black)
    View viewBlack;
    @BindView(R.id.btn_pro)
    ImageView btnPro;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    @BindView(R.id.btn_assess)
    ImageView btnAssess;
    @BindView(R.id.btn_courselist)
    ImageView btnCourselist;
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * System screen brightness read in initView on the 0–255 scale, later converted to the 0–100
     * scale the player view uses.
     */
    private int mCurrentBrightValue;
    /**
     * Read from the "isPay" extra with a default of 1; a value of 1 hides imgRightSmall and any
     * other value shows it.
     */
    private int  isBuy=1;
    /**
     * Built once by showSheetDialog during initView and shown again each time the course-list
     * button is tapped.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Recreated on every showMore call; hideShowMoreDialog and hideAllDialog dismiss whichever
     * instance was last created.
     */
    private AlivcShowMoreDialog showMoreDialog;
    Recycler_ExcellentCourseList_Bottomsheet_Adapter bottomsheet_adapter;
    /**
     * Replaced in initView by the list carried in the Intent; currentPosition and the bottom-sheet
     * adapter both refer to this same list.
     */
    List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList = new ArrayList<>();
    /**
     * Index of the playing chapter; onNext and onPero wrap it around both ends of the list.
     */
    private int currentPosition;
    private RecyclerView recycler_bottomsheet;
    /**
     * Last playback position in milliseconds, taken from info events; every progress report
     * divides it by 1000 to get seconds.
     */
    private long CurrentTime;//记录当前时间
    /**
     * Saved start position in seconds returned by getMediaPlayTime; multiplied by 1000 when the
     * player seeks to it.
     */
    private int time;  //记录开始播放时间
    private Application application;
    /**
     * courseid and chapterid are decimal strings of the bean ids (chapterid is parsed back to int
     * in the list click handler); the other four feed the share dialog and are filled by getData,
     * with imgurl and posturl first taken from the Intent extras.
     */
    private String courseid, chapterid,coursetitle,coursecontent,imgurl,posturl;

    /**
     * Starts the screen without a purchase flag, so initView falls back to isBuy = 1. The cast
     * requires the runtime list to implement Serializable (an ArrayList does); otherwise it throws
     * ClassCastException.
     */
    public static void startExcellent_VideoPlay(Context context, int position, List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList) {
        Intent intent = new Intent(context, ExcellentVideoPlayActivity.class);
        intent.putExtra("chaptersBeanArrayList", (Serializable) chaptersBeanArrayList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    /**
     * Same as the overload above, but also passes isBuy as the "isPay" extra, which initView reads
     * to decide whether imgRightSmall is shown.
     */
    public static void startExcellent_VideoPlay(Context context, int position, List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList,int isBuy) {
        Intent intent = new Intent(context, ExcellentVideoPlayActivity.class);
        intent.putExtra("chaptersBeanArrayList", (Serializable) chaptersBeanArrayList);
        intent.putExtra("position", position);
        intent.putExtra("isPay",isBuy);
        context.startActivity(intent);
    }
    /**
     * Sets up the whole screen in order: it switches brightness to manual and reads it, reads the
     * extras, starts async requests for course details and the saved position, pauses app audio,
     * and configures the player. It then builds the chapter sheet with the first source and fills
     * in the chapter texts. The list must be non-empty and the position must be in range, because
     * get throws IndexOutOfBoundsException otherwise.
     */
    @Override
    protected void initView() {
        super.initView();
        // Runs before the brightness read; any failure inside is caught and printed, so the read
        // below still happens.
        setManualBright();
        //获取当前屏幕亮度值
        mCurrentBrightValue = getCurrentBrightValue();
        ImmersionBar.setTitleBar(this, toolbar);
        Intent   intent = getIntent();
          currentPosition = intent.getIntExtra("position", 0);
          isBuy=intent.getIntExtra("isPay",1);
        imgurl=intent.getStringExtra("imgurl");
        posturl=intent.getStringExtra("posturl");
        if (isBuy==1){
            imgRightSmall.setVisibility(View.GONE);
        }else {
            imgRightSmall.setVisibility(View.VISIBLE);
        }
        // The Intent copy replaces the field's initial empty list; every later index lookup uses
        // this deserialized list.
        chaptersBeanArrayList = (ArrayList) intent.getSerializableExtra("chaptersBeanArrayList");
        // String concatenation turns the numeric ids into strings; these strings are sent as-is in
        // every progress report.
        courseid = "" + chaptersBeanArrayList.get(currentPosition).getFindCourseId();
        chapterid = "" + chaptersBeanArrayList.get(currentPosition).getId();
        // Asynchronous: until the response arrives, coursetitle and coursecontent stay null, and a
        // share tapped before then passes nulls to the dialog.
        getData(courseid);
        // Pauses or clears the app's background audio before the video player is created, so the
        // two do not play together.
        StopMedia();
        initAliyunPlayerView();
        // Resets the control bar's speed to normal through a static setter each time this screen
        // is set up.
        ControlView.setSpeed(SpeedView.SpeedValue.Normal);
        // Requested before the first source is loaded; the returned seconds are used only when the
        // play button reports the prepared state.
        getMediaPlayTime();
        // Builds the bottom sheet (which creates bottomsheet_adapter) and loads the chosen
        // chapter's video; changePlayUrlSource later needs that adapter.
        LoadVideoList(chaptersBeanArrayList, currentPosition);
        // Fills the title, speaker and description for the starting chapter; later chapter
        // switches go through changePlaySource instead.
        setView(chaptersBeanArrayList.get(currentPosition));
    }
    /**
     * Acts only when the application holds an audio message with audio info. A service status of
     * started or paused posts a pause EventMessage and broadcasts a pause action; any other status
     * sends the "null" action both ways. FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach
     * receivers in packages that are in the stopped state.
     */
    private void StopMedia() {
        application = Application.getInstance();
        AudioMessage audioMessage = application.getAudioMessage();
        if (audioMessage != null && audioMessage.getAudioInfo() != null) {
            if (application.getPlayStatus() == PlayClassMediaService.started || application.getPlayStatus() == PlayClassMediaService.paused) {
                EventMessage stop = new EventMessage("com.tiziread.pause.music");
                EventBus.getDefault().post(stop);
                Intent i = new Intent("com.tiziread.service.pause.music");
                i.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(i);
            } else {
                Intent i = new Intent("com.tiziread.null.music");
                i.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                sendBroadcast(i);
                EventMessage stop = new EventMessage("com.tiziread.null.music");
                EventBus.getDefault().post(stop);

            }
        }
    }

    /**
     * Must run before any chapter change, because it creates bottomsheet_adapter, which
     * changePlayUrlSource dereferences.
     */
    private void LoadVideoList(List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList, int position) {
        showSheetDialog(chaptersBeanArrayList);
        initDataSource(chaptersBeanArrayList.get(position).getChapterVideoUrl(), chaptersBeanArrayList.get(position).getChapterName());
    }

    /**
     * Sets the first source without changing autoplay; initAliyunPlayerView has already turned
     * autoplay on, so the video starts once it is prepared.
     */
    private void initDataSource(String url, String name) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle(name);
        mAliyunVodPlayerView.setLocalSource(urlSource);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * ButterKnife binds the annotated view fields and the click handler against the layout given
     * by setLayoutId after the superclass has created the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentvideoplay;
    }

    /**
     * Dispatches toolbar and bottom-bar taps. For share on API 23 and above, a missing storage
     * permission triggers a request with code 101 and returns without sharing, so the user must
     * tap share again after granting it. The share link is built from courseid, and title, content
     * and images come from getData.
     */
    @OnClick({R.id.left_back, R.id.right_share, R.id.linear_assess, R.id.linear_courselist, R.id.linear_pro, R.id.linear_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.right_share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (int i = 0; i < mPermissionList.length; i++) {
                        if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, 101);
                            return;
                        }
                    }
                }
                new SharePopDialog_excellentcourse(coursetitle,"https://share.example/excellentShare/index.html?tiziexcellent="+courseid,coursecontent,imgurl,posturl).showDialog(this);
                break;
            case R.id.linear_assess:
                // Opens the assessment screen for the chapter at currentPosition, which follows
                // every previous, next and list selection.
                ExcellentCourseAssessActivity.startExcellent_CourseAssess(this, chaptersBeanArrayList.get(currentPosition));
                break;
            case R.id.linear_courselist:
                // Refreshes the rows before showing the sheet so that the selected highlight
                // matches the current chapter.
                bottomsheet_adapter.notifyDataSetChanged();
                bottomSheetDialog.show();
                break;
            case R.id.linear_next:
                onNext();
                break;
            case R.id.linear_pro:
                onPero();
                break;
        }
    }
    /**
     * Reports the chapter being left, converting milliseconds to seconds (95400 ms becomes "95"),
     * then moves forward with wrap-around. With 3 chapters, index 2 becomes 3, which is past the
     * end, so it wraps to 0. The size check keeps an empty list from being indexed. chapterid is
     * updated before the switch so the next report names the new chapter.
     */
    private void onNext() {
        addExcellentCourseRelation(chapterid, courseid, "" + ((int) CurrentTime) / 1000);
        currentPosition++;
        if (currentPosition > (chaptersBeanArrayList.size() - 1)) {
            currentPosition = 0;
        }
        if (chaptersBeanArrayList.size() > 0) {
            Excellent_Catalogue_ListBean.DataBean.FineChaptersBean fineChaptersBean = chaptersBeanArrayList.get(currentPosition);
            if (fineChaptersBean != null) {
                chapterid = "" + fineChaptersBean.getId();
                changePlaySource(fineChaptersBean);
            }
        }
    }

    /**
     * Mirror of onNext: reports the current chapter, then steps back. With 3 chapters, index 0
     * becomes -1 and wraps to 2. With an empty list, the index becomes -1 and the size guard skips
     * loading.
     */
    private void onPero() {
        addExcellentCourseRelation(chapterid, courseid, "" + ((int) CurrentTime) / 1000);
        currentPosition--;
        if (currentPosition < 0) {
            currentPosition = chaptersBeanArrayList.size() - 1;
        }
        if (chaptersBeanArrayList.size() > 0) {
            Excellent_Catalogue_ListBean.DataBean.FineChaptersBean fineChaptersBean = chaptersBeanArrayList.get(currentPosition);
            if (fineChaptersBean != null) {
                chapterid = "" + fineChaptersBean.getId();
                changePlaySource(fineChaptersBean);
            }
        }
    }

    /**
     * Updates the title as chapter number plus "节  " plus name (for example "3节  Intro") and the
     * speaker line, then switches the video. Unlike setView, it does not reload the rich-text
     * description.
     */
    private void changePlaySource(Excellent_Catalogue_ListBean.DataBean.FineChaptersBean chaptersBean) {
        textTitle.setText(AppUtils.StrIsEmpty(chaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(chaptersBean.getChapterName()));
        textActor.setText("主讲人：" + AppUtils.StrIsEmpty(chaptersBean.getAuthor()));
        changePlayUrlSource(chaptersBean.getChapterVideoUrl(), chaptersBean.getChapterName());
    }

    /**
     * Creates a fresh URL source, keeps autoplay on so the new chapter starts once it is prepared,
     * and moves the sheet's highlight to currentPosition. It assumes showSheetDialog has already
     * created the adapter.
     */
    private void changePlayUrlSource(String url, String name) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle(name);
        mAliyunVodPlayerView.setLocalSource(urlSource);
        mAliyunVodPlayerView.setAutoPlay(true);
        bottomsheet_adapter.select(currentPosition);
        bottomsheet_adapter.notifyDataSetChanged();
    }

    /**
     * Cache settings are applied first, before any source is set. Every listener is a static
     * nested class holding only a weak reference, so the player view does not keep the activity
     * reachable. The screen is kept on while the view is shown, and full-screen-only mode is off,
     * so the small inline player is allowed.
     */
    private void initAliyunPlayerView() {
        initCacheConfig();
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.needOnlyFullScreenPlay(false);

        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));

        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        mAliyunVodPlayerView.setOnFinishListener(new MyOnFinishListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        mAliyunVodPlayerView.setSoftKeyHideListener(new MyOnSoftKeyHideListener(this));
        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));
        //设置起始亮度值等于获得到的当前屏幕亮度值
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
        mAliyunVodPlayerView.setOutOnSeiDataListener(new MyOnSeiDataListener(this));
        mAliyunVodPlayerView.setOnTipClickListener(new MyOnTipClickListener(this));
        mAliyunVodPlayerView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));
        mAliyunVodPlayerView.enableNativeLog();
        // Overrides the brightness set a few lines above by converting the system value from 0–255
        // to 0–100 with integer division: 128 gives 12800 / 255 = 50, and 255 gives 100.
        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue * 100 / 255);
        //网络监测
        mAliyunVodPlayerView.startNetWatch();
    }

    /**
     * Called from MyPrepareListener; the null check covers callbacks that arrive after onDestroy
     * has released the view.
     */
    private void onPrepared() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.start();
        }
    }

    /**
     * Reports the finished chapter with position "0", resets CurrentTime and closes the
     * more-options dialog. It then calls onNext, which reports the same chapter again with 0
     * before advancing. After the last chapter, the wrap-around restarts from the first.
     */
    private void onCompletion() {
        addExcellentCourseRelation(chapterid, courseid, "" + (0));
        CurrentTime = 0;
        hideAllDialog();
        onNext();
    }

    /**
     * Opens a new settings dialog seeded from the player's current speed, volume, scale mode and
     * loop flag. Each listener below applies its change to the player as soon as the control
     * changes, with no confirm step.
     */
    private void showMore() {
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        moreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        moreValue.setScaleMode(mAliyunVodPlayerView.getScaleMode());
        moreValue.setLoop(mAliyunVodPlayerView.isLoop());
        ShowMoreView showMoreView = new ShowMoreView(this, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //投屏
        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {

            }
        });
        //弹幕
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {

                // Closes the dialog when the barrage button is tapped; the null and isShowing
                // checks avoid dismissing a dialog that is already gone.
                if ( showMoreDialog!=null &&showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }

            }
        });
        //视频倍速，直接改变倍速
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a speed value; an id matching none of the four branches
                // leaves the speed unchanged.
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
        //画面比例
        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                // Defaults to aspect-fit, so an unrecognised radio id falls back to aspect-fit
                // instead of keeping the old mode.
                IPlayer.ScaleMode mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    mScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    mScaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                mAliyunVodPlayerView.setScaleMode(mScaleMode);
            }
        });
        //循环播放
        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                // Any id other than the "open" button leaves looping off.
                boolean mIsLoop = false;
                if (checkedId == R.id.rb_loop_open) {
                    mIsLoop = true;
                } else if (checkedId == R.id.rb_loop_cancel) {
                    mIsLoop = false;
                }
                mAliyunVodPlayerView.setLoop(mIsLoop);
            }
        });
        //亮度
        if (mAliyunVodPlayerView != null) {
            // The seek bar starts at the player's brightness, which uses the same 0–100 scale that
            // setWindowBrightness expects.
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Sets the window and the player to the same value, so the slider and the
                // gesture-based brightness stay in step; a progress of 40 gives a window
                // brightness of 0.4.
                setWindowBrightness(progress);
                //同时需要同步设置播放器的亮度值
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        //音量
        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the 0–100 slider to the player's 0.0–1.0 volume, so 75 becomes 0.75.
                float volume = progress / 100f;
                mAliyunVodPlayerView.setCurrentVolume(volume);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    private void onSeekStart(int position) {

    }

    private void onSeekComplete() {

    }

    /**
     * Receives the state reported by the play-state button. Started sends a progress report with
     * the current position in seconds. Prepared seeks to the saved start time: 120 s becomes
     * seekTo(120000). If the saved time has not arrived yet, time is still 0 and the seek goes to
     * the start.
     */
    private void onPlayStateSwitch(int state) {
        LogUtils.d("" + state);
        if (state == IPlayer.started) {
            addExcellentCourseRelation(chapterid, courseid, "" + ((int) CurrentTime) / 1000);
        } else if (state == IPlayer.paused) {
        } else if (state == IPlayer.prepared) {
            mAliyunVodPlayerView.seekTo(time * 1000);
        }
    }

    /**
     * 错误代理回调
     */
    private void onError(ErrorInfo errorInfo) {
        errorInfo.getCode().getValue();
        ErrorCode errorCode = ErrorCode.ERROR_SERVER_POP_UNKNOWN;
        errorCode.getValue();
    }

    /**
     * 播放器信息回调
     *
     * @param infoBean
     */
    private void onInfo(InfoBean infoBean) {
        // Info events whose code value is 2 carry the number stored as CurrentTime; the rest of
        // the activity treats it as milliseconds when it divides by 1000 for reports.
        if (infoBean.getCode().getValue() == 2) {
            CurrentTime = infoBean.getExtraValue();
        }
        // The other codes only raise a toast; the cache-error text comes directly from the event's
        // extra message.
        if (infoBean.getCode() == InfoCode.CacheSuccess) {
            Toast.makeText(this, R.string.alivc_player_cache_success, Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.CacheError) {
            //缓存错误
            Toast.makeText(this, infoBean.getExtraMsg(), Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {
            Toast.makeText(this, R.string.alivc_player_switch_to_software_video_decoder, Toast.LENGTH_SHORT).show();
        }
    }

    private void refresh() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.reTry();
        }
    }

    private void onSeiData(int type, byte[] data) {
        // Logs the SEI payload decoded with the platform's default charset.
        LogUtils.d("onSeiData: type = " + type + " data = " + new String(data));
    }

    /**
     * Dismisses the settings dialog only when the player switches to small mode; switching into
     * full screen leaves it open.
     */
    private void hideShowMoreDialog(boolean isSmall, AliyunScreenMode screenMode) {
        if (showMoreDialog != null && screenMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * Closes the settings dialog if it is visible; called before auto-advancing so the dialog does
     * not stay over the next chapter.
     */
    private void hideAllDialog() {
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
    }

    /**
     * Changes brightness for this window only by mapping 0–100 to 0.0–1.0; for example, 60 becomes
     * 0.6. The device-wide setting is left untouched.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float brightF = brightness;
        lp.screenBrightness = brightF / 100;
        window.setAttributes(lp);
    }

    /**
     * 获取当前屏幕亮度值
     */
    private int getCurrentBrightValue() {
        int value = 0;
        ContentResolver cr = getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Writes the device-wide brightness mode as manual, not just this window's. Writing system
     * settings needs permission; if the write throws, the exception is printed and the mode stays
     * as it was.
     */
    public void setManualBright() {
        try {
            Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the shared global cache directory to the app directory plus CACHE_DIR_PATH, then copies
     * the enable flag, the duration limit and the size limit from the global cache config into the
     * player's config. Because the directory is written back into GlobalPlayerConfig, other code
     * reading that config sees the same path.
     */
    private void initCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        mAliyunVodPlayerView.setCacheConfig(cacheConfig);
    }

    /**
     * Re-lays out the player for the new orientation whenever the activity receives a
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();

    }
    /**
     * 根据屏幕方向调整播放器尺寸、全屏状态和标题栏显示
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //显示状态栏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                vlp.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                toolbar.setVisibility(View.VISIBLE);
                viewBlack.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN// hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                vlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                toolbar.setVisibility(View.GONE);
                viewBlack.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Returns the screen height minus half of it, which is the larger half for odd heights: 1921
     * px gives 1921 − 960 = 961.
     */
    protected int getPeekHeight() {
        int peekHeight = this.getResources().getDisplayMetrics().heightPixels;
        return (peekHeight - peekHeight / 2);
    }

    /**
     * Sets the chapter texts the same way changePlaySource does, then fetches the chapter's
     * description HTML from its detail URL.
     */
    private void setView(Excellent_Catalogue_ListBean.DataBean.FineChaptersBean chaptersBean) {
        textTitle.setText(AppUtils.StrIsEmpty(chaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(chaptersBean.getChapterName()));
        textActor.setText("主讲人：" + AppUtils.StrIsEmpty(chaptersBean.getAuthor()));
        getRichText(chaptersBean.getNodeDeteilUrl());
    }

    /**
     * Fetches the description and passes its data string to the WebView; on failure the error is
     * only logged and the WebView stays empty.
     */
    private void getRichText(String url) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getRichText(url), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());

            }

            @Override
            public void onSuccess(TextBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                initWebview(bean.getData());
            }
        });
    }

    /**
     * Wraps the HTML fragment in a minimal page whose style forces every image to full width with
     * proportional height, then loads it with a null base URL. JavaScript is on, and
     * ShowPicRelation is exposed under the name "NICK" to the loaded content.
     */
    private void initWebview(String contentHtml) {
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>"
                + contentHtml + "</body></html>";
        webview.getSettings().setJavaScriptEnabled(true);//与js交互
        webview.addJavascriptInterface(new ShowPicRelation(this), "NICK");
        webview.setVerticalScrollBarEnabled(false);
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Removes the "NICK" interface before following a tapped link, so pages reached
                // through links cannot call it; returning true keeps navigation inside this
                // WebView.
                webView.removeJavascriptInterface("NICK");
                webView.loadUrl(url);    //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到系统的网页
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Builds the chapter bottom sheet once. Tapping a different chapter reports the old one, then
     * updates chapterid, the highlight and currentPosition before switching; the sheet stays open.
     * Tapping the current chapter only dismisses the sheet. chapterid is compared as a parsed int,
     * so it must hold a numeric string.
     */
    private void showSheetDialog(List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList) {
        View dialogView = View.inflate(this, R.layout.dialog_excellentcourselist_bottomsheet, null);
        recycler_bottomsheet = dialogView.findViewById(R.id.recycler_bottomsheet);
        recycler_bottomsheet.setLayoutManager(new LinearLayoutManager(this));
        bottomsheet_adapter = new Recycler_ExcellentCourseList_Bottomsheet_Adapter(R.layout.item_dialog_excellentcourselist_bottomsheet, chaptersBeanArrayList);
        bottomsheet_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Integer.parseInt(chapterid) != chaptersBeanArrayList.get(position).getId()) {
                    addExcellentCourseRelation(chapterid, courseid, "" + ((int) CurrentTime) / 1000);
                    chapterid= "" + chaptersBeanArrayList.get(position).getId();
                    bottomsheet_adapter.select(position);
                    currentPosition = position;
                    changePlaySource(chaptersBeanArrayList.get(currentPosition));
                } else {
                    bottomSheetDialog.dismiss();
                    return;
                }
            }
        });
        bottomsheet_adapter.select(currentPosition);
        recycler_bottomsheet.setAdapter(bottomsheet_adapter);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(dialogView);
        // getParent is only non-null after setContentView has placed the view in the dialog, so
        // these two steps must keep this order.
        mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // Peek height is half the screen, so the sheet first opens halfway up.
        mDialogBehavior.setPeekHeight(getPeekHeight());
    }
    /**
     * Fetches course details and stores the cover, poster, title and content used when sharing.
     * Nested fields are read directly on success, and failures are only logged, which leaves the
     * share fields as they were.
     */
    private void getData(String courseid) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getFineCourseDeteilById(courseid), new Callback<Excellent_CourseDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Excellent_CourseDetailBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                posturl=bean.getData().getCourseResult().getPosterImageUrl();
                imgurl=bean.getData().getCourseResult().getCoverImageUrl();
                coursetitle=AppUtils.StrIsEmpty(bean.getData().getCourseResult().getName());
                coursecontent=bean.getData().getCourseResult().getContent();

            }
        });
    }

    /**
     * Sends a watch-progress record (chapter id, course id, seconds and the stored user id) to the
     * server. The result is only logged, and callers never wait for it.
     */
    @Override
    public void addExcellentCourseRelation(String chapterid, String courseid, String time) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addUserFine(chapterid, courseid, time, SPUtils.getData(this, Constants.USERID)), new Callback<DataBean>() {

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

    /**
     * Looks up the saved start time for the chapter at currentPosition for the stored user. It is
     * called only from initView, so time holds the value for the chapter opened first.
     * Integer.parseInt throws NumberFormatException if the returned data is not a plain integer.
     */
    private void getMediaPlayTime() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryTime("" + chaptersBeanArrayList.get(currentPosition).getId(), SPUtils.getData(this, Constants.USERID)), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                time = Integer.parseInt(bean.getData());
            }
        });
    }

    /**
     * Sends a final progress report only while the player is in the started state, then releases
     * the player and clears the field. The null checks in the handlers then skip any late
     * callbacks. EventBus is unregistered here to pair with the registration in onStart.
     */
    @Override
    public void onDestroy() {
        //释放播放器
        if (mAliyunVodPlayerView != null) {
            //保存播放历史记录
            if (mAliyunVodPlayerView.getPlayerState() == IPlayer.started)
                addExcellentCourseRelation(chapterid, courseid, "" + ((int) CurrentTime) / 1000);
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Registers for EventBus messages each time the screen becomes visible; the isRegistered check
     * prevents a double registration when onStart runs again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) { // 验证EventBus是否已经注册
            EventBus.getDefault().register(this);// 注册EventBus
        }
    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Pauses the video when the screen is no longer visible; nothing in the lifecycle methods here
     * resumes it automatically.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
            mAliyunVodPlayerView.pause();
        }

    }
    /**
     * Runs on the main thread. Play and resume messages for the app's audio pause the video if it
     * is playing, so the video and the audio do not play together. The other listed message types
     * are accepted and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType().equals("com.tiziread.null.music")) {

        } else if (event.getType().equals("com.tiziread.play.music")) {
            if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                mAliyunVodPlayerView.pause();
            }

        } else if (event.getType().equals("com.tiziread.pause.music")) {

        } else if (event.getType().equals("com.tiziread.seekto.music")) {

        } else if (event.getType().equals("com.tiziread.resume.music")) {
            if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                mAliyunVodPlayerView.pause();
            }

        }
    }
    /**
     * On permanent or transient loss of audio focus, focus is requested again for the music
     * stream. A transient loss also pauses the video if it is playing.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    if (mAliyunVodPlayerView != null && mAliyunVodPlayerView.isPlaying()) {
                        mAliyunVodPlayerView.pause();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    AudioManager audioManager;
    /**
     * Back press finishes the activity unless the player is in full-screen mode; either way the
     * press is consumed by returning true, so in full screen back does nothing here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mAliyunVodPlayerView.getScreenMode() != AliyunScreenMode.Full){
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onStopped() {
    }

    private void onTipsViewClick() {

    }

    /**
     * 这里加弱引用，避免内存泄漏
     */

    private static class MyPrepareListener implements IPlayer.OnPreparedListener {

        /**
         * Weak reference to the activity; if the activity has been collected, the callback is
         * dropped instead of reaching a dead screen.
         */
        private WeakReference<ExcellentVideoPlayActivity> activityWeakReference;

        public MyPrepareListener(ExcellentVideoPlayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            ExcellentVideoPlayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }

    }

    /**
     * Forwards end of playback to onCompletion, which reports the chapter and advances to the next
     * one.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<ExcellentVideoPlayActivity> activityWeakReference;

        public MyCompletionListener(ExcellentVideoPlayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            ExcellentVideoPlayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * Forwards the new screen mode so the settings dialog can close when the player returns to
     * small mode.
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        private final WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOrientationChangeListener(ExcellentVideoPlayActivity alivcPlayActivity) {
            weakReference = new WeakReference<>(alivcPlayActivity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.hideShowMoreDialog(from, currentMode);
            }
        }
    }

    /**
     * Opens the settings dialog; FastClickUtil makes rapid repeat taps return early so duplicate
     * dialogs are not stacked.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<ExcellentVideoPlayActivity> weakReference;

        MyShowMoreClickLisener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore();
            }
        }
    }

    /**
     * Forwards the player state reported by the play button to onPlayStateSwitch, which reports
     * progress or seeks to the saved time.
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {

        WeakReference<ExcellentVideoPlayActivity> weakReference;

        MyPlayStateBtnClickListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    /**
     * Forwards the seek start progress to onSeekStart.
     */
    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {

        WeakReference<ExcellentVideoPlayActivity> weakReference;

        MySeekStartListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int progress) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart(progress);
            }
        }

    }

    /**
     * Forwards seek completion to onSeekComplete.
     */
    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<ExcellentVideoPlayActivity> weakReference;

        MySeekCompleteListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    /**
     * Forwards the player's stop callback to onStopped.
     */
    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<ExcellentVideoPlayActivity> activityWeakReference;

        public MyStoppedListener(ExcellentVideoPlayActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            ExcellentVideoPlayActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    /**
     * Handles brightness gestures on the player by applying the value to both the window and the
     * player view, the same pairing the settings slider uses.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnScreenBrightnessListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                //同时需要同步设置播放器的亮度值
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     * Receives the finish-button click; the body looks up the activity but takes no action.
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {

        WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnFinishListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinishClick() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
            }
        }
    }

    /**
     * Hides the soft keyboard through the inherited hideSoftKeyBoard when the player asks for it;
     * the paint click gets the activity and does nothing.
     */
    private static class MyOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnSoftKeyHideListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void softKeyHide() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.hideSoftKeyBoard();
            }
        }

        @Override
        public void onClickPaint() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {

            }
        }
    }

    /**
     * Forwards playback errors to the activity's onError.
     */
    private static class MyOnErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnErrorListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * Forwards info events, the source of the CurrentTime updates that progress reports rely on.
     */
    private static class MyOnInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnInfoListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }

    /**
     * Forwards the tips-view back click to onTipsViewClick.
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnTipsViewBackClickListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onBackClick() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTipsViewClick();
            }
        }
    }

    /**
     * Retry and replay both call reTry on the player view; the other tip actions have empty
     * bodies.
     */
    private static class MyOnTipClickListener implements TipsView.OnTipClickListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnTipClickListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onContinuePlay() {
        }

        @Override
        public void onRetryPlay(int code) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.mAliyunVodPlayerView.reTry();
            }
        }

        @Override
        public void onReplay() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.mAliyunVodPlayerView.reTry();
            }
        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onRefreshSts() {

        }

        @Override
        public void onExit() {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
            }
        }

        @Override
        public void onWait() {
        }
    }
    /**
     * Forwards SEI data to the activity, which only logs it.
     */
    private static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {

        private WeakReference<ExcellentVideoPlayActivity> weakReference;

        public MyOnSeiDataListener(ExcellentVideoPlayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeiData(int i, byte[] bytes) {
            ExcellentVideoPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeiData(i, bytes);
            }
        }
    }
}
