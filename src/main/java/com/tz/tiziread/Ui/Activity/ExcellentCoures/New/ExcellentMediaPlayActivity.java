/*
 * Plays a course's chapters as audio by driving a separately running media service. The launch
 * intent supplies the chapter list and starting index; the screen then loads course details and
 * the chapter's rich-text page from the API, fetches the saved listening time and starts playback.
 * Commands go to the service as EventBus messages (play, resume, pause, seek, speed). The
 * service's state comes back as broadcasts, which a receiver passes through a background task to a
 * Handler that updates the play button, seek bar and titles. The Application object is the state
 * both sides share: the current AudioMessage, play status, chapter index and full playlist.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ServiceUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentCourseList_Bottomsheet_Adapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.BubbleSeekBar;
import com.tz.tiziread.View.SharePopDialog_excellentcourse;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ExcellentMediaPlayActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_course)
    ImageView imgCourse;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.btn_courselist)
    ImageButton btnCourselist;
    @BindView(R.id.btn_assess)
    ImageButton btnAssess;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.btn_pro)
    ImageButton btnPro;
    @BindView(R.id.img_right_small)
    ImageView imgRightSmall;
    @BindView(R.id.btn_play_stop)
    ImageButton btnPlayStop;
    @BindView(R.id.img_choosespeed)
    ImageView imgChoosespeed;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btn_back15s)
    ImageView btnBack15s;
    @BindView(R.id.seekbar)
    BubbleSeekBar musicSeekBar;
    @BindView(R.id.btn_go15s)
    ImageView btnGo15s;
    @BindView(R.id.music_seek_time)
    LinearLayout musicSeekTime;
    /**
     * Shared playback state that the service also reads and writes; every comparison against "what
     * is playing" goes through its AudioMessage.
     */
    private Application application;
    /**
     * Index into chaptersBeanArrayList of the chapter shown on screen; next and previous wrap it
     * around both ends, and the completion broadcast overwrites it from the shared state.
     */
    private int currentPosition;
    /**
     * Purchase flag from the launch intent; when the extra is absent it stays 1, and the value 1
     * hides imgRightSmall.
     */
    private int isBuy = 1;
    private BottomSheetDialog bottomSheetDialog;
    private Recycler_ExcellentCourseList_Bottomsheet_Adapter bottomsheet_adapter;
    /**
     * Replaced in initView by the list passed through the intent, so this empty list is only seen
     * before initView runs.
     */
    private List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeanArrayList = new ArrayList<>();;
    private RecyclerView recycler_bottomsheet;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Mirrors what the last service broadcast reported; the play/stop button posts pause when true
     * and calls PlayMedia when false.
     */
    private boolean PLAYED = false;
    /**
     * Url, audioName and UUid describe the chapter on screen and must be changed together; Url is
     * matched against the service's audio URL to decide whether seek and progress updates belong
     * to this screen, and UUid is matched against its UUID to decide between resume and a fresh
     * play.
     */
    private String Url, audioName,UUid;
    private MusicServiceBroadcastReceiver musicServiceBroadcastReceiver;
    /**
     * imgurl and posturl come from the course-detail response; imgurl is also the cover given to
     * every playlist entry, and the rest feed the share dialog.
     */
    private String imgurl,posturl, time, courseid, coursetitle,coursecontent;
    /**
     * The speed-choice popup; its cancel button and radio handlers dismiss it through this field,
     * so it must be assigned before any of them fire.
     */
    private CustomPopWindow PopView;
    /**
     * Saved listening position in milliseconds from the server; PlayMedia uses it once for the
     * next message it builds and then resets it to 0.
     */
    private long mediaProgress;

    /**
     * Opens the player without a purchase extra, so initView falls back to isBuy = 1.
     */
    public static void startExcellent_MediaPlay(Context context, int position, List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeans) {
        Intent intent = new Intent(context, ExcellentMediaPlayActivity.class);
        // The list must be a Serializable implementation such as ArrayList, because initView casts
        // the extra back to ArrayList.
        intent.putExtra("chaptersBeanArrayList", (Serializable) chaptersBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above but also passes the purchase flag that controls imgRightSmall.
     */
    public static void startExcellent_MediaPlay(Context context, int position, List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> chaptersBeans, int isbuy) {
        Intent intent = new Intent(context, ExcellentMediaPlayActivity.class);
        intent.putExtra("chaptersBeanArrayList", (Serializable) chaptersBeans);
        intent.putExtra("position", position);
        intent.putExtra("isPay", isbuy);
        context.startActivity(intent);
    }
    /**
     * Prepares the service link first, then reads the intent and starts the asynchronous detail
     * load that ends in playback, then fills the views and builds the chapter sheet.
     */
    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, toolbar);
        application = (Application) getApplication();
        // The service is started and the receiver registered before any request runs, so the
        // broadcasts caused by the first PlayMedia are not missed.
        startMusicService();
        registerActivityBroadcastReceiver();
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        isBuy = intent.getIntExtra("isPay", 1);
        // The list must be non-empty and position must be a valid index, otherwise the get calls
        // below throw.
        chaptersBeanArrayList = (ArrayList<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean>) intent.getSerializableExtra("chaptersBeanArrayList");
        courseid = "" + chaptersBeanArrayList.get(currentPosition).getFindCourseId();
        // Asynchronous: the chain getData, then getMediaPlayTime, then PlayMedia runs when the
        // responses arrive, so playback starts by itself once the screen opens.
        getData(courseid);
        if (isBuy == 1) {
            imgRightSmall.setVisibility(View.GONE);
        } else {
            imgRightSmall.setVisibility(View.VISIBLE);
        }
        // Shows the toolbar title only once the previous scroll offset exceeds 200 pixels, e.g.
        // after scrolling from 250 to 260 it is visible, after 150 to 160 it is hidden.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (oldScrollY > 200) {
                toolbarTitle.setVisibility(View.VISIBLE);
            } else {
                toolbarTitle.setVisibility(View.GONE);
            }
        });
        // Fills Url, UUid, courseid and audioName for the starting chapter; PlayMedia reads these
        // fields later.
        setView(chaptersBeanArrayList.get(currentPosition));
        // The sheet's adapter gets this same list, so its positions line up with currentPosition.
        showSheetDialog(chaptersBeanArrayList);
    }
    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Asks the server how far the user got in the current chapter and turns the answer from
     * seconds into milliseconds before starting playback.
     */
    private void getMediaPlayTime() {
        ApiService apiService = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Objects.requireNonNull(apiService).queryTime(chaptersBeanArrayList.get(currentPosition).getId() + "", SPUtils.getData(this, Constants.USERID)), new Callback<DataBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(DataBean data) {
                // The response must be a whole-number string, or Long.parseLong throws; e.g. "90"
                // becomes 90,000 ms.
                mediaProgress = Long.parseLong(data.getData()) * 1000;
                LogUtils.d("" + mediaProgress);
                // Dragging is enabled here only when the service already holds this chapter;
                // PlayMedia then enables it anyway.
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo() != null) {
                        if (application.getAudioMessage().getAudioInfo().getUUID().equals(chaptersBeanArrayList.get(currentPosition).getId() + "")) {
                            musicSeekBar.setDrag(true);
                        }
                    }
                }
                // Plays from mediaProgress, which PlayMedia consumes and clears.
                PlayMedia();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentmediaplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Loads the course record for the given course id, keeps its images and text for sharing and
     * the playlist, shows the cover, then chains the saved-time request.
     */
    private void getData(String coures) {
        ApiService apiService = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Objects.requireNonNull(apiService).getFineCourseDeteilById(coures), new Callback<Excellent_CourseDetailBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(Excellent_CourseDetailBean data) {
                posturl=data.getData().getCourseResult().getPosterImageUrl();
                imgurl = data.getData().getCourseResult().getCoverImageUrl();
                coursetitle = AppUtils.StrIsEmpty(data.getData().getCourseResult().getName());
                coursecontent = data.getData().getCourseResult().getContent();
                GlideUtils.load(ExcellentMediaPlayActivity.this, imgurl, imgCourse, 20);
                // Called only after imgurl is set, so the playlist that PlayMedia builds carries
                // the cover image.
                getMediaPlayTime();
            }
        });
    }

    @OnClick({R.id.right_share, R.id.btn_courselist, R.id.btn_back15s,
            R.id.btn_play_stop, R.id.btn_pro, R.id.img_choosespeed, R.id.btn_go15s, R.id.left_back, R.id.btn_assess, R.id.btn_next, R.id.textView2, R.id.textView})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.textView:
            case R.id.btn_assess:
                ExcellentCourseAssessActivity.startExcellent_CourseAssess(ExcellentMediaPlayActivity.this, chaptersBeanArrayList.get(currentPosition));
                break;
            case R.id.btn_next:
                PlayNextMedia();
                break;
            // Seeks 15 seconds forward or back, but only when the service reports started and its
            // current URL equals this screen's Url; e.g. at 40,000 ms forward posts 55,000 and
            // back posts 25,000.
            case R.id.btn_back15s:
            case R.id.btn_go15s:
                if (application.getPlayStatus() == PlayClassMediaService.started) {
                AudioMessage audioMessage = application.getAudioMessage();
                if (audioMessage != null) {
                    if (audioMessage.getAudioInfo() != null) {
                        if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                            musicSeekBar.setDrag(true);
                            if (view.getId() == R.id.btn_go15s) {
                                audioMessage.setPlayProgress(audioMessage.getPlayProgress() + 15 * 1000);
                            } else {
                                audioMessage.setPlayProgress(audioMessage.getPlayProgress() - 15 * 1000);
                            }
                            EventMessage eventMessage = new EventMessage("com.tiziread.seekto.music", audioMessage);
                            // The service receives the changed position through the seekto event;
                            // this screen's seek bar moves when the service's next progress
                            // broadcast arrives.
                            EventBus.getDefault().post(eventMessage);
                        } else {
                            ToastUtil.show(this, "请先播放当前音频");
                        }
                    }
                }
            }else {
                    // Shows a toast when the service is not in the started state.
                    ToastUtil.show(this, "请先播放当前音频");
            }
                break;
            case R.id.textView2:
            case R.id.btn_courselist:
                if (bottomSheetDialog != null) {
                    if (bottomsheet_adapter != null) {
                        // The highlight is reset to currentPosition on every open, because next,
                        // previous and completion change the index without touching the adapter.
                        bottomsheet_adapter.select(currentPosition);
                        bottomsheet_adapter.notifyDataSetChanged();
                        bottomSheetDialog.show();
                    }
                }
                break;
            case R.id.btn_play_stop:
                // When playing, switches to the play icon at once and posts pause; otherwise
                // PlayMedia either resumes or starts the chapter, depending on the service state
                // and UUID.
                if (PLAYED) {
                    btnPlayStop.setBackground(getDrawable(R.mipmap.icon_excellent_play));
                    EventMessage eventPlay = new EventMessage("com.tiziread.pause.music");
                    EventBus.getDefault().post(eventPlay);
                } else {
                    PlayMedia();
                }
                break;
            case R.id.btn_pro:
                PlayPeroMedia();
                break;
            case R.id.right_share:
                // From Android 6.0 the storage permission must be granted at runtime; if it is
                // missing, it is requested with code 101 and the share dialog is not shown on this
                // tap. The share link is built from courseid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (int i = 0; i < mPermissionList.length; i++) {
                        if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, 101);
                            return;
                        } else {
                            (new SharePopDialog_excellentcourse(coursetitle, "https://www.share.example/excellentShare/index.html?tiziexcellent=" + courseid, coursecontent, imgurl,posturl)).showDialog(ExcellentMediaPlayActivity.this);
                        }
                    }
                } else {
                    (new SharePopDialog_excellentcourse(coursetitle, "https://www.share.example/excellentShare/index.html?tiziexcellent=" + courseid, coursecontent, imgurl,posturl)).showDialog(ExcellentMediaPlayActivity.this);
                }
                break;
            // Only closes the screen; the service keeps running.
            case R.id.left_back:
                finish();
                break;
            case R.id.img_choosespeed:
                ShowView();
                break;
            default:

        }
    }

    /**
     * Moves to the next chapter, wrapping from the last to the first, after reporting how long the
     * current one was played.
     */
    private void PlayNextMedia() {
        // Reported before the fields change, so UUid and courseid still name the chapter being
        // left.
        if (application.getAudioMessage() != null) {
            // The long progress is cast to int before dividing, so whole seconds are truncated:
            // 125,900 ms becomes 125.
            int finishtime = (int) application.getAudioMessage().getPlayProgress() / 1000;
            addExcellentCourseRelation(UUid,courseid,finishtime+"");
        }
        // With 5 chapters, index 4 becomes 5, which exceeds 4 and wraps to 0.
        currentPosition++;
        if (currentPosition > chaptersBeanArrayList.size() - 1) {
            currentPosition = 0;
        }
        if (chaptersBeanArrayList.size() > 0) {
            Excellent_Catalogue_ListBean.DataBean.FineChaptersBean FineChaptersBean = chaptersBeanArrayList.get(currentPosition);
            if (FineChaptersBean != null) {
                Url = FineChaptersBean.getChapterVideoUrl();
                audioName = FineChaptersBean.getChapterName();
                UUid = FineChaptersBean.getId()+"";
                courseid = FineChaptersBean.getFindCourseId() + "";
                toolbarTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
                textTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
                textActor.setText("主讲人：" + AppUtils.StrIsEmpty(FineChaptersBean.getAuthor()));
                // The new UUid differs from the one the service holds, so PlayMedia posts a fresh
                // play at speed 1; with a single chapter the index wraps onto itself and the
                // same-chapter branch runs instead.
                PlayMedia();
            }
        }
    }

    /**
     * Mirror of PlayNextMedia that steps backward, reporting the old chapter's seconds first.
     */
    private void PlayPeroMedia() {
        if (application.getAudioMessage() != null) {
            int finishtime = (int) application.getAudioMessage().getPlayProgress() / 1000;
            addExcellentCourseRelation(UUid,courseid,finishtime+"");
        }
        currentPosition--;
        // Index 0 becomes -1 and wraps to the last entry, e.g. 4 in a list of 5.
        if (currentPosition < 0) {
            currentPosition = chaptersBeanArrayList.size() - 1;
        }
        if (chaptersBeanArrayList.size() > 0) {
            Excellent_Catalogue_ListBean.DataBean.FineChaptersBean FineChaptersBean = chaptersBeanArrayList.get(currentPosition);
            if (FineChaptersBean != null) {
                Url = FineChaptersBean.getChapterVideoUrl();
                audioName = FineChaptersBean.getChapterName();
                UUid = FineChaptersBean.getId()+"";
                courseid = FineChaptersBean.getFindCourseId() + "";
                toolbarTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
                textTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
                textActor.setText("主讲人：" + AppUtils.StrIsEmpty(FineChaptersBean.getAuthor()));
                PlayMedia();
            }

        }
    }

    /**
     * Publishes the playlist and current index to the shared state, builds an AudioMessage for the
     * chapter in the fields, and chooses which command to post.
     */
    private void PlayMedia() {
        // Rebuilt on every call, so the service's playlist always matches this screen's list and
        // cover.
        setMediaList(chaptersBeanArrayList, imgurl);
        int status = application.getPlayStatus();
        application.setCurrentPosition(currentPosition);
        application.setISEC(true);
        AudioMessage audioMessages = new AudioMessage();
        AudioMessage.AudioInfo audioInfo = new AudioMessage.AudioInfo();
        audioInfo.setAudiourl(Url);
        audioInfo.setAudioname(audioName);
        audioInfo.setImgurl(imgurl);
        audioInfo.setUUID(UUid);
        audioInfo.setCourseid(courseid);
        audioInfo.setAudiostate(0);
        // The saved server position is applied once and then cleared, so later plays or resumes
        // start from 0 unless the server is queried again.
        audioMessages.setPlayProgress(mediaProgress);
        mediaProgress = 0;
        audioMessages.setAudioInfo(audioInfo);
        LogUtils.d(new Gson().toJson(audioMessages));
        musicSeekBar.setDrag(true);
        // When the service holds a message but its AudioInfo is null, none of these branches posts
        // anything.
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                // Same chapter: the previous speed is kept; a paused service is resumed, otherwise
                // the chapter is played again.
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) {
                    audioMessages.setSpeed(application.getAudioMessage().getSpeed());
                    application.setAudioMessage(audioMessages);
                    // Paused means the player still holds this chapter, so resume is posted
                    // instead of play.
                    if (status == PlayClassMediaService.paused) {
                        EventMessage eventAudio = new EventMessage("com.tiziread.resume.music", audioMessages);
                        EventBus.getDefault().post(eventAudio);
                    } else {
                        if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                            // A non-empty time value, in seconds, overrides the progress, e.g.
                            // "30" gives 30,000 ms.
                            if (!TextUtils.isEmpty(time)) {
                                long proress = Long.parseLong(time) * 1000;
                                audioMessages.setPlayProgress(proress);
                            }
                            application.setAudioMessage(audioMessages);
                            EventMessage eventAudio = new EventMessage("com.tiziread.play.music", audioMessages);
                            EventBus.getDefault().post(eventAudio);
                        }
                    }
                } else {
                    // Different chapter: play is posted only when it has a URL, and speed starts
                    // over at 1.
                    if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                        if (!TextUtils.isEmpty(time)) {
                            long proress = Long.parseLong(time) * 1000;
                            audioMessages.setPlayProgress(proress);
                        }
                        audioMessages.setSpeed(1);
                        application.setAudioMessage(audioMessages);
                        EventMessage eventAudio = new EventMessage("com.tiziread.play.music", audioMessages);
                        EventBus.getDefault().post(eventAudio);
                    }
                }
            }
        } else {
            // Nothing has been played yet in the shared state: resume if the status is paused,
            // otherwise play when a URL exists.
            if (status == PlayClassMediaService.paused) {
                application.setAudioMessage(audioMessages);
                EventMessage eventAudio = new EventMessage("com.tiziread.resume.music", audioMessages);
                EventBus.getDefault().post(eventAudio);
            } else {
                if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                    if (!TextUtils.isEmpty(time)) {
                        long proress = Long.parseLong(time) * 1000;
                        audioMessages.setPlayProgress(proress);
                    }
                    application.setAudioMessage(audioMessages);
                    EventMessage eventAudio = new EventMessage("com.tiziread.play.music", audioMessages);
                    EventBus.getDefault().post(eventAudio);
                }
            }
        }
    }

    /**
     * 默认高度，占屏幕高度的一半
     */
    protected int getPeekHeight() {
        // Half the screen height, rounded up for odd sizes: 1921 pixels gives 1921 - 960 = 961.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - (peekHeight / 2);
    }

    /**
     * Builds the chapter list bottom sheet once; tapping a row switches the on-screen chapter and
     * plays it.
     */
    private void showSheetDialog(List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> list) {
        View dialogView = View.inflate(this, R.layout.dialog_excellentcourselist_bottomsheet, null);
        recycler_bottomsheet = dialogView.findViewById(R.id.recycler_bottomsheet);
        recycler_bottomsheet.setLayoutManager(new LinearLayoutManager(this));
        bottomsheet_adapter = new Recycler_ExcellentCourseList_Bottomsheet_Adapter(R.layout.item_dialog_excellentcourselist_bottomsheet, list);
        bottomsheet_adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the chapter that is already current does nothing; any other row first
            // reports the old chapter's played seconds, then updates the fields and plays.
            if (!TextUtils.isEmpty(UUid)) {
                if (!UUid.equals(list.get(position).getId() + "")) {
                    if (application.getAudioMessage() != null) {
                        int finishtime = (int) application.getAudioMessage().getPlayProgress() / 1000;
                        addExcellentCourseRelation(UUid,courseid,finishtime+"");
                    }
                    bottomsheet_adapter.select(position);
                    bottomsheet_adapter.notifyDataSetChanged();
                    currentPosition = position;
                    Url = list.get(position).getChapterVideoUrl();
                    UUid = list.get(position).getId() + "";
                    courseid = list.get(position).getFindCourseId() + "";
                    audioName = list.get(position).getChapterName();
                    toolbarTitle.setText(AppUtils.StrIsEmpty(list.get(position).getChapterNo()) + "节  " + AppUtils.StrIsEmpty(list.get(position).getChapterName()));
                    textTitle.setText(AppUtils.StrIsEmpty(list.get(position).getChapterNo()) + "节  " + AppUtils.StrIsEmpty(list.get(position).getChapterName()));
                    textActor.setText("主讲人：" + AppUtils.StrIsEmpty(list.get(position).getAuthor()));
                    PlayMedia();
                }
            } else {
                if (application.getAudioMessage() != null) {
                    int finishtime = (int) application.getAudioMessage().getPlayProgress() / 1000;
                    addExcellentCourseRelation(UUid,courseid,finishtime+"");
                }
                bottomsheet_adapter.select(position);
                bottomsheet_adapter.notifyDataSetChanged();
                currentPosition = position;
                Url = list.get(position).getChapterVideoUrl();
                UUid = list.get(position).getId() + "";
                courseid = list.get(position).getFindCourseId() + "";
                audioName = list.get(position).getChapterName();
                toolbarTitle.setText(AppUtils.StrIsEmpty(list.get(position).getChapterNo()) + "节  " + AppUtils.StrIsEmpty(list.get(position).getChapterName()));
                textTitle.setText(AppUtils.StrIsEmpty(list.get(position).getChapterNo()) + "节  " + AppUtils.StrIsEmpty(list.get(position).getChapterName()));
                textActor.setText("主讲人：" + AppUtils.StrIsEmpty(list.get(position).getAuthor()));
                PlayMedia();
            }
        });
        recycler_bottomsheet.setAdapter(bottomsheet_adapter);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(dialogView);
        // The dialog puts dialogView inside its sheet container, so setContentView must run before
        // the behaviour is looked up on the parent.
        mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        mDialogBehavior.setPeekHeight(getPeekHeight());
    }

    /**
     * Copies one chapter's text into the views and its ids and URL into the fields, resets the
     * seek bar listener and loads the chapter's rich text.
     */
    private void setView(Excellent_Catalogue_ListBean.DataBean.FineChaptersBean FineChaptersBean) {
        toolbarTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
        textTitle.setText(AppUtils.StrIsEmpty(FineChaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(FineChaptersBean.getChapterName()));
        textActor.setText("主讲人：" + AppUtils.StrIsEmpty(FineChaptersBean.getAuthor()));
        UUid = FineChaptersBean.getId() + "";
        courseid = FineChaptersBean.getFindCourseId() + "";
        Url = FineChaptersBean.getChapterVideoUrl();
        audioName = FineChaptersBean.getChapterName();
        initSeekBar();
        getRichText(FineChaptersBean.getNodeDeteilUrl());
    }

    /**
     * Fetches the chapter detail body from the given address and renders it in the WebView when it
     * arrives; on failure only a log line is written.
     */
    private void getRichText(String url) {
        ApiService apiService = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(Objects.requireNonNull(apiService).getRichText(url), new Callback<TextBean>() {
            @Override
            public void onError(Throwable t) {
                LogUtils.d(t.getMessage());
            }

            @Override
            public void onSuccess(TextBean data) {
                initWebview(data.getData());
            }
        });
    }

    /**
     * Wraps the HTML fragment in a page whose style forces every image to full width with
     * proportional height, then loads it with no base URL.
     */
    private void initWebview(String data) {
        String word = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" + data + "</body></html>";
        LogUtils.d(word);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts can call ShowPicRelation methods through the object name NICK, which is why
        // JavaScript is enabled on the line before.
        webview.addJavascriptInterface(new ShowPicRelation(this), "NICK");
        webview.setVerticalScrollBarEnabled(false); //垂直不显示纵向滚动条
        webview.loadDataWithBaseURL(null, word, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    startActivity(linkIntent);
                } catch (ActivityNotFoundException e) {
                    LogUtils.d(e.getMessage());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Mirrors the chapter list into AudioMessage entries in the same order, so the index stored in
     * the shared state points at the same chapter in both lists.
     */
    private void setMediaList(List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> beanList, String imgbackurl) {
        List<AudioMessage> list = new ArrayList<>();

        for (int i = 0; i < beanList.size(); i++) {
            AudioMessage mediabean = new AudioMessage();
            AudioMessage.AudioInfo audioInfo = new AudioMessage.AudioInfo();
            audioInfo.setAudiourl(beanList.get(i).getChapterVideoUrl());
            audioInfo.setAudioname(beanList.get(i).getChapterName());
            // Every entry gets the course cover, not a per-chapter image.
            audioInfo.setImgurl(imgbackurl);
            audioInfo.setUUID(beanList.get(i).getId() + "");
            audioInfo.setAudiostate(0);
            audioInfo.setCourseid(beanList.get(i).getFindCourseId() + "");
            // Actor and chapter number are copied so that the completion handler can redraw the
            // titles from the shared state alone.
            audioInfo.setChapteractor(beanList.get(i).getAuthor());
            audioInfo.setChapterdurition(beanList.get(i).getNodeVideoTime());
            audioInfo.setChapterno(beanList.get(i).getChapterNo());
            mediabean.setAudioInfo(audioInfo);
            list.add(mediabean);
        }
        application.setAudioMessages(list);
    }

    /**
     * Adds a floating label to the seek bar and shows "current/total" time while it moves;
     * releasing the thumb seeks the service.
     */
    private void initSeekBar() {
        final TextView tv = new TextView(this);
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tv.setBackgroundResource(R.drawable.bubble_bg);
        tv.setText("");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        musicSeekBar.addBubbleFL(tv);
        musicSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                                                      @Override
                                                      public void onProgressChanged(BubbleSeekBar bubbleSeekBar, long progress, boolean fromUser) {
                                                          // Progress and max are the millisecond values the
                                                          // Handler copies from the service.
                                                          String currentTime = UIUtils.stringForAudioTime(progress) + "/" + UIUtils.stringForAudioTime(bubbleSeekBar.getMax());
                                                          bubbleSeekBar.updateThumbText(currentTime);
                                                          tv.setText(currentTime);
                                                      }

                                                      @Override
                                                      public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {

                                                      }

                                                      @Override
                                                      public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {
                                                          // A drag seeks only when the service is playing this
                                                          // screen's Url; otherwise the thumb moves but no
                                                          // seek is posted.
                                                          int sliderTime = bubbleSeekBar.getProgress();
                                                          AudioMessage audioMessageService = application.getAudioMessage();
                                                          if (audioMessageService != null) {
                                                              if (audioMessageService.getAudioInfo() != null) {
                                                                  if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                                                                      musicSeekBar.setDrag(true);
                                                                      audioMessageService.setPlayProgress(sliderTime);
                                                                      EventMessage eventAudio = new EventMessage("com.tiziread.seekto.music", audioMessageService);
                                                                      EventBus.getDefault().post(eventAudio);
                                                                  }
                                                              }
                                                          }
                                                      }
                                                  }
        );
    }

    /**
     * Starts the playback service if it is not already running, marking the status idle first so
     * PlayMedia does not act on a stale state.
     */
    private void startMusicService() {
        boolean running = ServiceUtils.isServiceRunning(PlayClassMediaService.class.getName());
        if (!running) {
            application.setPlayStatus(PlayClassMediaService.idle);
            Intent intent = new Intent(this, PlayClassMediaService.class);
            // From Android 8.0 a background-startable service must be started as a foreground
            // service and must call startForeground soon after starting.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Listens for the service's state broadcasts and the system's audio-becoming-noisy intent;
     * onDestroy unregisters it.
     */
    private void registerActivityBroadcastReceiver() {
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
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(musicServiceBroadcastReceiver, intentFilter);
    }

    @SuppressLint("HandlerLeak")
    private Handler Viewhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {

            Intent intent = (Intent) msg.obj;
            // Play, resume and seek confirmations all show the pause icon and mark the audio as
            // playing.
            if (intent.getAction().equals("com.tiziread.service.play.music") || intent.getAction().equals("com.tiziread.service.resume.music") || intent.getAction().equals("com.tiziread.service.seekto.music")) {
                btnPlayStop.setBackground(getDrawable(R.mipmap.icon_excellent_pause));
                PLAYED = true;
            } else if (intent.getAction().equals("com.tiziread.service.playing.music")) {
                AudioMessage audioMessageService = application.getAudioMessage();
                if (application.getAudioMessage() != null && application.getAudioMessage().getAudioInfo() != null) {
                    if (application.getAudioMessage().getAudioInfo().getAudiourl().equals(Url)) {
                        try {
                            PLAYED = true;
                            btnPlayStop.setBackground(getDrawable(R.mipmap.icon_excellent_pause));
                            musicSeekBar.setProgress((int) audioMessageService.getPlayProgress());
                            musicSeekBar.setMax((int) audioMessageService.getDuration());
                        } catch (Exception e) {
                            LogUtils.d(e.getMessage());
                        }
                    }
                }

            } else if (intent.getAction().equals("com.tiziread.complet.music")) {
                // After a chapter ends, the fields and titles are reloaded from the shared state
                // so next, previous and the sheet work from the chapter the service now holds.
                currentPosition = application.getCurrentPosition();
                Url = application.getAudioMessage().getAudioInfo().getAudiourl();
                toolbarTitle.setText(AppUtils.StrIsEmpty(application.getAudioMessage().getAudioInfo().getChapterno()) + "节  " + AppUtils.StrIsEmpty(application.getAudioMessage().getAudioInfo().getAudioname()));
                textTitle.setText(AppUtils.StrIsEmpty(application.getAudioMessage().getAudioInfo().getChapterno()) + "节  " + AppUtils.StrIsEmpty(application.getAudioMessage().getAudioInfo().getAudioname()));
                textActor.setText("主讲人：" + AppUtils.StrIsEmpty(application.getAudioMessage().getAudioInfo().getChapteractor()));
                UUid = application.getAudioMessage().getAudioInfo().getUUID() + "";
                courseid = application.getAudioMessage().getAudioInfo().getCourseid() + "";
                Url = application.getAudioMessage().getAudioInfo().getAudiourl();
                audioName = application.getAudioMessage().getAudioInfo().getAudioname();
                initSeekBar();
            } else if (intent.getAction().equals("com.tiziread.null.music") || intent.getAction().equals("com.tiziread.service.pause.music")) {
                btnPlayStop.setBackground(getDrawable(R.mipmap.icon_excellent_play));
                PLAYED = false;
            } else {
                PLAYED = false;
                btnPlayStop.setBackground(getDrawable(R.mipmap.icon_excellent_play));
            }
        }
    };

    /**
     * Hands each broadcast to an AsyncTask, whose default executor runs tasks one at a time in the
     * order they are started, so the Handler gets them in arrival order.
     */
    class MusicServiceBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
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
     * 处理接收到的广播
     */
    private void doAudioReceive(Context context, Intent intent) {
        // Forwards only the known music actions to the Handler with the intent attached; anything
        // else is dropped.
        String action = intent.getAction();
        if (action.equals("com.tiziread.null.music")
                || action.equals("com.tiziread.init.music")
                || action.equals("com.tiziread.complet.music")
                || action.equals("com.tiziread.next.music")
                || action.equals("com.tiziread.service.seekto.music")
                || action.equals("com.tiziread.service.play.music")
                || action.equals("com.tiziread.service.resume.music")
                || action.equals("com.tiziread.service.pause.music")
                || action.equals("com.tiziread.service.playing.music")
                || action.equals("com.tiziread.service.playerror.music")
        ) {
            Message message = new Message();
            message.obj = intent;
            message.what = 0;
            Viewhandler.sendMessage(message);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the service and the shared state stay alive
        // after the screen closes.
        unregisterReceiver(musicServiceBroadcastReceiver);
    }

    /**
     * Shows the speed popup across the bottom at full width and dims the window to 0.7, and the
     * dismiss listener puts it back to 1.0.
     */
    private void ShowView() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choosespeed, null);
        SetPopView(view);
        //处理popWindow 显示内容
        PopView = new CustomPopWindow.PopupWindowBuilder(this).setView(view).setAnimationStyle(R.style.popwindow_anim_style)
                .setOutsideTouchable(true) // 设置点击外部区域可以关闭pop
                .setOnDissmissListener(() -> backgroundAlpha(1.0f))
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create() // 创建POP
                .showAtLocation(ExcellentMediaPlayActivity.this.getLayoutInflater().inflate(R.layout.activity_play, null), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.7f);
    }

    /**
     * Preselects the radio button that matches the current speed, then wires the buttons to post
     * speed events.
     */
    private void SetPopView(View view) {

        final RadioButton btn1 = view.findViewById(R.id.radiobtn1);
        final RadioButton btn2 = view.findViewById(R.id.radiobtn2);
        final RadioButton btn3 = view.findViewById(R.id.radiobtn3);
        final RadioButton btn4 = view.findViewById(R.id.radiobtn125);
        final RadioGroup mediaSpeed = view.findViewById(R.id.radiogroup);
        Button cancel = view.findViewById(R.id.btn_cancel);
        // Exact float comparison works here because 1.25, 1.5 and 2.0 are stored exactly; any
        // other speed, 1 included, selects the first button, and with no AudioMessage nothing is
        // preselected.
        final AudioMessage audioMessageService = application.getAudioMessage();
        if (audioMessageService != null) {
            if (audioMessageService.getSpeed() == 1.25f) {
                btn4.setChecked(true);
            } else if (audioMessageService.getSpeed() == 1.5f) {
                btn2.setChecked(true);
            } else if (audioMessageService.getSpeed() == 2.0f) {
                btn3.setChecked(true);
            } else {
                btn1.setChecked(true);
            }
        }
        cancel.setOnClickListener(v -> PopView.dissmiss());
        // Set after the preselection, so checking the current speed does not post an event.
        mediaSpeed.setOnCheckedChangeListener((group, checkedId) -> {
            // Normal speed is posted without checking which chapter is playing; the message
            // carries only the speed.
            if (checkedId == R.id.radiobtn1) {
                AudioMessage audioMessage = new AudioMessage();
                audioMessage.setSpeed(1.0f);
                EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage);
                EventBus.getDefault().post(eventMessage);
                //改变倍速功能
                PopView.dissmiss();
            } else if (checkedId == R.id.radiobtn2) {
                //改变倍速功能
                if (application.getAudioMessage() != null) {
                    // Faster speeds are sent only when the service holds this screen's chapter;
                    // otherwise a toast is shown. The popup closes either way.
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) {
                        AudioMessage audioMessage = new AudioMessage();
                        audioMessage.setSpeed(1.5f);
                        EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        ToastUtil.show(this, "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(this, "请先播放当前音频");
                }
                PopView.dissmiss();
            } else if (checkedId == R.id.radiobtn3) {
                //改变倍速功能
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) {
                        AudioMessage audioMessage = new AudioMessage();
                        audioMessage.setSpeed(2.0f);
                        EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        ToastUtil.show(this, "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(this, "请先播放当前音频");
                }
                PopView.dissmiss();
            } else if (checkedId == R.id.radiobtn125) {
                //改变倍速功能
                if (application.getAudioMessage() != null) {
                    if (application.getAudioMessage().getAudioInfo().getUUID().equals(UUid)) {
                        AudioMessage audioMessage = new AudioMessage();
                        audioMessage.setSpeed(1.25f);
                        EventMessage eventMessage = new EventMessage("com.tiziread.speed.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        ToastUtil.show(this, "请先播放当前音频");
                    }
                } else {
                    ToastUtil.show(this, "请先播放当前音频");
                }
                PopView.dissmiss();
            }
        });
    }

    /**
     * Sets the window's alpha between 0.0 and 1.0; 0.7 dims the screen behind the popup and 1.0
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
