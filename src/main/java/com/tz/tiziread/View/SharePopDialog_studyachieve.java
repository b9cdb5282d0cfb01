/*
 * Shows a bottom sheet with a study-achievement card, fills it with the constructor's days and
 * count strings and the stored user name, animates it in, and shares the card as an image. The
 * constructor only stores values. showDialog inflates the layout, binds views into fields, shows
 * the dialog and then starts both animations. Those animations read the ll_up and popListView
 * fields, so they must run after binding. Each share button renders linear_share to a bitmap at
 * click time, and every click handler dismisses the dialog whether or not sharing worked.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.app.Constants;

public class SharePopDialog_studyachieve {
    private Dialog dialog;
    private int animDuration = 500;
    private View dialogView;
    private int type;
    private LinearLayout popListView;
    private LinearLayout wechat, wechat_friend;
    private RelativeLayout linearShare;
    private TextView text_studydays;
    private TextView text_books_numb;
    private TextView text_name;
    private TextView cancel;
    private String days, num;
    private RelativeLayout ll_up;
    Activity context;
    private ImageView erweima;

    public SharePopDialog_studyachieve(String days, String num, Activity context) {
        this.days = days;
        this.num = num;
        this.context = context;
    }

    /**
     * Builds a new Dialog and view tree on every call, replacing the fields from any earlier call.
     * The Activity passed here is the one used for inflation, preference reads and window sizing.
     */
    public void showDialog(Activity context){
        // 首先设置Dialog弹出的样式
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        // 加载布局
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_studyachieve, null);
        linearShare = dialogView.findViewById(R.id.linear_share);
        // 初始化
        popListView =  dialogView.findViewById(R.id.popListView);
        wechat =  dialogView.findViewById(R.id.linear_wechat);
        wechat_friend =  dialogView.findViewById(R.id.linear_wechat_friend);
        cancel =  dialogView.findViewById(R.id.btn_cancel);
        ll_up = dialogView.findViewById(R.id.ll_up);
        text_name = dialogView.findViewById(R.id.text_name);
        erweima = dialogView.findViewById(R.id.img_erweima);

        text_studydays = dialogView.findViewById(R.id.text_studydays);
        text_books_numb = dialogView.findViewById(R.id.text_books_numb);
        text_studydays.setText(days);
        text_books_numb.setText(num);
        // When the nickname is null or empty, the stored phone value is used instead, so the line
        // is always "我是" followed by one of the two.
        if (!TextUtils.isEmpty(SPUtils.getData(context, Constants.NICKNAME))){
            text_name.setText("我是"+SPUtils.getData(context, Constants.NICKNAME));
        }else{
            text_name.setText("我是"+SPUtils.getData(context, Constants.Phone));

        }

        dialog.setContentView(dialogView);
        // 设置点击外部是否可以取消
        dialog.setCanceledOnTouchOutside(true);
        // 设置点击返回键是否可取消
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // 设置位置为底部
        if (window != null) {
            WindowManager.LayoutParams params =
                    window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Sets the width to the display width in pixels, e.g. 1080 on a 1080-wide screen, so
            // the sheet spans edge to edge.
            params.width = getScreenPixelsWidth(context);
        }
        dialog.show();
        // 开启动画
        startAnimLayout();
        startAnim();

        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is captured when the button is tapped. Any exception from capture or
                // sharing is caught and shown as a toast, and the dialog still closes below.
                try {

                    ShareUtils.ShareImg( ViewUtils.viewConversionBitmap( linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "分享失败");
                }
                dialog.dismiss();
            }
        });
        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same flow as the first button, but the bitmap goes to ShareImg2 instead of
                    // ShareImg.
                    ShareUtils.ShareImg2( ViewUtils.viewConversionBitmap( linearShare ));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "分享失败");
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取消弹窗
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取屏幕的宽度像素
     * @param context
     * @return
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        return outMetrics.widthPixels;
    }
    /**
     * 上方区域的动画
     */
    private void startAnimLayout() {
        // The keyframes 1 → 0 → 1 move ll_up down and back. Translation is (1 - y) * 20, so it is
        // 0 px at the start, 20 px when y reaches 0, and 0 px at the end. The overshoot can push y
        // past 1 near the end, giving a brief small upward offset.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0, 1);
        animator.setDuration(animDuration);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float y = (float) animation.getAnimatedValue();
                ll_up.setTranslationY( ((1 - y) * 20) );
            }
        });
        animator.start();
    }

    /**
     * popwindow中listview所有可见子View的动画。
     */
    private void startAnim() {
        // 获取所有的子view对象
        int count = popListView.getChildCount();
        // 先进行一次初始化，保证下方的区域都在back的位置默认都移动到了不可见的位置
        for (int i = 0; i < count; i++) {
            View view = popListView.getChildAt(i);
            // Every child is first placed 600 px down and made transparent, so children whose
            // delayed animation has not begun yet do not show in their final place.
            view.setTranslationY(600);
            view.setAlpha(0);
        }
        long delay = 0;
        // 延迟播放动画
        for (int i = 0; i < count; i++) {
            // 竖直方向由不可见移动到可见的位置
            final View child = popListView.getChildAt(i);
            // y runs from 1 to 0, so translation (600 * y) goes from 600 px to 0 and alpha (1 - y)
            // goes from 0 to 1. The overshoot briefly takes y below 0, so the child rises slightly
            // past its place before settling.
            final ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
            animator.setDuration(animDuration);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float y = (float) animation.getAnimatedValue();
                    child.setTranslationY(600 * y);
                    // 透明度是由0到1
                    child.setAlpha(1 - y);
                }
            });
            animator.setStartDelay(delay);
            animator.start();
            // Start delays grow by 100 ms per child. With three children they start at 0, 100 and
            // 200 ms, and the last one ends at 700 ms given the 500 ms duration.
            delay += 100;
        }
    }
}
