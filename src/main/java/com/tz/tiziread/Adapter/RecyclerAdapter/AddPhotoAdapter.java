/*
 * Lists picked Bitmaps as thumbnails in a grid or row, each row with a close icon that the hosting
 * screen handles through the adapter's child-click callback. The close icon's visibility depends
 * on whether the row is last in the data list.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class AddPhotoAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {


    public AddPhotoAdapter(int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {

        ImageView img = helper.getView(R.id.img_disscuss);
        ImageView close = helper.getView(R.id.img_close);
        // The listener is registered on every row, but only rows whose icon is visible can
        // actually be tapped.
        helper.addOnClickListener(R.id.img_close);
        // the last item has no close button
        if (helper.getLayoutPosition() == getData().size() - 1) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        // The in-memory Bitmap goes through GlideUtils, not a URL.
        GlideUtils.load(mContext, item, img);


    }
}
