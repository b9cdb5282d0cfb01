/*
 * Shows a bottom sheet with reading achievement numbers (note, point and round, put into three
 * TextViews) over a poster background, and lets the user share that card as an image. showDialog
 * inflates the layout, fills the texts, shows the dialog, starts the entry animations and wires
 * the share and cancel buttons. Last it calls getPostUrl, which asks for poster details through
 * Retrofit and loads the first poster URL into img_bg when the response code is 200. Until that
 * callback succeeds, img_bg shows only what the layout gives it. Both share buttons capture
 * linearShare, the card container, as a bitmap.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

import com.google.gson.Gson;
import com.tz.tiziread.Bean.QuaryPostDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;

/**
 * 分享底部弹出菜单
 */
public class SharePopDialog_readroundachieve {

    /**
     * Stored by the constructor but not read here; showDialog and getPostUrl use the Activity
     * passed to showDialog.
     */
    Activity context;
    private Dialog dialog;
    private View dialogView;
    private LinearLayout popListView, wechat, wechat_friend;
    private RelativeLayout ll_up;
    private TextView cancel, textNotenum, textPointnum, textRoundnum;
    /**
     * Card container whose drawing becomes the shared bitmap, so everything meant to appear in the
     * shared image must sit inside it.
     */
    private RelativeLayout linearShare;
    private int animDuration = 500;
    /**
     * Shown exactly as given; nothing parses or formats them, so callers pass display-ready text.
     */
    private String note, point, round;
    private ImageView img_bg;

    public SharePopDialog_readroundachieve(String note, String point, String round, Activity context) {
        this.context = context;
        this.note = note;
        this.point = point;
        this.round = round;
    }

    /**
     * 对话框
     */
    public void showDialog(final Activity activity) {
        // 自定义Dialog布局设置到Window
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_readroundachieve, null);
        linearShare = dialogView.findViewById(R.id.linear_share);
        popListView = dialogView.findViewById(R.id.popListView);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        ll_up = dialogView.findViewById(R.id.ll_up);
        img_bg = dialogView.findViewById(R.id.img_bg);
        textNotenum = dialogView.findViewById(R.id.text_notenum);
        textPointnum = dialogView.findViewById(R.id.text_pointnum);
        textRoundnum = dialogView.findViewById(R.id.text_roundnum);

        // The raw strings go straight to setText; a null shows as empty text.
        textNotenum.setText(note);
        textPointnum.setText(point);
        textRoundnum.setText(round);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Only gravity and width are changed; height comes from the theme and layout.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = getScreenPixelsWidth(activity);
        }
        dialog.show();
        startAnimLayout();
        startAnim();
        /**
         * 微信事件
         */
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Captures linearShare as drawn at tap time, which includes the poster in
                    // img_bg only if it has already loaded; unlike the live page sheet, nothing is
                    // saved to a file first.
                    ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "分享失败");
                }
                // Runs after the try, so the sheet closes on success and on failure alike.
                dialog.dismiss();
            }
        });
        /**
         * 朋友圈事件
         */
        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(activity, "分享失败");
                }
                dialog.dismiss();
            }
        });
        /**
         * 取消事件
         */
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Called last, after the dialog is shown and the listeners are set; "2" is passed
        // unchanged as the queryDetail argument.
        getPostUrl("2", activity);
    }

    private void getPostUrl(String s, Activity activity) {
        // RetrofitUtils.execute runs the queryDetail call and reports to the Callback; errors are
        // only logged, leaving img_bg as it was.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://edu-api.example:8080").queryDetail(s), new Callback<QuaryPostDetailBean>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QuaryPostDetailBean quaryPostDetailBean) {
                LogUtils.d(new Gson().toJson(quaryPostDetailBean));
                // Any code other than 200 is ignored; on 200 only the first entry of the data list
                // is used, its poster URL loaded into img_bg with the activity from showDialog.
                if (quaryPostDetailBean.getCode() == 200) {
                    GlideUtils.load(activity, quaryPostDetailBean.getData().get(0).getPosterUrl(), img_bg);
                }
            }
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
        // Same bounce as the other sheets: t runs 1 → 0 → 1, so ll_up moves 0 → 20 → 0 pixels down
        // and back, with overshoot near the end.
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
        // All rows are hidden 600 pixels down first so none shows before its staggered start.
        final int count = popListView.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = popListView.getChildAt(i);
            v.setTranslationY(600f);
            v.setAlpha(0f);
        }
        for (int i = 0; i < count; i++) {
            final View v = popListView.getChildAt(i);
            // t falls from 1 to 0, taking translation 600 × t to 0 and alpha 1 − t to 1; each row
            // starts 100 ms after the one before.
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
            startTime += 100;

        }
    }
}
