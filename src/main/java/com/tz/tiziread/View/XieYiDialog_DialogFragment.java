/*
 * A consent dialog that shows clickable links to the service agreement and the privacy policy, and
 * makes the user tick a box before accepting. The host activity must implement DialogListener,
 * since onCreateView casts getActivity() to it. Cancelling calls onComplete and accepting calls
 * onComplete2, each followed by dismiss. The back key and outside touches are blocked, so these
 * two buttons are the only way out.
 */
package com.tz.tiziread.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.Xieyi2Activity;
import com.tz.tiziread.Utils.ToastUtil;

public class XieYiDialog_DialogFragment extends BaseDialogFragment {
    /**
     * Starts false for each new fragment, matching the unchecked icon set in onCreateView; only
     * taps on the check image toggle it.
     */
    boolean isCheck = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pop_xieyi, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            // Returning true consumes back key events, both down and up, so back never closes the
            // dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;//默认返回 false
            }
        });
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView btn_sure = view.findViewById(R.id.btn_sure);
        TextView text_msg = view.findViewById(R.id.text_msg);
        ImageView check = view.findViewById(R.id.check);

        // This throws ClassCastException if the hosting activity does not implement
        // DialogListener.
        DialogListener listener = (DialogListener) getActivity();
        check.setImageResource(R.mipmap.icon_xieyinocheck);
        SpannableStringBuilder builder = new SpannableStringBuilder("你可通过阅读完整版《梯子约读用户服务协议》和《梯子约读隐私政策》了解全部的条款内容。");
        TextClick textClick = new TextClick();
        // The offsets are character indices into the fixed sentence. 9 to 21 covers the first
        // bracketed title including its brackets, and 22 to 32 covers the second, skipping the "和"
        // at index 21. Editing the sentence means recounting both ranges.
        builder.setSpan(textClick, 9, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextClick2 textClick2 = new TextClick2();
        builder.setSpan(textClick2, 22, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6b01));
        // The color spans reuse the click ranges, so exactly the clickable text is highlighted.
        builder.setSpan(colorSpan, 9, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_ff6b01));
        builder.setSpan(colorSpan2, 22, 32, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //只有添加了这一句，点击事件才能生效
        text_msg.setMovementMethod(LinkMovementMethod.getInstance());
        text_msg.setText(builder);


        btn_cancel.setOnClickListener(v -> {
            listener.onComplete();
            dismiss();
        });

        btn_sure.setOnClickListener(v -> {
            // Accepting without ticking only shows a toast and leaves the dialog open.
            if (isCheck) {
                listener.onComplete2();
                dismiss();
            } else {
                ToastUtil.show(getActivity(), "请阅读并勾选下方协议");
            }

        });
        check.setOnClickListener(v -> {
            isCheck = !isCheck;
            if (isCheck) {
                check.setImageResource(R.mipmap.icon_xieyicheck);
            } else {
                check.setImageResource(R.mipmap.icon_xieyinocheck);
            }
        });
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080 x 1920 display gives a 972 x 1536 pixel window.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.8));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface DialogListener {
        void onComplete();

        void onComplete2();

    }

    /**
     * Opens Xieyi2Activity with TYPE "XIEYI" when the first title is tapped; TextClick2 does the
     * same with "YINSI" for the second title.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View view) {
            Intent settingIntent = new Intent();
            settingIntent.putExtra("TYPE", "XIEYI");
            settingIntent.setClass(getActivity(), Xieyi2Activity.class);
            getActivity().startActivity(settingIntent);
        }
    }

    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            //跳转到隐私协议
            Intent settingIntent = new Intent();
            settingIntent.putExtra("TYPE", "YINSI");
            settingIntent.setClass(getActivity(), Xieyi2Activity.class);
            getActivity().startActivity(settingIntent);

        }
    }
}
