/*
 * Shows a bare dialog from its layout that closes when the user taps outside it, and passes 0.7 to
 * the base class's fitWidth once started.
 */
package com.tz.tiziread.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tz.tiziread.R;

public class LiveYuyueSuccessDialog_DialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBare(inflater, R.layout.dialog_live_yuyue_success, container);
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth(0.7);
    }
}
