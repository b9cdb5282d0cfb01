/*
 * Shows a borderless dialog with a text field for entering a code. Confirm passes the trimmed,
 * non-empty text to the DialogListener, hides the keyboard and clears the field, but leaves the
 * dialog open. Empty input shows a toast instead. The close icon hides the keyboard and dismisses.
 * Taps outside do nothing, and onStart sizes the window to 90% by 30% of the screen.
 */
package com.tz.tiziread.View;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tz.tiziread.R;
import com.tz.tiziread.Utils.ToastUtil;

public class JiHuoDialog_DialogFragment extends BaseDialogFragment {


    /**
     * This must be set through setListener before confirm is tapped, because the click handler
     * calls it directly.
     */
    private DialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去除系统Dialog的自带边框
        View inflate = inflater.inflate(R.layout.dialog_jihuocode, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // 处于显示状态下，点击外侧不会消失
        getDialog().setCanceledOnTouchOutside(false);
        Button btn = inflate.findViewById(R.id.btn_do);
        ImageView close = inflate.findViewById(R.id.img_close);
        EditText code = inflate.findViewById(R.id.edt_code);

        // Fetched once and captured by both click handlers, so each can hide the keyboard tied to
        // the code field's window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        btn.setOnClickListener((view)->{
            // Whitespace-only input trims to "" and counts as empty.
            if (!TextUtils.isEmpty(code.getText().toString().trim())){
                listener.onComplete(code.getText().toString().trim());
                imm.hideSoftInputFromWindow(code.getWindowToken(), 0);
                // The dialog stays open after a submit, so the caller decides when to dismiss it.
                code.setText(null);
            }else {
                ToastUtil.show(getActivity().getApplication(), "请输入激活码");
            }
        });
        close.setOnClickListener((view)->{
            imm.hideSoftInputFromWindow(code.getWindowToken(), 0);
            dismiss();
        });
        return inflate;
    }

    public interface DialogListener{
        void onComplete(String code);
    }

    public void setListener(DialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080x1920 screen gives a 972x576 window.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.3));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
