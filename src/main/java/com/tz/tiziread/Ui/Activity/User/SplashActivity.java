/*
 * Shows a splash image with a skip button and moves to MainActivity in one of three ways. That
 * happens at once when no "isfirst" value is stored, when the user taps the image or the button,
 * or when a roughly three-second countdown ends. Startup also resets the stored audio message and
 * player state. The image comes from a queryImage request, with a bundled drawable if the request
 * fails. Every navigation goes through gotoMainActivity, which cancels the timer and clears the
 * task.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tz.tiziread.Bean.SplashBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity2;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.app.Constants;

public class SplashActivity extends BaseActivity2 {

    @BindView(R.id.ad_picture_image)
    ImageView adPictureImage;
    @BindView(R.id.ad_picture_jump)
    Button adPictureJump;

    /**
     * Ticks every second over 3.4 s, and the label shows whole seconds left by integer division:
     * about 3400 ms shows 3s, 2400 shows 2s and 1400 shows 1s. onFinish then shows 0s and
     * navigates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3400,1000) {
        @Override
        public void onTick(long l) {
            adPictureJump.setText("跳过("+l/1000+"s)");
        }

        @Override
        public void onFinish() {
            adPictureJump.setText("跳过(0s)");
            gotoMainActivity();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getSplashData();
        /** 清除播放音频相关的缓存 */
        SPUtils.setData(getApplicationContext(), Constants.AudioMessage,new Gson().toJson(null));
        SPUtils.setIntData(getApplicationContext(),Constants.PlayerState,0);
        // With no "isfirst" value, a programmatic click on the skip button goes through onClick
        // straight to MainActivity, subject to the fast-click check; otherwise the countdown runs.
        if (TextUtils.isEmpty(SPUtils.getData(this,"isfirst"))){
            adPictureJump.performClick();
        }else {
            startClock();
        }
    }



    /**
     * The isFinishing checks stop Glide from loading into an activity that is already closing, for
     * example after the skip path has run. On success the returned image path is appended to the
     * image host; on error the bundled splash drawable is shown.
     */
    private void getSplashData(){
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .queryImage("0"), new Callback<SplashBean>() {
                    @Override
                    public void onSuccess(SplashBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (!isFinishing()){
                            GlideUtils.splashload(SplashActivity.this,"https://images.example/"+data.getData().getImageUrl(), adPictureImage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        if (!isFinishing()){
                            GlideUtils.load(SplashActivity.this, R.drawable.splash, adPictureImage);
                        }
                    }
                });
    }

    /**
     * A tap on the image or on the skip button both leave the splash the same way.
     */
    @OnClick({R.id.ad_picture_image, R.id.ad_picture_jump})
    public void onClick(View v) {
        if (AppUtils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.ad_picture_image:
            case R.id.ad_picture_jump:
                gotoMainActivity();
                break;
        }
    }

    private void startClock() {
        countDownTimer.start();
    }

    /**
     * Cancelling first stops onFinish from navigating a second time. NEW_TASK with CLEAR_TASK
     * leaves MainActivity as the only activity in a new task, so back cannot return to the splash.
     */
    private void gotoMainActivity() {
        countDownTimer.cancel();
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    @Override
    protected void initView() {
        super.initView();
//        不是任务栈的根Activity时（应用已在运行）直接关闭，避免重复显示启动页
        if (!isTaskRoot()) {
            finish();
        }
    }

    /**
     * Cancels the timer so a pending onFinish cannot start MainActivity from a destroyed splash;
     * Glide requests are paused on the application context.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
