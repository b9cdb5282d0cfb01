/*
 * Shows a bottom share sheet with an invitation poster card, a QR code of url and the user's name,
 * and shares a bitmap of that card to WeChat friends or Moments. type chooses both the layout and
 * the poster kind requested from the server: "3" when type is 1 and "4" for any other value.
 * showDialog fills the card, shows the dialog, starts the two entry animations and wires the
 * buttons. Last, it calls getPostUrl, whose asynchronous callback fills img_bg with the fetched
 * poster or a bundled fallback. Sharing captures linearShare as it looks at click time, so a click
 * before the callback runs captures whatever img_bg shows then.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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

import com.google.gson.Gson;
import com.tz.tiziread.Bean.QuaryPostDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.InviteFriendActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.Utils.zxing.EncodingHandler;
import com.tz.tiziread.app.Constants;

/**
 * 分享图片
 */
public class SharePopDialog_inviteFriendImg {
    private String url;
    private ImageView img_bg,erweima;
    private Dialog dialog;//对话框
    private View dialogView;
    private LinearLayout popListView;//弹出窗体
    /**
     * linearShare is a RelativeLayout here; it is the card that gets captured as the shared
     * bitmap.
     */
    private RelativeLayout ll_up,linearShare;
    private LinearLayout wechat,wechat_friend;
    private TextView cancel;
    private TextView text_name;
    /**
     * 1 selects dialog_share_invitefriend, poster kind "3" and the bg_share_open_free fallback;
     * any other value selects dialog_share_invitefriend2, kind "4" and bg_share_open.
     */
    private int type;
    InviteFriendActivity context;
    private int animDuration = 500; //动画时长

    public SharePopDialog_inviteFriendImg(String url, int type, InviteFriendActivity context) {
        this.url = url;
        this.context = context;
        this.type = type;
    }

    //显示dialog
    public void showDialog(final Activity context) {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        if(type==1) {
            dialogView = inflater.inflate(R.layout.dialog_share_invitefriend, null);
        }else{
            dialogView = inflater.inflate(R.layout.dialog_share_invitefriend2, null);
        }
        linearShare = dialogView.findViewById(R.id.linear_share);
        popListView = dialogView.findViewById(R.id.popListView);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        ll_up = dialogView.findViewById(R.id.ll_up);
        text_name = dialogView.findViewById(R.id.text_name);
        erweima = dialogView.findViewById(R.id.img_erweima);
        img_bg = dialogView.findViewById(R.id.img_bg2);
        if (!TextUtils.isEmpty(SPUtils.getData(context, Constants.NICKNAME))) {
            text_name.setText("我是" + SPUtils.getData(context, Constants.NICKNAME));
        } else {
            // Masks the stored phone: it keeps the first 3 characters and everything from index 7
            // on, so an 11-character abcdefghijk becomes abc****hijk. It reads the preference
            // three times and needs at least 7 characters.
            text_name.setText("我是" + SPUtils.getData(context, Constants.Phone).substring(0, 3) + "****" +
                    SPUtils.getData(context, Constants.Phone).substring(7, SPUtils.getData(context, Constants.Phone).length()));
        }
        Bitmap logoBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_launcher, new BitmapFactory.Options());
        // A 500 × 500 QR of url with the launcher icon as its logo; when the result is null, the
        // layout's own background stays.
        Bitmap qrCode = EncodingHandler.createQRCode(url, 500, 500, logoBitmap);
        if (qrCode != null) {
            erweima.setBackground(new BitmapDrawable(qrCode));
        }
        dialog.setContentView(dialogView); //将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true); //点击外部可取消
        dialog.setCancelable(true);   //可用Back键取消
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取Dialog窗体参数
            lp.gravity = Gravity.BOTTOM; //设置Dialog从窗体底部弹出
            lp.width = getScreenPixelsWidth(context);  //设置窗体宽度
        }
        // show() comes before the animations so they run on attached views.
        dialog.show();//显示对话框

        startAnimLayout();//执行Layout动画
        startAnim();//执行子条目动画
        //微信好友
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Nothing is written to a file here; the card bitmap goes straight to
                    // ShareImg, and a failure shows a toast before the dialog closes.
                    ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "分享失败");
                }
                dialog.dismiss();
            }
        });
        //微信朋友圈
        wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(linearShare));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(context, "分享失败");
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
        // Requested last, after the listeners are set, so the sheet can already be used while the
        // poster loads.
        if(type==1){
            getPostUrl("3",context);//吸粉邀请粉丝海报
        }else{
            getPostUrl("4",context);//有偿邀请粉丝海报
        }

    }
    private void getPostUrl(String posterType, final Activity context) {
        // The callback reads type and img_bg from this instance and the hosting activity from the
        // parameter, which it needs for GlideUtils.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.service.example:8080").queryDetail(posterType), new Callback<QuaryPostDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // On a failed request, the bundled poster for the current type replaces img_bg's
                // image.
                if(type==1){
                    img_bg.setImageResource(R.mipmap.bg_share_open_free);
                }else{
                    img_bg.setImageResource(R.mipmap.bg_share_open);
                }
            }

            @Override
            public void onSuccess(QuaryPostDetailBean quaryOpenStateBean) {
                LogUtils.d(new Gson().toJson(quaryOpenStateBean));
                // Code 200 loads the first entry's posterUrl through GlideUtils.load2, which also
                // receives type. Code 500 falls back to the bundled image, like onError, and any
                // other code leaves img_bg unchanged.
                if (quaryOpenStateBean.getCode() == 200) {
                    // get(0) requires a 200 response to carry at least one data entry.
                    GlideUtils.load2(context, quaryOpenStateBean.getData().get(0).getPosterUrl(), img_bg,type);
                }else if(quaryOpenStateBean.getCode()==500){
                    if(type==1){
                        img_bg.setImageResource(R.mipmap.bg_share_open_free);
                    }else{
                        img_bg.setImageResource(R.mipmap.bg_share_open);
                    }
                }
            }
        });
    }
    /**
     * 获取屏幕宽度(px)
     */
    private int getScreenPixelsWidth(Context context) {
        // Display width in pixels, used so the sheet fills the screen width.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    /**
     * 整体布局向上平移动画
     */
    private void startAnimLayout() {
        // 1 → 0 → 1 drives the offset (1 - percent) * 20 through 0 → 20 px → 0. Overshoot past 1
        // gives a short upward offset at the end.
        ValueAnimator anim = ValueAnimator.ofFloat(1F, 0, 1F);
        anim.setDuration(animDuration);
        anim.setInterpolator(new OvershootInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                ll_up.setTranslationY((1 - percent) * 20);
            }
        });
        anim.start();
    }

    /**
     * 子条目由下至上弹入动画
     */
    private void startAnim() {
        int childCount = popListView.getChildCount();

        // 首先把子条目设置成不可见
        for (int i = 0; i < childCount; i++) {
            View childItem = popListView.getChildAt(i);
            // Start state for percent = 1: 600 px below and invisible, so no item shows at rest
            // before its animator starts.
            childItem.setTranslationY(600);
            childItem.setAlpha(0);
        }

        long startDelay = 0;
        // 循环把子条目做动画
        for (int i = 0; i < childCount; i++) {
            final View childItem = popListView.getChildAt(i);

            // As percent runs from 1 to 0, the item slides from 600 px up to 0 and fades from 0 to
            // 1. The overshoot carries it slightly above rest before it settles.
            ValueAnimator anim = ValueAnimator.ofFloat(1F, 0);
            anim.setDuration(animDuration);
            anim.setInterpolator(new OvershootInterpolator());
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float percent = (float) animation.getAnimatedValue();

                    childItem.setTranslationY(percent * 600);
                    childItem.setAlpha(1 - percent);
                }
            });

            anim.setStartDelay(startDelay);
            anim.start();
            // 100 ms stagger: child i starts at i × 100 ms and finishes 500 ms later.
            startDelay += 100;
        }
    }
}
