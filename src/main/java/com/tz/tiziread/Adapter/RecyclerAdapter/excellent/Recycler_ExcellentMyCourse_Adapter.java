/*
 * Binds one course entry per list row: title, content and author go through AppUtils.StrIsEmpty
 * before being shown, the cover image is loaded through GlideUtils, and a small corner icon is
 * chosen by the entry's format.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_MyCourseBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_ExcellentMyCourse_Adapter extends BaseQuickAdapter<Excellent_MyCourseBean.DataBean.ListBean, BaseViewHolder> {
    public Recycler_ExcellentMyCourse_Adapter(int layoutResId, List<Excellent_MyCourseBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_MyCourseBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, AppUtils.StrIsEmpty(item.getNAME()));
        helper.setText(R.id.text_content, AppUtils.StrIsEmpty(item.getContent()));
        helper.setText(R.id.text_actor, AppUtils.StrIsEmpty(item.getAuthor()));
        ImageView bookImage = helper.getView(R.id.img_book);
        GlideUtils.load(mContext, item.getCover_image_url(), bookImage, 20);
        // Format 1 selects the media icon resource; every other value, including unexpected ones,
        // selects the video icon.
        if (item.getFormat() == 1) {
            GlideUtils.load(mContext, R.mipmap.icon_right_small_media, (ImageView) helper.getView(R.id.img_right_small));
        } else {
            GlideUtils.load(mContext, R.mipmap.icon_right_small_video, (ImageView) helper.getView(R.id.img_right_small));
        }
    }
}
