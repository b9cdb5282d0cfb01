/*
 * Builds and shows a bottom-anchored share sheet for a live detail page: a poster loaded from
 * pageurl sits beside a QR code made from url, both inside linearShare, the view later captured as
 * a picture. showDialog inflates the layout, fills it, sizes the window to the full screen, shows
 * it and then starts the two entry animations. The long-press and share handlers each render
 * linearShare to an image file and, for sharing, to a bitmap passed to ShareUtils. The two share
 * handlers and cancel dismiss the dialog. Each call to showDialog replaces the dialog and view
 * fields.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.Utils.zxing.EncodingHandler;

public class SharePopDialog_livedetailpage {
    private Dialog dialog;
    private View dialogView;
    private LinearLayout popListView, wechat, wechat_friend;
    private RelativeLayout ll_up;
    private TextView cancel;
    private LinearLayout linearShare;
    /**
     * Length in milliseconds of every entry animation, both the sheet bounce and each row's
     * slide-in.
     */
    private int animDuration = 500;
    private ImageView imgpost, erweima;
    /**
     * Text encoded into the QR code; pageurl, declared below, is the poster image address handed
     * to GlideUtils.
     */
    private String url;

    public SharePopDialog_livedetailpage(String url, String pageurl) {
        this.url = url;
        this.pageurl = pageurl;
    }

    private String pageurl;

    public void showDialog(final Activity activity) {
        // 自定义Dialog布局设置到Window
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_pop_v_livepageimg, null);
        popListView = dialogView.findViewById(R.id.popListView);
        linearShare = dialogView.findViewById(R.id.linear_share);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        ll_up = dialogView.findViewById(R.id.ll_up);
        erweima = dialogView.findViewById(R.id.img_erweima);
        imgpost = dialogView.findViewById(R.id.img_post);
        GlideUtils.load(activity, pageurl, imgpost);
        // The launcher icon is decoded and passed to createQRCode along with url at 500 by 500;
        // when the result is null, erweima keeps whatever background the layout gave it.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_launcher, new BitmapFactory.Options());
        Bitmap yucedui = EncodingHandler.createQRCode(url, 500, 500, bitmap);
        if (yucedui != null) {
            erweima.setBackground(new BitmapDrawable(yucedui));
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the gravity and full-screen size below are
        // skipped and the theme's defaults stay.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = getScreenPixelsWidth(activity);
            // Unlike the other share dialogs, height is set too, so the sheet spans the full
            // screen height.
            params.height =getScreenPixelsHeight(activity);
        }
        dialog.show();
        startAnimLayout();
        startAnim();
        imgpost.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    // Saves the current drawing of linearShare as tzread_live.png; any exception
                    // is caught and shown as a failure toast instead of crashing. Returning false
                    // reports the long click as not consumed.
                    ViewUtils.saveView(activity, linearShare, "tzread_live.png");
                    ToastUtil.show(activity, "海报已保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "保存失败");
                }
                return false;
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The same file is saved before sharing, then a fresh bitmap of linearShare
                    // goes to ShareUtils.ShareImg; if either step throws, a failure toast shows
                    // and the dialog still closes below.
                    ViewUtils.saveView(activity, linearShare, "tzread_live.png");
                    ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                    e.printStackTrace();
                    ToastUtil.show(activity, "分享失败");
                }
                // Outside the try, so the sheet closes whether the share worked or failed.
                dialog.dismiss();
            }
        });

        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ViewUtils.saveView(activity, linearShare, "tzread_live.png");
                    // Same as the other share row but through ShareImg2; failures are toasted but
                    // not logged with LogUtils.
                    ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "分享失败");
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private int getScreenPixelsWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
    private int getScreenPixelsHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * Dialog显示的动画
     */
    private void startAnimLayout() {
        // Three key values make t run 1 → 0 → 1, so the offset 20 × (1 − t) goes 0 → 20 → 0
        // pixels: ll_up dips 20 pixels and settles back, and OvershootInterpolator can push it
        // past those marks before it rests at 0.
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
        // First pass moves every row of popListView 600 pixels down and makes it fully
        // transparent, so rows waiting out their start delay are not seen at their final place.
        final int count = popListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = popListView.getChildAt(i);
            v.setTranslationY(600f);
            v.setAlpha(0f);
        }
        for (int i = 0; i < count; i++) {
            final View v = popListView.getChildAt(i);
            // Each row's t falls from 1 to 0: translation 600 × t drops to 0 and alpha 1 − t rises
            // to 1. Overshoot briefly takes t below 0, so the row rises a little past its resting
            // place before settling.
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
            // Delays step by 100 ms: with three rows they start at 0, 100 and 200 ms, and the last
            // finishes at 200 + 500 = 700 ms.
            startTime += 100;

        }
    }
}
