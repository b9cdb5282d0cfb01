/*
 * Binds one note left on a course chapter: note text, time, course name, author, a chapter line
 * and a cover image. Taps on the book block are forwarded as child clicks to the adapter's
 * listener.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_MyAssessListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 精品课我的心得适配器
 */
public class Recycler_MyExcellentCourseXinde_Adapter extends BaseQuickAdapter<Excellent_MyAssessListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_MyExcellentCourseXinde_Adapter(int layoutResId, List<Excellent_MyAssessListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_MyAssessListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_content, item.getContent());
        helper.setText(R.id.text_time, item.getCreate_time());
        helper.setText(R.id.text_bookname, item.getNAME());
        helper.setText(R.id.text_boookatuor, item.getAuthor());
        // The chapter number and chapter name are joined with "节 ". Example: chapter 3 named
        // "Intro" gives "3节 Intro".
        helper.setText(R.id.text_chapter, item.getChapter() + "节 " + item.getChapter_name());
        ImageView imageView = helper.getView(R.id.img_book);
        // The cover URL is used as given, with no base prefix, and 15 is passed through to
        // GlideUtils.
        GlideUtils.load(mContext, item.getCover_image_url(), imageView, 15);

        helper.addOnClickListener(R.id.linear_book);
    }
}
