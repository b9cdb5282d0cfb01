/*
 * Renders one page inside DialogActivity: an image loaded from the page data, a QR code for the
 * given url, and a line naming the user. The position argument indexes two shared static arrays in
 * Constant. pageBeanList supplies this page's data in onCreate. viewList receives the page's
 * content view, and onDestroyView clears that slot again. A long press on the content view asks
 * the activity to show its save dialog.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tz.tiziread.Bean.PoastPageBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.DialogActivity;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.zxing.EncodingHandler;
import com.tz.tiziread.app.Constants;

public class DialogItemFragment extends Fragment {
    private static final String ARG_POSITION = "position";
    private static final String ARG_URL = "url";
    private DialogActivity dialogActivity;
    private PoastPageBean.DataBean dataBean;
    private LinearLayout allcontent;
    private int position;
    private String url;


    /**
     * onCreate reads these arguments without checking for them, so the fragment has to be built
     * through this method.
     */
    public static DialogItemFragment newInstance(int position, String url) {
        DialogItemFragment fragment = new DialogItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        url = getArguments().getString(ARG_URL);
        // position must be a valid index into Constant.pageBeanList when this runs.
        dataBean = Constant.pageBeanList.get(position);
    }

    private Resources resources = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be DialogActivity, because the cast is unchecked and the activity handles
        // the long press.
        dialogActivity = (DialogActivity) getContext();
        resources = getResources();
        View rootView = inflater.inflate(R.layout.fragment_dialog_item, container, false);
        return createView(rootView);
    }


    private View createView(View rootView) {
        if (resources == null) {
            resources = getResources();
        }
        ImageView iv = rootView.findViewById(R.id.img);
        allcontent = rootView.findViewById(R.id.allcontent);
        Glide.with(allcontent).load("https://reading-media.example/" + dataBean.getUrl())
                .into(iv);

        ImageView img_erweima = rootView.findViewById(R.id.img_erweima);
        Bitmap logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_launcher, new BitmapFactory.Options());
        // Encodes url as a 500 by 500 QR bitmap with the launcher icon as its logo; if
        // createQRCode returns null, the view keeps its default background.
        Bitmap erweima = EncodingHandler.createQRCode(url, 500, 500, logoBitmap);
        if (erweima != null) {
            img_erweima.setBackground(new BitmapDrawable(erweima));
        }
        allcontent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dialogActivity.showSaveDialog(v);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Publishes this page's content view in the shared array at its position; onDestroyView
        // removes it.
        Constant.viewList[position] = allcontent;

        TextView name = rootView.findViewById(R.id.name);
        String phone = SPUtils.getData(dialogActivity, Constants.Phone);
        // A stored nickname is used if there is one. Otherwise the phone is masked by keeping its
        // first three characters and everything from the eighth on, so 12345678901 becomes
        // 123****8901.
        if (!TextUtils.isEmpty(SPUtils.getData(dialogActivity,Constants.NICKNAME))) {
            name.setText("我是" + SPUtils.getData(dialogActivity,Constants.NICKNAME));
        } else {
            int phoneLength = phone.length();
            String oldphone = phone.substring(0, 3) + "****" + phone.substring(7, phoneLength);
            name.setText("我是" + oldphone);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the slot only if it still holds this fragment's view, so a newer view written
        // there for the same position is kept.
        if (Constant.viewList[position] == allcontent) {
            Constant.viewList[position] = null;
        }
        allcontent = null;
    }


}
