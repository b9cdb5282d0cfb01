/*
 * Builds and shows a bottom-anchored share sheet for a course detail, with WeChat friend and
 * Moments sharing plus an optional poster page entry. The constructor stores the share text, link,
 * optional image, page list and the point and count figures. showDialog inflates the layout, fills
 * the points label, hides the page entry when the list is empty, shows the dialog and then starts
 * two animations: startAnimLayout bounces the whole sheet and startAnim slides each child of
 * popListView in, one after another. The page entry copies the list into the static
 * Constant.pageBeanList before it opens ExcellentDialogActivity.
 */
package com.tz.tiziread.View;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.tz.tiziread.Bean.PoastPageBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentDialogActivity;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享 Dialog
 */
public class SharePopDialog_excellentdetail {
    private String title;
    private String url;
    private String content;
    private String imgurl;
    private String num;
    private String num2;
    private String point;
    private Dialog dialog;//对话框
    private View dialogView;
    private LinearLayout popListView;//弹出窗体
    private RelativeLayout ll_up;//整个窗体
    private LinearLayout wechat,wechat_friend;
    private TextView text_jifen;
    private LinearLayout linear_sharepage;
    private TextView cancel;
    /**
     * The constructor replaces this list, so the initial empty list is never used; the list's size
     * decides whether the page entry shows, and its first item supplies pageurl.
     */
    private List<PoastPageBean.DataBean> pageBeanList = new ArrayList<>();

    /**
     * Milliseconds, shared by the layout animation and by every child animator.
     */
    private int animDuration = 500; //动画时长

    public SharePopDialog_excellentdetail(String title,String url,String content,String imgurl,List<PoastPageBean.DataBean> pageBeanList,String num,String num2,String point) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.imgurl = imgurl;
        this.pageBeanList = pageBeanList;
        this.num = num;
        this.num2 = num2;
        this.point = point;
    }
    /**
     * Leaves imgurl null; TextUtils.isEmpty treats null as empty, so both share buttons take the
     * text-only ShareUtils.showShare overload.
     */
    public SharePopDialog_excellentdetail(String title,String url,String content,List<PoastPageBean.DataBean> pageBeanList,String num,String num2,String point) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.pageBeanList = pageBeanList;
        this.num = num;
        this.num2 = num2;
        this.point = point;
    }
    //显示dialog
    public void showDialog(final Activity context) {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(context);

        dialogView = inflater.inflate(R.layout.dialog_share_pop_detail, null);
        popListView = dialogView.findViewById(R.id.popListView);
        wechat = dialogView.findViewById(R.id.linear_wechat);
        wechat_friend = dialogView.findViewById(R.id.linear_wechat_friend);
        cancel = dialogView.findViewById(R.id.btn_cancel);
        text_jifen = dialogView.findViewById(R.id.text_jifen);
        linear_sharepage = dialogView.findViewById(R.id.linear_sharepage);//页面
        // Only use of point, num and num2: with point "5", num "1" and num2 "3" the label reads
        // 分享得5积分（1/3次).
        text_jifen.setText("分享得"+point+"积分（"+num+"/"+num2+"次)");
        ll_up =  dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView); //将布局设置给Dialog
        dialog.setCanceledOnTouchOutside(true); //点击外部可取消
        dialog.setCancelable(true);   //可用Back键取消
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取Dialog窗体参数
            lp.gravity = Gravity.BOTTOM; //设置Dialog从窗体底部弹出
            // Full display width in pixels, so the bottom sheet spans the screen.
            lp.width = getScreenPixelsWidth(context);  //设置窗体宽度
        }
        // Hiding the entry for an empty list also means its click handler, which reads get(0),
        // only runs when there is at least one page.
        if(pageBeanList.size()==0){
            linear_sharepage.setVisibility(View.GONE);
        }else{
            linear_sharepage.setVisibility(View.VISIBLE);
        }
        dialog.show();//显示对话框

        // Both animations start right after show(); startAnim moves every child to its hidden
        // start state in this same main-thread call, before the dialog's first frame is drawn.
        startAnimLayout();//执行Layout动画
        startAnim();//执行子条目动画
        //微信好友
        wechat.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(imgurl)){
                ShareUtils.showShare(Wechat.NAME,context,title,content,url,imgurl);
            }else{
                ShareUtils.showShare(Wechat.NAME,context,title,content,url);
            }
            dialog.dismiss();
        });
        //微信朋友圈
        wechat_friend.setOnClickListener(view -> {
            if(!TextUtils.isEmpty(imgurl)){
                ShareUtils.showShare(WechatMoments.NAME,context,title,content,url,imgurl);
            }else{
                ShareUtils.showShare(WechatMoments.NAME,context,title,content,url);
            }
            dialog.dismiss();
        });
        //页面
        linear_sharepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ExcellentDialogActivity.class);
                // Clear then addAll, so the static list holds exactly this dialog's pages with
                // nothing left over from an earlier share; the list goes through this shared
                // field, not through the intent.
                Constant.pageBeanList.clear();
                Constant.pageBeanList.addAll(pageBeanList);
                intent.putExtra("url",url);
                intent.putExtra("pageurl",pageBeanList.get(0).getUrl());
                context.startActivity(intent);
                // 0, 0 turns off the enter and exit transition for the new activity.
                context.overridePendingTransition(0, 0);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(view -> dialog.dismiss());
    }


    /**
     * 获取屏幕宽度(px)
     */
    private int getScreenPixelsWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 整体布局向上平移动画
     */
    private void startAnimLayout() {
        // Keyframes 1 → 0 → 1 make the offset (1 - percent) * 20 go 0 → 20 px → 0, so the sheet
        // dips and comes back. OvershootInterpolator can push percent past 1 near the end, which
        // gives a brief negative (upward) offset before it settles.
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
            // 600 px down with alpha 0 matches percent = 1, the value each animator below starts
            // from.
            childItem.setTranslationY(600);
            childItem.setAlpha(0);
        }

        long startDelay = 0;
        // 循环把子条目做动画
        for (int i = 0; i < childCount; i++) {
            final View childItem = popListView.getChildAt(i);

            // percent runs from 1 to 0, so the offset goes from 600 px to 0 and alpha from 0 to 1.
            // The overshoot briefly takes percent below 0, and items rise slightly above their
            // rest position.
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
            // Each item starts 100 ms after the one before: with 3 children they start at 0, 100
            // and 200 ms, and the last one ends at 700 ms.
            startDelay += 100;
        }
    }
}
