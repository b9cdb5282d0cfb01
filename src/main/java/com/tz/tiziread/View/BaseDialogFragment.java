package com.tz.tiziread.View;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    /** Inflates the dialog's layout on a clear window without a title. */
    protected View inflateBare(LayoutInflater inflater, int layout, ViewGroup container) {
        View view = inflater.inflate(layout, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /** Makes the shown dialog the given share of the screen's width, as high as its content. */
    protected void fitWidth(double share) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * share), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
