/*
 * Shows a bottom-anchored poster sheet. The poster from pageurl is loaded with GlideUtils, and a
 * QR image built from url is set as the background of erweima. The linearShare area is what gets
 * saved and shared. Long-pressing the poster saves it, while the two share rows save it, render it
 * to a bitmap and pass it to ShareUtils.ShareImg or ShareImg2. showDialog does all the setup in
 * one pass, and the animation methods and listeners depend on the views it looks up.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class SharePopDialog_excellentcoursepage {
    /**
     * Loaded into imgpage by GlideUtils.load in showDialog.
     */
    private String pageurl;//海报路径
    /**
     * Used only as the content of the QR image.
     */
    private String url;//跳转路径
    /**
     * Replaced on each showDialog call; the listeners dismiss whichever dialog this field holds
     * when they fire.
     */
    private Dialog dialog;
    private int animDuration = 500;
    private LinearLayout popListView;
    private TextView cancel;
    private LinearLayout wechat;
    private LinearLayout wechat_friend;
    /**
     * The area captured for saving and sharing; the long-press and both share rows use this one
     * view.
     */
    private LinearLayout linearShare;
    private ImageView imgpage;
    private ImageView erweima;
    private RelativeLayout ll_up;


    /**
     * Only stores the two URLs; views are created later by showDialog.
     */
    public SharePopDialog_excellentcoursepage(String url, String pageurl) {
        this.url = url;
        this.pageurl = pageurl;
    }


    private View dialogView;

    /**
     * Each call inflates a fresh view tree and Dialog, fills the poster and QR image, places and
     * shows the dialog, animates it and then attaches the listeners.
     */
    public void showDialog(final Activity activity) {
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_pop_v_pageimg, null);
        popListView = dialogView.findViewById(R.id.popListView);
        linearShare = dialogView.findViewById(R.id.linear_share);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        imgpage = dialogView.findViewById(R.id.img_pageurl);
        ll_up = dialogView.findViewById(R.id.ll_up);
        erweima = dialogView.findViewById(R.id.img_erweima);
        GlideUtils.load(activity, pageurl, imgpage);
        //生成海报二维码
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_launcher, new BitmapFactory.Options());
        android.graphics.Bitmap mBitmap = EncodingHandler.createQRCode(url, 500, 500, logo);
        // When createQRCode returns null, erweima keeps the background from the layout.
        if (mBitmap != null) {
            Drawable mBokeDrawable = new BitmapDrawable(mBitmap);
            erweima.setBackground(mBokeDrawable);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Set before show() so the sheet opens at the bottom at full screen pixel width;
            // skipped when getWindow returns null.
            params.width = getScreenPixelsWidth(activity);
        }

        dialog.show();
        // Both animations start after show() so they play while the sheet is visible.
        startAnimLayout();
        startAnim();
        // Long-pressing the poster saves linearShare under tzread_live.png, a different file name
        // from the share rows' tzread_share.png. A failure shows a save-failed toast instead of
        // leaving the listener.
        imgpage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    ViewUtils.saveView(activity,linearShare,"tzread_live.png");
                    ToastUtil.show(activity,"海报已保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity,"保存失败");
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save, then render to a bitmap, then ShareImg; a throw at any step skips the
                // remaining steps and shows a retry toast.
                try {
                    ViewUtils.saveView(activity,linearShare,"tzread_share.png");
                    Bitmap bitmap = ViewUtils.viewConversionBitmap(linearShare);
                    ShareUtils.ShareImg(bitmap);
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                    e.printStackTrace();
                    ToastUtil.show(activity,"分享失败，请重试");
                }
                // Outside the try, so the sheet closes whether sharing worked or not.
                dialog.dismiss();
            }
        });
        // Same flow as the wechat row but passes the bitmap to ShareImg2; errors here are printed
        // but not sent to LogUtils.
        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ViewUtils.saveView(activity,linearShare,"tzread_share.png");
                    Bitmap bitmap = ViewUtils.viewConversionBitmap(linearShare);
                    ShareUtils.ShareImg2(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity,"分享失败，请重试");
                }
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * 获得屏幕宽度px
     *
     */
    private int getScreenPixelsWidth(Context context) {
        // Raw pixel width of the display, used as the window width.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 卡片春暖花开动画
     */
    private void startAnimLayout() {
        // The value runs 1, 0, 1, so the translation (1 - value) * 20 goes 0, 20, 0 px; overshoot
        // can briefly push it slightly negative at the end.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f, 1f);
        valueAnimator.setDuration(animDuration);
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ll_up.setTranslationY((1f - value) * 20);
            }
        });
        valueAnimator.start();
    }

    /**
     * 列表项春暖花开动画
     */
    private void startAnim() {
        // All rows are hidden 600 px down before any animator starts, so a row whose start is
        // delayed never shows at rest first.
        int childCount = popListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = popListView.getChildAt(i);
            child.setTranslationY(600);
            child.setAlpha(0);
        }
        long delay = 0;
        // Delays step by 100 ms per row; with two rows the second starts at 100 ms and finishes at
        // 600 ms, sliding from 600 px to 0 as its alpha goes from 0 to 1.
        for (int i = 0; i < childCount; i++) {
            final View child = popListView.getChildAt(i);
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
            valueAnimator.setDuration(animDuration);
            valueAnimator.setInterpolator(new OvershootInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    child.setTranslationY(value * 600);
                    child.setAlpha(1 - value);
                }
            });
            valueAnimator.setStartDelay(delay);
            valueAnimator.start();
            delay = delay + 100;
        }
    }
}
