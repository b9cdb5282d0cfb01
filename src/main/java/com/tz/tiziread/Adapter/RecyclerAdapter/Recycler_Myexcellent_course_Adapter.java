/*
 * Binds one course row inside a series: name, author, cover image, and a divider view hidden on
 * the last row. It serves as the inner list built by Recycler_Myexcellentcourse_Adapter for each
 * series.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.MyExcellentCourse;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 我的精品课课程列表adapter
 */
public class Recycler_Myexcellent_course_Adapter extends BaseQuickAdapter<MyExcellentCourse.DataBean.ListBean.CourseListsBean, BaseViewHolder> {

    public Recycler_Myexcellent_course_Adapter(int layoutResId, List<MyExcellentCourse.DataBean.ListBean.CourseListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExcellentCourse.DataBean.ListBean.CourseListsBean item) {

        helper.setText(R.id.text_title, item.getCourse_name());
        helper.setText(R.id.text_actor, item.getAurhor());
        // Compares the layout position with the data size minus one. Example: with 4 courses, only
        // position 3 hides the divider. INVISIBLE keeps the space, so row heights stay equal. Both
        // branches set visibility, because recycled rows keep their old state.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        ImageView img_pic = helper.getView(R.id.img_pic);
        GlideUtils.load(mContext, "https://oss-bucket.example/" + item.getImage_rul(), img_pic, 15);
    }
}
