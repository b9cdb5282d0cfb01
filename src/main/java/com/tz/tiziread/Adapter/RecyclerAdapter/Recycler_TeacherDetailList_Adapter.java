/*
 * Binds a teacher's course list to rows with title, content, formatted listing time, view count
 * and cover. It follows the same field mapping as the search list adapter but works on the
 * teacher-detail course type.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.TeacherIdListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_TeacherDetailList_Adapter extends BaseQuickAdapter<TeacherIdListBean.DataBean.CourseListBean, BaseViewHolder> {


    public Recycler_TeacherDetailList_Adapter(int layoutResId, @Nullable List<TeacherIdListBean.DataBean.CourseListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIdListBean.DataBean.CourseListBean item) {

        helper.setText(R.id.text_title, item.getCourseName());
        helper.setText(R.id.text_content, item.getContent());
        // The ground time goes through DateUtils.strToDate before display.
        helper.setText(R.id.text_time, DateUtils.strToDate(item.getGroundTime()));
        // The view count text comes from AppUtils.intChange2Str using the view and defined counts.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str(item.getViewCount(),item.getDefinedCount()));
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix plus the item's image path.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageRul(),img_book,15);
    }
}
