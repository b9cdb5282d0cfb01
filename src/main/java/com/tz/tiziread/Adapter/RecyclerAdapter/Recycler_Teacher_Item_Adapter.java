/*
 * Binds a single course cell in the teacher grid, showing only the course name and cover. Its list
 * is supplied by Recycler_TeacherList_Adapter for each teacher row.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.TeacherBookListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 书籍列表数据展示
 */
public class Recycler_Teacher_Item_Adapter extends BaseQuickAdapter<TeacherBookListBean.DataBean.ListBean.CourseListBean, BaseViewHolder> {


    public Recycler_Teacher_Item_Adapter(int layoutResId, @Nullable List<TeacherBookListBean.DataBean.ListBean.CourseListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherBookListBean.DataBean.ListBean.CourseListBean item) {
        helper.setText(R.id.text_title, item.getCourse_name());

        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix plus the course's image path, loaded
        // with the argument 15.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/" + item.getImage_rul(), img_book, 15);
    }


}
