/*
 * Everything is set up in the constructor, with requestWindowFeature called before setContentView
 * as Dialog requires. The save handler passes target to ViewUtils.saveView under one fixed file
 * name and reports the result with a toast.
 */
package com.tz.tiziread.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.tz.tiziread.R;

import java.io.IOException;

/** A centred prompt (layoutId) that saves the picture of target to the gallery: text_sure saves, text_cancel closes. */
public class CenterDialog extends Dialog {

    public CenterDialog(Context context, int layoutId, View target) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        // Without a text_sure view in the layout, the whole content view becomes the save button.
        View save = content.findViewById(R.id.text_sure);
        (save != null ? save : content).setOnClickListener(v -> {
            // Dismisses first, so the dialog closes whether saving succeeds or throws.
            dismiss();
            try {
                ViewUtils.saveView(context, target, "tzread_share.png");
                ToastUtil.show(context, "保存成功");
            } catch (IOException e) {
                LogUtils.e(e);
                ToastUtil.show(context, "保存失败");
            }
        });
        View cancel = content.findViewById(R.id.text_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
    }
}
