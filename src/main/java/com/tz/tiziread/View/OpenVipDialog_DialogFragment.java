/*
 * A bare dialog with two buttons: cancel only closes it, while confirm opens VipActivity from the
 * hosting activity and then closes. Once started, it passes 0.8 to the base class's fitWidth.
 */
package com.tz.tiziread.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;

public class OpenVipDialog_DialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBare(inflater, R.layout.dialog_open_vip, container);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            // The activity is started before dismiss, while the fragment is still attached to its
            // host.
            startActivity(new Intent(requireActivity(), VipActivity.class));
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth(0.8);
    }
}
