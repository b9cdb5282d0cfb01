/*
 * Shows a centered card summing up a sport session, with a passed bitmap, the user's avatar and
 * six text values, plus two buttons that share the card as an image. The constructor only stores
 * the data; showDialog inflates the layout, picks the avatar from SPUtils or a bundled default,
 * fills the texts, shows the dialog, starts the entry animations and wires the buttons. What gets
 * shared is a bitmap drawn from frameLayout at tap time. There is no cancel button; the dialog
 * closes on back, on a touch outside, or after either share button.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.app.Constants;

/**
 * 分享弹出菜单
 */
public class SharePopDialog_sportachieve {

    private Dialog dialog;
    private View dialogView;
    private LinearLayout popListView, wechat, wechat_friend;
    private LinearLayout ll_up;

    private int animDuration = 500;
    private FrameLayout frameLayout;
    private ImageView imageView, img_head;
    private Bitmap bitmap;
    /**
     * Display strings put into the TextViews as given; point here is a String, not an int as in
     * the sign-in dialog.
     */
    private String distance, name, date, point, speed, duration;
    private TextView tv_date, tv_point, tv_distance, tv_name, tv_speed, tv_duration;
    /**
     * Stored by the constructor, but showDialog's own activity parameter shadows it and is what
     * the method uses.
     */
    private Activity activity;

    public SharePopDialog_sportachieve(Bitmap bitmap, String distance, String name, String date, String speed, String duration, String point, Activity activity) {
        this.bitmap = bitmap;
        this.distance = distance;
        this.name = name;
        this.date = date;
        this.point = point;
        this.speed = speed;
        this.duration = duration;
        this.activity=activity;
    }

    /**
     * 对话框
     */
    public void showDialog(final Activity activity) {
        // 自定义Dialog布局设置到Window
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_sportachieve, null);
        popListView = dialogView.findViewById(R.id.popListView);
        imageView = dialogView.findViewById(R.id.img_share);
        img_head = dialogView.findViewById(R.id.img_head);
        tv_distance = dialogView.findViewById(R.id.tv_distance);
        tv_name = dialogView.findViewById(R.id.tv_name);
        tv_date = dialogView.findViewById(R.id.tv_date);
        tv_point = dialogView.findViewById(R.id.tv_point);
        tv_speed = dialogView.findViewById(R.id.tv_speed);
        tv_duration = dialogView.findViewById(R.id.tv_passtime);


        frameLayout = dialogView.findViewById(R.id.framelayout);
        // An empty or missing saved avatar, since TextUtils.isEmpty covers both null and length
        // zero, falls back to the bundled img_head image.
        if (!TextUtils.isEmpty(SPUtils.getData(activity, Constants.HEADIOCN))) {
            String avatar = SPUtils.getData(activity, Constants.HEADIOCN);
            if (avatar.startsWith("http://")) {
                avatar = avatar.replace("http://", "https://");
            }
            GlideUtils.loadRound(activity, avatar, img_head);
        } else {
            GlideUtils.loadRound(activity, R.mipmap.img_head, img_head);
        }
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        ll_up = dialogView.findViewById(R.id.ll_up);

        tv_date.setText(date);
        tv_name.setText(name);
        tv_distance.setText(distance);
        tv_point.setText(point);
        tv_speed.setText(speed);
        tv_duration.setText(duration);
        // The constructor's bitmap is loaded through GlideUtils with an extra argument of 25,
        // passed as is.
        GlideUtils.load(activity, bitmap, imageView, 25);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Centered rather than bottom-anchored, and only the width is set to the screen's.
            params.width = getScreenPixelsWidth(activity);
        }
        dialog.show();
        startAnimLayout();
        startAnim();

        /**
         * 微信事件
         */
        wechat.setOnClickListener(view -> {
            try {
                // Draws frameLayout at tap time into a bitmap for ShareUtils.ShareImg; an
                // exception becomes a failure toast, and the dismiss after the try runs either
                // way.
                ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(frameLayout));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(activity, "分享失败");
            }
            dialog.dismiss();
        });
        /**
         * 朋友圈事件
         */
        wechat_friend.setOnClickListener(view -> {
            try {
                // Same capture of frameLayout, but handed to ShareImg2.
                ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(frameLayout));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(activity, "分享失败");
            }
            dialog.dismiss();
        });

    }

    private int getScreenPixelsWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Dialog显示的动画
     */
    private void startAnimLayout() {
        // t runs 1 → 0 → 1, so ll_up slides 20 pixels down and back, overshooting before it rests
        // at 0.
        ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0f, 1f);
        va.setDuration(animDuration);
        va.setInterpolator(new OvershootInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                ll_up.setTranslationY(20f * (1f - t));
            }
        });
        va.start();
    }

    /**
     * Dialog的子View显示的动画
     */
    private void startAnim() {
        long startTime = 0L;
        // Hiding every row first, 600 pixels down at alpha 0, keeps later rows out of sight while
        // their delays run.
        final int count = popListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = popListView.getChildAt(i);
            v.setTranslationY(600f);
            v.setAlpha(0f);
        }
        for (int i = 0; i < count; i++) {
            final View v = popListView.getChildAt(i);
            final ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0f);
            va.setDuration(animDuration);
            va.setInterpolator(new OvershootInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (Float) animation.getAnimatedValue();
                    v.setTranslationY(600f * t);
                    v.setAlpha(1f - t);

                }
            });
            va.setStartDelay(startTime);
            va.start();
            // Each row starts 100 ms after the previous one; a fourth row would wait 300 ms and
            // finish at 300 + 500 = 800 ms.
            startTime += 100;

        }
    }
}
