/*
 * Binds course history entries into list rows: title, summary, update time, author, the last
 * chapter reached, the cover and a format icon. All text comes from the item when convert runs,
 * and the adapter keeps no state.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseHistory_Bean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_ExcellentHistoryList_Adapter extends BaseQuickAdapter<Excellent_CourseHistory_Bean.DataBean.ListBean, BaseViewHolder> {
    public Recycler_ExcellentHistoryList_Adapter(int layoutResId, List<Excellent_CourseHistory_Bean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_CourseHistory_Bean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, AppUtils.StrIsEmpty(item.getNAME()));
        helper.setText(R.id.text_content, AppUtils.StrIsEmpty(item.getContent()));
        helper.setText(R.id.text_time, AppUtils.StrIsEmpty(item.getUpdate_time()));
        helper.setText(R.id.text_actor, AppUtils.StrIsEmpty(item.getAuthor()));
        // The resume line joins a fixed prefix, the chapter number and the chapter name. For
        // example, chapter 3 named Intro gives 上次看到 | 3节 Intro when StrIsEmpty hands both values
        // back unchanged.
        helper.setText(R.id.text_chaptername, "上次看到 | "+AppUtils.StrIsEmpty(item.getChapter())+"节 "+AppUtils.StrIsEmpty(item.getChapter_name()));
        ImageView bookImage = helper.getView(R.id.img_book);
        GlideUtils.load(mContext, item.getCover_image_url(), bookImage, 20);
        // Format 1 loads the media icon and every other format loads the video icon.
        if (item.getFormat()==1){
            GlideUtils.load(mContext, R.mipmap.icon_right_small_media, (ImageView) helper.getView(R.id.img_right_small));
        }else {
            GlideUtils.load(mContext, R.mipmap.icon_right_small_video, (ImageView) helper.getView(R.id.img_right_small));
        }
    }
}
