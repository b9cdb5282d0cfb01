/*
 * Binds each teacher to a row with a round avatar, a summary line and a nested three-column grid
 * of that teacher's courses. Every bind builds a new Recycler_Teacher_Item_Adapter over the
 * teacher's course list and attaches it to the row's inner RecyclerView. Tapping a course opens
 * PlayActivity for that course. Tapping the teacher area is reported to the host through the
 * item-child click callback.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.TeacherBookListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.app.Constants;

import java.util.List;

public class Recycler_TeacherList_Adapter extends BaseQuickAdapter<TeacherBookListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_TeacherList_Adapter(int layoutResId, @Nullable List<TeacherBookListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBookListBean.DataBean.ListBean item) {

        helper.setText(R.id.text_teacher_name, item.getName());
        // The summary joins the course count and the viewer count into one line. For a course
        // count of 12 it begins "共12本", meaning 12 books in total, and it ends with the
        // intChange2Str2 result followed by "人观看".
        helper.setText(R.id.text_teacher_recommend, "共" + item.getCourseNum() + "本    " +
                AppUtils.intChange2Str2(item.getViewCount(),item.getDefinedCount()) + "人观看");
        ImageView img_head = helper.getView(R.id.img_head);
        GlideUtils.loadRound(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImg_url(), img_head);

        // Clicks on this area go to the host's item-child click listener, and this adapter does
        // not open the teacher detail itself.
        helper.addOnClickListener(R.id.linear_goteacherdetail);
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A new inner adapter and layout manager are created on every bind. This keeps a reused
        // row from showing the previous teacher's courses.
        Recycler_Teacher_Item_Adapter teacherList_adapter = new Recycler_Teacher_Item_Adapter(R.layout.item_costom_recycler, item.getCourseList());
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);

        teacherList_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When AppUtils.isFastClick reports true, the tap is dropped, so that a rapid
                // second tap does not launch the screen again.
                if (AppUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, PlayActivity.class);
                // The position is an index into the same course list the inner adapter was built
                // from. The item captured from the outer bind decides which teacher's course uuid
                // is sent under Constants.UUID.
                intent.putExtra(Constants.UUID, item.getCourseList().get(position).getCourse_uuid());
                mContext.startActivity(intent);
            }
        });
        teacherList_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(teacherList_adapter);

    }
}
