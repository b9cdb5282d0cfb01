/*
 * A dialog fragment that shows a shipment's place, courier name, courier number and phone number,
 * all passed in as arguments through newInstance. onCreateView reads each argument and writes
 * "暂无信息" when the place, name or number is missing. onStart then sizes the window to 90% of the
 * screen width and 60% of its height. Outside touches are turned off, so only the close image
 * dismisses it.
 */
package com.tz.tiziread.View;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.tiziread.R;

public class WuLiuDialog_DialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_courier, container, false);
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        TextView text_place = view.findViewById(R.id.text_place);
        TextView text_couriername = view.findViewById(R.id.text_couriername);
        TextView text_couriernum = view.findViewById(R.id.text_couriernum);
        TextView text_phonenum = view.findViewById(R.id.text_phonenum);
        ImageView img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> {
            dismiss();
        });
        if (getArguments().getString("couriername") != null) {
            text_couriername.setText(getArguments().getString("couriername"));
        } else {
            text_couriername.setText("暂无信息");
        }
        if (getArguments().getString("couriernum") != null) {
            text_couriernum.setText(getArguments().getString("couriernum"));
        } else {
            text_couriernum.setText("暂无信息");
        }
        // Unlike the other fields, the phone number gets no placeholder; a null value leaves the
        // text empty.
        text_phonenum.setText(getArguments().getString("phonenum"));
        if (getArguments().getString("place") != null) {
            String place = getArguments().getString("place");
            // The place is split on "//" and the pieces are joined with no separator. With more
            // than three pieces only the first four are kept, e.g. "A//B//C//D//E" becomes "ABCD",
            // while "A//B" becomes "AB".
            String[] englisf = place.split("//");


            if (englisf.length > 3) {
                text_place.setText(englisf[0] + englisf[1] + englisf[2] + englisf[3]);
            } else {
                //直接拼接
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < englisf.length; i++) {
                    stringBuffer.append(englisf[i]);
                }
                text_place.setText(stringBuffer.toString());
            }
        } else {
            text_place.setText("暂无信息");
        }
        return view;
    }


    public static WuLiuDialog_DialogFragment newInstance(String place, String couriername, String couriernum, String phonenum) {

        Bundle args = new Bundle();
        // The values are Strings stored with putSerializable, which is why getString can read them
        // back in onCreateView.
        args.putSerializable("place", place);
        args.putSerializable("couriername", couriername);
        args.putSerializable("couriernum", couriernum);
        args.putSerializable("phonenum", phonenum);
        WuLiuDialog_DialogFragment fragment = new WuLiuDialog_DialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // For example, a 1080 x 1920 display gives a 972 x 1152 pixel window.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), (int) (dm.heightPixels * 0.6));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
