package com.tz.tiziread.View;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tz.tiziread.R;

public class CutSuccess818Dialog_DialogFragment extends BaseDialogFragment {

    public static CutSuccess818Dialog_DialogFragment newInstance(String money, int type) {
        CutSuccess818Dialog_DialogFragment fragment = new CutSuccess818Dialog_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cut_success_818, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        String money = getArguments().getString("money");
        TextView msg = view.findViewById(R.id.text_dialog_msg);
        msg.setText(getArguments().getInt("type") == 1 ? "成功帮好友砍掉" + money : money);
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            DialogListener listener = (DialogListener) requireActivity();
            dismiss();
            listener.onComplete();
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
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface DialogListener {
        void onComplete();
    }
}
