/*
 * A confirmation dialog that tapping outside does not close. Cancel dismisses it, and confirm
 * disables itself and sends a deleteData request for the stored user id through RetrofitUtils. On
 * success it dismisses itself if still attached, then calls onComplete on the hosting activity,
 * which must implement DialogListener. On error it logs, re-enables the button and shows a toast
 * asking the user to retry later.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.app.Constants;

public class ZhuXiaoDialog_DialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBare(inflater, R.layout.dialog_zhuxiao, container);
        getDialog().setCanceledOnTouchOutside(false);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            // Disabling the button blocks repeat requests while one is in flight.
            v.setEnabled(false);
            // Context and listener are taken before the call, so the callbacks do not need the
            // fragment to still be attached.
            Context context = requireActivity();
            // The cast throws ClassCastException if the host activity does not implement
            // DialogListener.
            DialogListener listener = (DialogListener) requireActivity();
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").deleteData(SPUtils.getData(context, Constants.USERID)), new Callback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // isAdded keeps dismiss from running once the fragment has left its activity;
                    // the listener is still called either way.
                    if (isAdded()) {
                        dismiss();
                    }
                    listener.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                    v.setEnabled(true);
                    ToastUtil.show(context, "注销失败，请稍后重试");
                }
            });
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth(0.8);
    }

    public interface DialogListener {
        void onComplete();
    }
}
