/*
 * Shows a bottom-anchored share sheet with two targets, Wechat.NAME and WechatMoments.NAME, plus a
 * cancel button, and hands the stored title, url, content and optional image url to ShareUtils.
 * The constructors only store the strings. showDialog inflates the layout, pins the window to the
 * bottom at full screen width, shows it, runs two entrance animations and then wires the click
 * handlers. One exact hard-coded title is routed to ShareUtils.showShare2 instead of showShare,
 * and every button dismisses the dialog after acting.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tz.tiziread.R;
import com.tz.tiziread.Utils.ShareUtils;

public class SharePopDialog {
    private LinearLayout popListView;
    private Dialog dialog;
    /**
     * Length in milliseconds of both the bounce of ll_up and each child's slide-in. The 100 ms
     * stagger between children is separate.
     */
    private int animDuration = 500;
    private View dialogView;
    private LinearLayout wechat;
    private LinearLayout wechat_friend;
    private TextView cancel;
    private RelativeLayout ll_up;

    /**
     * The click handlers read this share payload when a button is clicked, not when showDialog
     * runs. imgurl stays null unless the four-argument constructor is used.
     */
    private String title,url,content,imgurl;


    /**
     * Leaves imgurl null, so TextUtils.isEmpty(imgurl) is true and every share uses the overload
     * without an image.
     */
    public SharePopDialog(String title,String url,String content) {
        this.title=title;
        this.url=url;
        this.content=content;
    }

    public SharePopDialog(String title,String url,String content,String imgurl) {
        this.title=title;
        this.url=url;
        this.content=content;
        this.imgurl=imgurl;
    }

    /**
     * The Activity serves both as the dialog's context and as the one passed to ShareUtils. Each
     * call builds a new Dialog and view tree and overwrites the view fields.
     */
    public void showDialog(final Activity context) {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        //填充对话框的布局
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_pop_v, null);
        //初始化控件
        popListView = dialogView.findViewById(R.id.popListView);
        wechat=dialogView.findViewById(R.id.linear_wechat);
        wechat_friend=dialogView.findViewById(R.id.linear_wechat_friend);
        cancel=dialogView.findViewById(R.id.btn_cancel);
        ll_up=dialogView.findViewById(R.id.ll_up);

        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);//可以用"返回键"取消
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp;

        // getWindow() can return null, so gravity and width are only adjusted when a window
        // exists. The attributes are edited in place on the object the window returned.
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = getScreenPixelsWidth(context);
        }
        // Animations start only after show(). The click listeners are attached afterwards, but
        // still before control returns to the main looper, so no click can be handled before they
        // exist.
        dialog.show();//显示对话框
        startAnimLayout();
        startAnim();

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the one exact title below goes to showShare2, which takes no image url. Any
                // other title, empty or not, reaches the same imgurl check, so the outer else does
                // what the inner else does.
                if (!TextUtils.isEmpty(title)){
                    if (title.equals("梯子约读818大砍价！！388元会员限时免费拿！！")){
                        ShareUtils.showShare2(Wechat.NAME,context,title,content,url);
                    }else {
                        if (!TextUtils.isEmpty(imgurl)){
                            ShareUtils.showShare(Wechat.NAME,context,title,content,url,imgurl);
                        }else {
                            ShareUtils.showShare(Wechat.NAME,context,title,content,url);
                        }
                    }

                }else {
                    if (!TextUtils.isEmpty(imgurl)){
                        ShareUtils.showShare(Wechat.NAME,context,title,content,url,imgurl);
                    }else {
                        ShareUtils.showShare(Wechat.NAME,context,title,content,url);
                    }
                }
                dialog.dismiss();
            }
        });
        // Same routing as the wechat button, including the special title, but targeting
        // WechatMoments.NAME.
        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(title)){
                    if (title.equals("梯子约读818大砍价！！388元会员限时免费拿！！")){
                        ShareUtils.showShare2(WechatMoments.NAME,context,title,content,url);
                    }else {
                        if (!TextUtils.isEmpty(imgurl)){
                            ShareUtils.showShare(WechatMoments.NAME,context,title,content,url,imgurl);
                        }else {
                            ShareUtils.showShare(WechatMoments.NAME,context,title,content,url);
                        }
                    }
                }else {
                    if (!TextUtils.isEmpty(imgurl)){
                        ShareUtils.showShare(WechatMoments.NAME,context,title,content,url,imgurl);
                    }else {
                        ShareUtils.showShare(WechatMoments.NAME,context,title,content,url);
                    }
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

    /**
     * 获取屏幕宽度
     */
    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The keyframes 1, 0, 1 give a translation of (1 - y) * 20: 0 px at the start, 20 px down at
     * the midpoint and 0 px at the end, so ll_up dips and returns. The overshoot interpolator can
     * push y slightly past 1 near the end, giving a small upward move before it settles.
     */
    private void startAnimLayout() {
        ValueAnimator a = ValueAnimator.ofFloat(1f, 0f, 1f);
        a.setDuration(animDuration);
        a.setInterpolator(new OvershootInterpolator());
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float y = (Float) animation.getAnimatedValue();
                ll_up.setTranslationY((1 - y) * 20);
            }
        });
        a.start();
    }

    /**
     * Children are first hidden 600 px below with alpha 0, so none shows in its final spot before
     * its delayed animator starts. Each child then animates y from 1 to 0, with translation 600 *
     * y and alpha 1 - y; at y = 0.5 a child sits 300 px down at half opacity. Start delays grow by
     * 100 ms per child, so three children begin at 0, 100 and 200 ms and the last ends at 700 ms.
     */
    private void startAnim() {
        int m = popListView.getChildCount();
        for (int i = 0; i < m; i++) {
            View child = popListView.getChildAt(i);
            child.setTranslationY(600);
            child.setAlpha(0);
        }
        long delay = 0;
        for (int i = 0; i < m; i++) {
            final View child = popListView.getChildAt(i);
            ValueAnimator a = ValueAnimator.ofFloat(1f, 0);
            a.setDuration(animDuration);
            a.setInterpolator(new OvershootInterpolator());
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float y = (Float) animation.getAnimatedValue();
                    child.setTranslationY(600 * y);
                    child.setAlpha(1 - y);
                }
            });
            a.setStartDelay(delay);
            a.start();
            delay += 100;
        }
    }


}
