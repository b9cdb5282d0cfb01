/*
 * Shows a bottom-anchored share sheet for a course link. It shares a card through ShareSDK's
 * Wechat and WechatMoments platforms by calling ShareUtils.showShare, or it opens
 * ExcellentDialogActivity to show a poster. The constructor only stores the title, link, text,
 * image URL and poster URL. showDialog inflates the layout, decides whether the poster row is
 * visible, places and shows the dialog, runs two entrance animations and wires the row handlers.
 * The share and poster handlers all end by dismissing the dialog.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentDialogActivity;
import com.tz.tiziread.Utils.ShareUtils;

public class SharePopDialog_excellentcourse {
    private String title;//标题
    private String url;//跳转路径
    /**
     * Decides whether the poster row is visible and is forwarded to ExcellentDialogActivity; null
     * and empty both mean no poster.
     */
    private String pageurl;//海报路径
    private String content;//内容
    /**
     * Picks the showShare overload: a non-empty value adds the image to the shared card, while
     * null or empty uses the overload without one.
     */
    private String imgurl;//图片路径
    private Dialog dialog;
    private int animDuration = 500;
    private LinearLayout popListView;
    private TextView cancel;
    private LinearLayout wechat;
    private LinearLayout wechat_friend;
    private LinearLayout linear_sharepage;
    private ImageView img_img;
    private LinearLayout img_lin;
    private RelativeLayout ll_up;


    /**
     * Only stores values without checking them; empty strings are handled later by the
     * TextUtils.isEmpty checks.
     */
    public SharePopDialog_excellentcourse(String title, String url, String content, String imgurl, String pageurl) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.imgurl = imgurl;
        this.pageurl = pageurl;
    }


    private View dialogView;

    /**
     * Builds a new Dialog and view tree on each call, then places, shows and animates it before
     * attaching the row listeners.
     */
    public void showDialog(final Activity activity) {
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_pop_excellent, null);
        popListView = dialogView.findViewById(R.id.popListView);
        img_lin = dialogView.findViewById(R.id.img_lin);
        img_img = dialogView.findViewById(R.id.img_img);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        linear_sharepage = dialogView.findViewById(R.id.linear_sharepage);
        ll_up = dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Edited before show() so the sheet opens at the bottom at full screen width; skipped
            // when getWindow returns null.
            params.width = getScreenPixelsWidth(activity);
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the poster row with
        // GONE, which also removes its space from the layout.
        if (!TextUtils.isEmpty(pageurl)){
            linear_sharepage.setVisibility(View.VISIBLE);
        }else {
            linear_sharepage.setVisibility(View.GONE);
        }
        dialog.show();
        startAnimLayout();
        startAnim();
        // Example: with imgurl set to "", the five-argument showShare runs with Wechat.NAME and
        // shares title, content and url without an image.
        wechat.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(imgurl)){
                ShareUtils.showShare(Wechat.NAME,activity,title,content,url,imgurl);
            }else {
                ShareUtils.showShare(Wechat.NAME,activity,title,content,url);
            }
            dialog.dismiss();
        });
        // Makes the same image or no-image choice as the wechat row, but targets
        // WechatMoments.NAME.
        wechat_friend.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(imgurl)){
                ShareUtils.showShare(WechatMoments.NAME,activity,title,content,url,imgurl);
            }else {
                ShareUtils.showShare(WechatMoments.NAME,activity,title,content,url);
            }
            dialog.dismiss();
        });
        // Passes url and pageurl to ExcellentDialogActivity under the keys "url" and "pageurl".
        // overridePendingTransition(0,0) turns off the switch animation, and the sheet is
        // dismissed only after the new activity has been started.
        linear_sharepage.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(activity, ExcellentDialogActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("pageurl",pageurl);
            activity.startActivity(intent);
            activity.overridePendingTransition(0,0);
            dialog.dismiss();
        });

        cancel.setOnClickListener(view -> dialog.dismiss());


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
        // Same 0, 20, 0 px dip as the value runs 1, 0, 1; overshoot can push the value past 1 and
        // lift the card slightly above its resting place.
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
        // Every row is parked 600 px lower and fully transparent before any animator starts, which
        // keeps delayed rows hidden until their turn.
        int childCount = popListView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = popListView.getChildAt(i);
            child.setTranslationY(600);
            child.setAlpha(0);
        }
        long delay = 0;
        // Row i starts after i * 100 ms and runs for animDuration ms, moving from 600 px to 0
        // while its alpha rises from 0 to 1; with four rows the last one ends at 300 + 500 = 800
        // ms.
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
