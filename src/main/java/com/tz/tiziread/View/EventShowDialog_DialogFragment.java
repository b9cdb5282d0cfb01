/*
 * Shows a popup built from the fragment arguments: an image loaded from "imageUrl", a close icon,
 * and a tap target that opens another screen. Create it through newInstance so that getArguments()
 * is populated; onCreateView and the image click handler both read from it. A tap on the image
 * chooses a destination from "type" and passes "id", then dismisses. onStart sizes the window to a
 * share of the screen.
 */
package com.tz.tiziread.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.WebActivity;
import com.tz.tiziread.Ui.Activity.Live.LiveDetailActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.app.Constants;

public class EventShowDialog_DialogFragment extends BaseDialogFragment {

    public EventShowDialog_DialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去除系统Dialog的自带边框
        View inflate = inflater.inflate(R.layout.dialog_eventshow, container, false);
        // A ColorDrawable of 0 is fully transparent, so it replaces the default window background
        // and only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature has to run before the window's content is set, which is why it is called
        // here rather than after the dialog is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // 处于显示状态下，点击外侧会消失
        getDialog().setCanceledOnTouchOutside(true);
        ImageView image = inflate.findViewById(R.id.img_post);
        ImageView close = inflate.findViewById(R.id.img_close);
        // With no URL the image view keeps whatever the layout gives it.
        if (getArguments().getString("imageUrl")!=null) {
            GlideUtils.load(getActivity(),getArguments().getString("imageUrl"),image,15);
        }
        image.setOnClickListener((view)->{
            String id = getArguments().getString("id");
            String type = getArguments().getString("type");
            String title = getArguments().getString("title");
            // An empty or missing id skips navigation, but the dialog is still dismissed below.
            if (!TextUtils.isEmpty(id)){
                Intent intent = new Intent();
                // Routing: "4" opens the live detail screen with extra "ID"; "2" opens the player
                // with the id under Constants.UUID; "3" goes through the ExcellentDetailActivity
                // helper; "0" and "1" open the web screen. Any other value opens nothing.
                switch (type){
                    case "4":
                        intent.setClass(requireActivity(), LiveDetailActivity.class);
                        intent.putExtra("ID",id);
                        startActivity(intent);
                        break;
                    case "2":
                        intent.setClass(requireActivity(), PlayActivity.class);
                        intent.putExtra(Constants.UUID,id);
                        startActivity(intent);
                        break;
                    case "3":
                        ExcellentDetailActivity.startExcellentDetail(requireActivity(),id);
                        break;
                    case "0":
                    case "1":
                        intent.setClass(requireActivity(), WebActivity.class);
                        // In this branch the id field carries the page URL, and title becomes the
                        // page title.
                        intent.putExtra("url",id);
                        intent.putExtra("title",title);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
            // Runs after every tap on the image, whether or not a screen was started.
            dismiss();
        });
        close.setOnClickListener((view)->{
            dismiss();
        });
        return inflate;
    }

    /**
     * Values are stored with putSerializable but read with getString; this works because String is
     * Serializable and the Bundle hands back the same String object.
     */
    public static EventShowDialog_DialogFragment newInstance(String eventId, String imageUrl, String type, String title){
        Bundle args = new Bundle();
        args.putSerializable("id", eventId);
        args.putSerializable("imageUrl", imageUrl);
        args.putSerializable("type", type);
        args.putSerializable("title", title);
        EventShowDialog_DialogFragment dialogFragment = new EventShowDialog_DialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is skipped when there is no dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The cast truncates. For example, a 1080x1920 screen gives 864x1344.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.heightPixels * 0.7));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
