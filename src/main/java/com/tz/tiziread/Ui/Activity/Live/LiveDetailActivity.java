/*
 * Shows one live session's details and drives its single action button: booking, watching, sharing
 * or sending the user to login. Each onResume rereads the "ID" extra and calls getData. A
 * successful reply is kept in mresultBean, rendered by setView and turned into avatars by
 * initPraises; pull-to-refresh repeats the same call. setView picks the button's look from
 * isAppoint and status and installs the click handler. The handler disables the button and runs a
 * device status query before either goAppointment or opening Live2Activity. Failure paths
 * re-enable the button, and a later successful reload resets it through setView.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.live.MLiveDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.LiveYuyueSuccessDialog_DialogFragment;
import com.tz.tiziread.View.PileLayout;
import com.tz.tiziread.View.SharePopDialog_Livedetail;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_livebg)
    ImageView imgLivebg;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_peoplenum)
    TextView textPeoplenum;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.text_actorcontent)
    TextView textActorcontent;
    @BindView(R.id.img_actorhead)
    ImageView imgActorhead;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.text_actorpostion)
    TextView textActorpostion;
    @BindView(R.id.text_yuyue)
    TextView textYuyue;
    @BindView(R.id.pilelayout)
    PileLayout pilelayout;
    private Application application;
    @Override
    protected void initView() {
        super.initView();
        application = (Application) getApplication();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText(R.string.str_live);
        rightShare.setVisibility(View.VISIBLE);
        rightShare.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        setSmartRefush();
        // Created once and reused for every successful booking; the delayed dismiss in
        // goAppointment refers to this instance.
        liveYuyueSuccessDialog_dialogFragment = new LiveYuyueSuccessDialog_DialogFragment();
    }

    /**
     * Reused across reloads: cleared and refilled on each successful reply before being drawn.
     */
    List<String> listhead = new ArrayList<String>();
    /**
     * Starts as an empty bean and is replaced only by a code 200 detail reply; the share handler
     * reads its data.
     */
    MLiveDetailBean mresultBean = new MLiveDetailBean();
    String liveId;
    LiveYuyueSuccessDialog_DialogFragment liveYuyueSuccessDialog_dialogFragment;
    /**
     * Main-thread handler whose queued dismiss is removed in onDestroy.
     */
    Handler handler = new Handler();

    /**
     * Rebuilds the stacked avatars from scratch on each call, so repeated reloads never accumulate
     * views.
     */
    public void initPraises(List<String> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        pilelayout.removeAllViews();
        // Six or more entries are each drawn, with no cap.
        if (list.size() >= 6) {
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_livedetailhead, pilelayout, false);
                GlideUtils.loadRound(this, list.get(i), imageView);
                pilelayout.addView(imageView);
            }
        } else if (list.size() == 0) {
            // An empty list still shows six default images.
            for (int i = 0; i < 6; i++) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_livedetailhead, pilelayout, false);
                GlideUtils.loadRound(this, R.mipmap.icon_default, imageView);
                pilelayout.addView(imageView);
            }
        } else {
            // One to five entries are padded to six. With three entries, indexes 0-2 load those
            // strings and 3-5 get the default image.
            for (int i = 0; i < 6; i++) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_livedetailhead, pilelayout, false);
                if (i < list.size())
                    GlideUtils.loadRound(this, list.get(i), imageView);
                else {
                    GlideUtils.loadRound(this, R.mipmap.icon_default, imageView);
                }
                pilelayout.addView(imageView);
            }
        }


    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Share link prefix; the live id is appended to it when the share dialog is built.
     */
    String url = "https://share.example/liveShare/index.html?id=";

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only at creation, so returning from login, booking or the live
        // screen reloads current data.
        liveId = getIntent().getStringExtra("ID");
        getData();
    }

    private void getData() {
        ApiService apiService = RetrofitUtils.newIntance("https://live.example:8080");
        // Fetches the session detail for liveId together with the user id kept in shared
        // preferences.
        RetrofitUtils.execute(apiService.getLiveDetail(liveId, SPUtils.getData(this, Constants.USERID)), new Callback<MLiveDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                }
            }

            @Override
            public void onSuccess(MLiveDetailBean mresultBean) {
                LogUtils.d(new Gson().toJson(mresultBean));
                // Only a code 200 reply updates the screen. Any other code leaves the previous
                // data and button state in place but still stops the spinner.
                if (mresultBean.getCode() == 200) {
                    LiveDetailActivity.this.mresultBean = mresultBean;
                    setView(mresultBean);
                    listhead.clear();
                    // The appointment user names are the strings initPraises loads into each
                    // avatar.
                    listhead.addAll(mresultBean.getData().getAppointUserNames());
                    initPraises(listhead);
                }
                smartrefresh.finishRefresh();
            }
        });
    }

    boolean MechineStute;

    private void queryMechineState(MLiveDetailBean mresultBean) {
        // Sends the device's ANDROID_ID with the stored user id; the reply decides whether the
        // booking goes on.
        String androidId = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://live.example:8080").queryStatus(androidId, SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                MechineStute = false;
                LogUtils.d(e.getMessage());
                textYuyue.setClickable(true);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d(new Gson().toJson(o));
                String test = new Gson().toJson(o);
                // The reply is an untyped object and is compared through its Gson text. "0.0" is
                // the text Gson gives for a numeric zero held as a double.
                if (test.equals("0.0")) {
                    ToastUtil.show(LiveDetailActivity.this, getString(R.string.str_haslanded));
                    Intent intent = new Intent();
                    // Sign-out sequence: clear all stored preferences, and announce the same
                    // action both as a system broadcast that also reaches stopped packages and as
                    // an EventBus message. Then mark "isfirst" as "yes" and open the login screen.
                    SPUtils.clear(LiveDetailActivity.this);
                    Intent it = new Intent("com.tiziread.null.music");
                    it.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(it);
                    EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(eventMessage);
                    SPUtils.setData(LiveDetailActivity.this, "isfirst", "yes");
                    intent.setClass(LiveDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Any other status reply leads on to booking.
                    goAppointment();
                }
            }
        });
    }

    /**
     * Same status check as queryMechineState, but reached from the watch button and ending in the
     * live player instead of a booking.
     */
    private void queryMechineState2(MLiveDetailBean mresultBean) {
        String androidId = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://live.example:8080").queryStatus(androidId, SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable e) {
                MechineStute = false;
                LogUtils.d(e.getMessage());
                textYuyue.setClickable(true);
            }

            @Override
            public void onSuccess(Object o) {
                LogUtils.d(new Gson().toJson(o));
                String test = new Gson().toJson(o);
                if (test.equals("0.0")) {
                    ToastUtil.show(LiveDetailActivity.this, getString(R.string.str_haslanded));
                    Intent intent = new Intent();
                    SPUtils.clear(LiveDetailActivity.this);
                    Intent it = new Intent("com.tiziread.null.music");
                    it.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(it);
                    EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(eventMessage);
                    SPUtils.setData(LiveDetailActivity.this, "isfirst", "yes");
                    intent.setClass(LiveDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Re-enabled before leaving, so the button already works when this screen
                    // resumes, even before the reload finishes.
                    textYuyue.setClickable(true);
                    Intent intent = new Intent();
                    intent.setClass(LiveDetailActivity.this, Live2Activity.class);
                    // The player gets the secret key and the session's begin URL, the latter under
                    // the "channId" key.
                    intent.putExtra("secretkey", mresultBean.getData().getSecretKey());
                    intent.putExtra("channId", mresultBean.getData().getBeginUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void setView(MLiveDetailBean mresultBean) {
        GlideUtils.load(this, mresultBean.getData().getImageUrl(), imgLivebg);
        GlideUtils.load(this, mresultBean.getData().getDetailUrl(), imgContent);
        GlideUtils.loadRound(this, mresultBean.getData().getExpertUrl(), imgActorhead);
        textPeoplenum.setText(mresultBean.getData().getPeopleNum() + getString(R.string.str_livestr2));
        textTime.setText(mresultBean.getData().getBeginTime());
        textActorcontent.setText(mresultBean.getData().getExpertIntroduce());
        textTitle.setText(mresultBean.getData().getTitle());
        textActor.setText(mresultBean.getData().getExpertName());
        textActorpostion.setText(mresultBean.getData().getExpertPosition());
        // Button states: when booked, status 2 offers watching, status 0 shows ended, and any
        // other status shows a disabled booked label. When not booked, status 0 shows ended and
        // any other status offers free booking.
        if (mresultBean.getData().isAppoint()) {
            if (mresultBean.getData().getStatus() == 2) {
                textYuyue.setClickable(true);
                textYuyue.setTextColor(getResources().getColor(R.color.black));
                textYuyue.setBackgroundResource(R.drawable.bg_live_isyuyue);
                textYuyue.setText(R.string.str_watchlive);
            } else if (mresultBean.getData().getStatus() == 0) {
                textYuyue.setClickable(false);
                textYuyue.setTextColor(getResources().getColor(R.color.white));
                textYuyue.setBackgroundResource(R.drawable.bg_live_yuyue);
                textYuyue.setText(R.string.str_liveend);
            } else {
                textYuyue.setClickable(false);
                textYuyue.setTextColor(getResources().getColor(R.color.white));
                textYuyue.setBackgroundResource(R.drawable.bg_live_yuyue);
                textYuyue.setText(R.string.str_liverecommend);
            }
        } else {
            if (mresultBean.getData().getStatus() == 0) {
                textYuyue.setClickable(false);
                textYuyue.setTextColor(getResources().getColor(R.color.white));
                textYuyue.setBackgroundResource(R.drawable.bg_live_yuyue);
                textYuyue.setText(R.string.str_liveend);
            } else {
                textYuyue.setClickable(true);
                textYuyue.setTextColor(getResources().getColor(R.color.black));
                textYuyue.setBackgroundResource(R.drawable.bg_live_isyuyue);
                textYuyue.setText(R.string.str_freerecommend);
            }
        }
        // A fresh listener is installed on every render and captures this reply's bean. Because
        // setOnClickListener also marks the view clickable, the handler re-checks isAppoint and
        // status itself rather than relying on the states set above.
        textYuyue.setOnClickListener(v -> {
            //判断当前是否应该处理点击
            if (AppUtils.isFastClick()) {
                return;
            }
            // Disabled before any request to block a second tap; each failure callback turns it
            // back on.
            textYuyue.setClickable(false);
            // A booked session proceeds only when status is 2; other statuses send nothing.
            if (mresultBean.getData().isAppoint()) {
                if (mresultBean.getData().getStatus() == 2) {
                    queryMechineState2(mresultBean);
                }
            } else {
                // When UseridIsEmpty() returns true, booking proceeds. When it returns false,
                // login opens instead, and the next resume reloads the detail and resets the
                // button.
                if (UseridIsEmpty()) {
                    // Ended sessions get a toast rather than a request, since the button can still
                    // receive clicks in that state.
                    if (mresultBean.getData().getStatus() == 0) {
                        ToastUtil.show(LiveDetailActivity.this, getResources().getString(R.string.str_liveend));
                    } else {
                        queryMechineState(mresultBean);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LiveDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


    }


    /**
     * Books liveId for the stored user. On code 200 it reloads the detail so setView switches the
     * button, then shows the success dialog and dismisses it 1500 ms later. Other codes show the
     * server message and re-enable the button.
     */
    private void goAppointment() {
        ApiService apiService = RetrofitUtils.newIntance("https://live.example:8080");
        RetrofitUtils.execute(apiService.addAppointment(liveId, SPUtils.getData(this, Constants.USERID)), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                textYuyue.setClickable(true);
            }

            @Override
            public void onSuccess(TextBean mresultBean) {
                LogUtils.d(new Gson().toJson(mresultBean));
                if (mresultBean.getCode() == 200) {
                    getData();
                    liveYuyueSuccessDialog_dialogFragment.show(getSupportFragmentManager(), "dismiss");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (liveYuyueSuccessDialog_dialogFragment != null) {
                                // dismissAllowingStateLoss avoids an exception if the activity
                                // state was already saved when the timer fires.
                                liveYuyueSuccessDialog_dialogFragment.dismissAllowingStateLoss();
                            }
                        }
                    }, 1500);
                } else {
                    ToastUtil.show(LiveDetailActivity.this, mresultBean.getMsg());
                    textYuyue.setClickable(true);
                }
            }
        });
    }

    private void setSmartRefush() {
        // A single detail has nothing to page, so only pull-to-refresh is enabled, and it reruns
        // getData.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshlayout -> {
            getData();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending dialog dismiss so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_livedetail;
    }

    @OnClick({R.id.right_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_share:
                // Sharing follows the same UseridIsEmpty() rule as booking: true continues, false
                // opens login.
                if (UseridIsEmpty()) {
                    // From API 23, write storage must be granted at runtime. If it is missing, it
                    // is requested with code 101 and this tap ends, so the user taps share again
                    // after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int REQUEST_EXTERNAL_STORAGE = 101;
                        String[] PERMISSIONS_STORAGE = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        for (int i = 0; i < PERMISSIONS_STORAGE.length; i++) {
                            int permission = checkSelfPermission(
                                    PERMISSIONS_STORAGE[i]);
                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                // 没有写的权限，去申请写的权限，会弹出对话框
                                requestPermissions(
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE
                                );
                                return;
                            }
                        }

                    }
                    // The dialog receives four values from the last loaded reply and liveId: the
                    // title, the share prefix plus liveId, a description made of begin time,
                    // expert name and a fixed string, and the poster URL.
                    SharePopDialog_Livedetail oldExpert_sharePopDialog = new SharePopDialog_Livedetail(mresultBean.getData().getTitle(), url + liveId, mresultBean.getData().getBeginTime() + mresultBean.getData().getExpertName() + getString(R.string.str_livestr), mresultBean.getData().getPosterUrl());
                    oldExpert_sharePopDialog.showDialog(this);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(LiveDetailActivity.this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }
}
