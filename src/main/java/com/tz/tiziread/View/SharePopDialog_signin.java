/*
 * Shows a centered sign-in result dialog with the number of days and the points earned, both given
 * to the constructor as ints. showDialog builds and shows a new dialog on each call, and dismiss
 * closes the one from the latest call, so dismiss only works once showDialog has run.
 */
package com.tz.tiziread.View;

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
import android.widget.TextView;

import com.tz.tiziread.R;

/**
 * 签到弹窗
 */
public class SharePopDialog_signin {

    private Dialog dialog;
    private View dialogView;
    private int days, point;

    public SharePopDialog_signin(int days, int point) {
        this.days = days;
        this.point = point;
    }

    /**
     * 对话框
     */
    public void showDialog(final Activity activity) {
        // 自定义Dialog布局设置到Window
        dialog = new Dialog(activity, R.style.Theme_Design_BottomSheetDialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_signin, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Full screen width; height is left to the theme and layout.
            params.width = getScreenPixelsWidth(activity);
        }
        TextView tvdays = dialogView.findViewById(R.id.days);
        TextView tvpoint = dialogView.findViewById(R.id.point);
        tvdays.setText(String.valueOf(days));
        // Points get a plus sign in front, so point 5 shows "+5", while days is shown as a plain
        // number.
        tvpoint.setText("+" + point);
        dialog.show();

    }

    private int getScreenPixelsWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
