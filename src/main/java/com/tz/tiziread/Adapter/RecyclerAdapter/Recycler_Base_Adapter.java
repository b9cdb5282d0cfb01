/*
 * Binds CourseBean rows with a title, description, a listing-time label, view text and cover
 * image. Unlike the other course adapters, it receives the view count as a string and converts it
 * to an int before passing it to AppUtils.intChange2Str.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.CourseBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_Base_Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    public Recycler_Base_Adapter(int layoutResId,List<CourseBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.text_title,item.getCourse_name());
        //描述
        helper.setText(R.id.text_content,item.getContent());
        //时间
        helper.setText(R.id.text_time, item.getGround_time()+"上架");
        //浏览数
        helper.setText(R.id.text_watched, AppUtils.intChange2Str(Integer.parseInt(item.getView_count()),item.getDefined_count()));
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover path is prefixed with the fixed media host before loading.
        GlideUtils.load(mContext,"https://media.example/"+item.getImage_rul(),img_book,15);
    }

}
