/*
 * Shows a poster and a cover image, both loaded through GlideUtils from the paths passed to
 * newInstance. Cancel closes the dialog, and confirm saves the poster frame through
 * ViewUtils.saveView as tzread_readround.png, then shows a success or failure toast. Relative
 * paths get the media base prefixed, while http and https URLs pass through unchanged. Once
 * started, the dialog passes 0.85 to fitWidth.
 */
package com.tz.tiziread.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;

public class ReadRound_DialogFragment extends BaseDialogFragment {
    private static final String MEDIA = "https://media.example/";

    /**
     * The paths go into the arguments bundle, which the platform restores when it recreates the
     * fragment, rather than into fields.
     */
    public static ReadRound_DialogFragment newInstance(String coverUrl, String posterUrl) {
        ReadRound_DialogFragment fragment = new ReadRound_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coverUrl", coverUrl);
        bundle.putString("posterUrl", posterUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBare(inflater, R.layout.dialog_read_round, container);
        // The saved picture is the whole poster frame as it looks at the moment of the tap.
        View poster = view.findViewById(R.id.frame_dialog_poster);
        GlideUtils.load(requireActivity(), mediaUrl(getArguments().getString("posterUrl")), (ImageView) view.findViewById(R.id.img_dialog_poster));
        GlideUtils.load(requireActivity(), mediaUrl(getArguments().getString("coverUrl")), (ImageView) view.findViewById(R.id.img_dialog_cover));
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            // Any exception from saving is logged and turned into a failure toast rather than
            // thrown on.
            try {
                ViewUtils.saveView(requireActivity(), poster, "tzread_readround.png");
                ToastUtil.show(requireActivity(), "保存成功");
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
                ToastUtil.show(requireActivity(), "保存失败");
            }
        });
        return view;
    }

    private static String mediaUrl(String path) {
        // null stays null; "img/a.jpg" becomes MEDIA + "img/a.jpg"; anything starting with "http",
        // https included, is kept as is.
        return path == null || path.startsWith("http") ? path : MEDIA + path;
    }

    @Override
    public void onStart() {
        super.onStart();
        fitWidth(0.85);
    }
}
