/*
 * A dialog fragment that shows a message from its arguments and reports the OK tap to its host
 * activity.
 */
package com.tz.tiziread.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        View view = inflateBare(inflater, R.layout.dialog_cut_success_818, container);
        // Back presses and outside taps do not close it; only the OK button does.
        setCancelable(false);
        String money = getArguments().getString("money");
        TextView msg = view.findViewById(R.id.text_dialog_msg);
        // Type 1 puts a fixed prefix before money; any other type shows money alone.
        msg.setText(getArguments().getInt("type") == 1 ? "成功帮好友砍掉" + money : money);
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            // The host activity must implement DialogListener, or this cast fails; it is fetched
            // before dismiss, while the fragment is still attached.
            DialogListener listener = (DialogListener) requireActivity();
            dismiss();
            listener.onComplete();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window is shown; 80% of a 1080 px screen gives 864
        // px.
        fitWidth(0.8);
    }

    public interface DialogListener {
        void onComplete();
    }
}
