/*
 * Settings screen: it shows the app version and cache size, opens the about, contact and privacy
 * screens, and runs the clear-cache, log-out and account-cancellation flows. Clicks arrive through
 * onViewClicked, which switches on the view id to start an activity, call clearCache or loginout,
 * or show the cancellation dialog fragment. Log-out and cancellation end the same way: preferences
 * are wiped, one action string goes out both as a broadcast and as an EventBus message, and
 * MainActivity is restarted as a fresh task. initView reads the @BindView fields, so they must
 * already be bound when it runs.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DataCleanManager;
import com.tz.tiziread.Utils.NavDialogUtil;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.ZhuXiaoDialog_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DialogListener so the cancellation dialog fragment can call back into onComplete.
 */
public class SettingActivity extends BaseActivity implements ZhuXiaoDialog_DialogFragment.DialogListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_gerenxinxi)
    LinearLayout linearGerenxinxi;
    @BindView(R.id.linear_zhanghuanquan)
    LinearLayout linearZhanghuanquan;
    @BindView(R.id.linear_abouttiziread)
    LinearLayout linearAbouttiziread;
    @BindView(R.id.linear_callus)
    LinearLayout linearCallus;
    @BindView(R.id.linear_clear_catch)
    LinearLayout linearClearcatch;
    @BindView(R.id.text_loginout)
    TextView textLoginout;
    @BindView(R.id.text_catch_number)
    TextView textCatchNumber;
    @BindView(R.id.text_version)
    TextView text_version;
    @BindView(R.id.text_zhuxiaozhanghao)
    TextView textZhuxiaozhanghao;
    /**
     * Cast from getApplication in initView and null until then; loginout reads the current
     * AudioMessage and the ISEC flag from it.
     */
    private Application application;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        application = (Application) getApplication();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("设置");
        // Created once per initView and reused for every cancellation tap.
        zhuXiaoDialog_dialogFragment = new ZhuXiaoDialog_DialogFragment();
        // Both account actions become visible only when UseridIsEmpty() returns true. Otherwise
        // they are set to GONE, which also removes their space from the layout.
        if (UseridIsEmpty()) {
            textLoginout.setVisibility(View.VISIBLE);
            textZhuxiaozhanghao.setVisibility(View.VISIBLE);
        } else {
            textLoginout.setVisibility(View.GONE);
            textZhuxiaozhanghao.setVisibility(View.GONE);
        }
        // Shows the version name of package "com.tz.tiziread" with a V prefix, so a version name
        // of 2.1.0 displays as "V2.1.0".
        text_version.setText("V" + AppUtils.getAppVersionName(this, "com.tz.tiziread"));
        // Concatenating with an empty string turns whatever getTotalCacheSize returns into text.
        // clearCache repeats the same read after a clear.
        textCatchNumber.setText("" + DataCleanManager.getTotalCacheSize(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linear_gerenxinxi, R.id.linear_abouttiziread, R.id.linear_callus, R.id.linear_clear_catch, R.id.text_loginout, R.id.linear_privacy, R.id.linear_zhanghuanquan, R.id.text_zhuxiaozhanghao})
    public void onViewClicked(View view) {
        // The tap is ignored when AppUtils.isFastClick() reports true, before any intent is built.
        if (AppUtils.isFastClick()) {
            return;
        }
        // One Intent is shared by every branch that launches a screen, and each branch sets its
        // own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.linear_abouttiziread:
                intent.setClass(this, AboutAvivity.class);
                startActivity(intent);
                break;
            case R.id.linear_clear_catch:
                clearCache();
                break;
            case R.id.text_loginout:
                loginout();
                break;
            case R.id.linear_callus:
                intent.setClass(this, CallUsActivity.class);
                startActivity(intent);
                break;
            // When UseridIsEmpty() is true, the cancellation dialog is shown under the tag
            // "dismiss". Otherwise the tap opens LoginActivity instead.
            case R.id.text_zhuxiaozhanghao:
                if (UseridIsEmpty()) {
                    zhuXiaoDialog_dialogFragment.show(getSupportFragmentManager(), "dismiss");
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_privacy:
                intent.setClass(this, PrivacyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void loginout() {
        // Reuses the dialog_msg layout with dialog_oper hidden. The dialog_cancle view is labelled
        // 是 and performs the log-out, while dialog_submit is labelled 否 and only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Transparent);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_msg, null);
        TextView textView = view.findViewById(R.id.dialog_msg);
        TextView dialog_oper = view.findViewById(R.id.dialog_oper);
        TextView dialog_cancle = view.findViewById(R.id.dialog_cancle);
        TextView dialog_submit = view.findViewById(R.id.dialog_submit);
        textView.setText("确定退出登录？");
        dialog_oper.setVisibility(View.GONE);
        dialog_cancle.setText("是");
        dialog_submit.setText("否");
        builder.setView(view);
        final Dialog dialog = builder.create();
        NavDialogUtil.getInstance().hideDialogNav(dialog);
        dialog.show();
        dialog_cancle.setOnClickListener(v -> {
            dialog.dismiss();
            // Playback is reported only when both an AudioMessage and its AudioInfo exist. It is
            // reported before SPUtils.clear because the ISEC branch reads the user id from
            // SPUtils, and clear would erase it.
            AudioMessage audioMessage = application.getAudioMessage();
            if (audioMessage != null && audioMessage.getAudioInfo() != null) {
                // isISEC picks the record call, and addExcellentCourseRelation also passes the
                // course id and the user id. Progress is divided by 1000 and turned into a string.
                // In the ISEC branch the int cast comes first, so 65432 becomes "65" by integer
                // division.
                if (!application.isISEC()) {
                    //非优课播放记录
                    addRelation(audioMessage.getAudioInfo().getUUID(),
                            "" + audioMessage.getPlayProgress() / 1000
                            , audioMessage.getAudioInfo().getAudiostate());
                } else {
                    //优课播放记录
                    addExcellentCourseRelation(audioMessage.getAudioInfo().getUUID(), audioMessage.getAudioInfo().getCourseid(),
                            "" + (int) audioMessage.getPlayProgress() / 1000, SPUtils.getData(this, Constants.USERID));
                }

            }
            // Wipes all stored preferences, then writes isfirst back as "yes" so this one key
            // survives the reset. Writing it before clear would lose it.
            SPUtils.clear(this);
            SPUtils.setData(this, "isfirst", "yes");
            ToastUtil.show(this, "退出登录成功");
            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get this broadcast
            // too. The EventBus post below carries the same action string to subscribers in this
            // process.
            Intent intent = new Intent("com.tiziread.null.music");
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(intent);
            //退出登录，登录状态改变，发送消息给其他页面
            EventMessage message = new EventMessage("com.tiziread.null.music");
            EventBus.getDefault().post(message);
            Intent intent2 = new Intent();
            intent2.setClass(this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
            // included, so MainActivity starts alone with Constants.MineFragment as its FromWhere
            // extra.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra(Constants.FromWhere, Constants.MineFragment);
            startActivity(intent2);
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog built from the same dialog_msg layout, this time with all four texts
     * set. Only the submit view clears the cache; the cancel view just dismisses.
     */
    private void clearCache() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Transparent);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_msg, null);
        TextView textView = view.findViewById(R.id.dialog_msg);
        TextView dialog_oper = view.findViewById(R.id.dialog_oper);
        TextView dialog_cancle = view.findViewById(R.id.dialog_cancle);
        TextView dialog_submit = view.findViewById(R.id.dialog_submit);
        dialog_submit.setText("清除缓存");
        dialog_cancle.setText("暂时不清");
        textView.setText("清除缓存不会影响本地数据");
        dialog_oper.setText("是否清除？");
        builder.setView(view);
        final Dialog dialog = builder.create();
        NavDialogUtil.getInstance().hideDialogNav(dialog);
        dialog.show();

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // After clearing, a Handler waits 2000 ms before showing the toast and re-reading
                // the size into textCatchNumber.
                DataCleanManager.clearAllCache(SettingActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(SettingActivity.this, "清除缓存成功");
                        // Any exception while reading or setting the size is caught and ignored,
                        // and the previous text stays on screen.
                        try {
                            textCatchNumber.setText("" + DataCleanManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {

                        }
                    }
                }, 2000);
            }
        });
    }


    /**
     * Assigned in initView and shown from onViewClicked; its listener callback is onComplete.
     */
    private ZhuXiaoDialog_DialogFragment zhuXiaoDialog_dialogFragment;

    /**
     * Callback from the cancellation dialog. It resets preferences and notifies other screens like
     * loginout, but sends no playback report. It restarts MainActivity with Constants.HomeFragment
     * rather than MineFragment.
     */
    @Override
    public void onComplete() {
        SPUtils.clear(this);
        SPUtils.setData(this, "isfirst", "yes");
        ToastUtil.show(this, "注销成功");
        Intent intent = new Intent("com.tiziread.null.music");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
        //注销账号成功，登录状态改变，发送消息给其他页面
        EventMessage message = new EventMessage("com.tiziread.null.music");
        EventBus.getDefault().post(message);
        Intent intent2 = new Intent();
        intent2.setClass(this, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent2.putExtra(Constants.FromWhere, Constants.HomeFragment);
        startActivity(intent2);
    }
}
