/*
 * Shows a splash picture and runs a three-second countdown on a Handler, then opens MainActivity
 * and finishes. initView calls initData, which loads the picture and posts the first delayed
 * message. Each message lowers the shared time counter and either posts the next one or leaves.
 * Tapping the jump text leaves at once, and onDestroy removes any pending message so no tick runs
 * after the screen is gone. The back key is swallowed, so back cannot leave this screen.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;

public class WelcomeActivity  extends BaseActivity {

    @BindView(R.id.ad_picture_image)
    ImageView adPictureImage;
    @BindView(R.id.ad_picture_jump)
    TextView adPictureJump;
    // 定时器相关变量
    private int time = 3;
    /**
     * The what code that marks countdown ticks, so removeMessages cancels exactly these and no
     * other message.
     */
    private static final int MSG = 17;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void initView() {
        super.initView();
        initData();
    }

    @Override
    protected void initData() {
        // If loading or posting throws, the catch skips the splash and goes straight to
        // MainActivity.
        try {
            GlideUtils.load(this,R.mipmap.splash,adPictureImage);
            Message message = handler.obtainMessage(MSG);
            handler.sendMessageDelayed(message, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(this, MainActivity.class));
            // Drops any tick already queued before finishing.
            handler.removeMessages(MSG);
            finish();
        }
    }

    @OnClick({R.id.ad_picture_image, R.id.ad_picture_jump})
    public void onClick(View view) {
        // Clicks on the picture also arrive here but match no case, so only the jump text acts.
        switch (view.getId()) {
            case R.id.ad_picture_jump:
                startActivity(new Intent(this, MainActivity.class));
                // Without this, a queued tick could still fire before onDestroy runs and start
                // MainActivity a second time.
                handler.removeMessages(MSG);
                finish();
                break;
        }
    }

    // 倒计时: 每秒更新一次跳过按钮的文字, 归零后进入首页
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG) {
                // With time at 3, the ticks at 1 s and 2 s show "2 跳过" and "1 跳过". The tick at 3 s
                // shows "跳过" and opens MainActivity.
                time--;
                if (time > 0) {
                    adPictureJump.setText(time + " 跳过");
                } else {
                    adPictureJump.setText("跳过");
                }
                if (time > 0) {
                    Message message = handler.obtainMessage(MSG);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    // 计数到0时跳转首页
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Ends the chain of ticks, which would otherwise keep running against a finished activity.
        handler.removeMessages(MSG);
        super.onDestroy();
    }

    /**
     * 屏蔽返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back presses; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
