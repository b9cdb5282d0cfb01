/*
 * Shows one image, whose URL comes from the fragment arguments under IMG_URL, in a zoomable
 * PhotoView. Tapping the photo finishes the host activity, and a long press saves the view through
 * ViewUtils.saveView with a toast reporting the result. On API 23 and above the save runs only if
 * write-storage permission is already granted; otherwise permission is requested with code 101 and
 * nothing is saved on that press.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.ViewUtils;

public class BigImageFragment extends BaseFragment {
    @BindView(R.id.pv_pic)
    PhotoView pvPic;
    /**
     * Argument key for the image URL; initData reads it from getArguments(), so the fragment must
     * be created with an arguments bundle holding this key.
     */
    public static final String IMG_URL="imgUrl";
    @Override
    protected void initData() {
        super.initData();
        String imgUrl=getArguments().getString(IMG_URL);
        GlideUtils.load(mActivity,imgUrl,pvPic);
        // Tapping closes the whole activity, not just this fragment.
        pvPic.setOnPhotoTapListener((photoView, v, v1) -> mActivity.finish());
        pvPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Runtime permission checks apply only from API 23.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (String s : mPermissionList) {
                        int result = requireActivity().checkSelfPermission(s);
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            // When permission is missing, the request is made and the method
                            // returns at once, so a save needs a later long press.
                            requireActivity().requestPermissions(mPermissionList, 101);
                            return false;
                        } else {
                            try {
                                // Saves the PhotoView under a fixed file name; if
                                // ViewUtils.saveView throws, the failure toast is shown instead of
                                // the success toast.
                                ViewUtils.saveView(requireActivity(), pvPic, "tzread_mind.png");
                                ToastUtil.show(requireActivity(), "图片已保存");
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                    ToastUtil.show(requireActivity(), "图片保存失败");
                                } catch (Exception z) {
                                    LogUtils.d(z.getMessage().toString());
                                    z.printStackTrace();
                                }
                            }

                        }
                    }
                } else {
                    try {
                        ViewUtils.saveView(requireActivity(), pvPic, "tzread_mind.png");
                        ToastUtil.show(requireActivity(), "图片已保存");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(requireActivity(), "图片保存失败");
                    }
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }


    @Override
    protected int setLayoutId() {
        // The layout must contain the pv_pic view that the binding looks up.
        return R.layout.fragment_bigimg;
    }
}
