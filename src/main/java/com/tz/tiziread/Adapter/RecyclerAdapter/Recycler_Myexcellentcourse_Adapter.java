/*
 * Binds a series row that holds its own nested list. It shows the series name, reports taps on the
 * look text as child clicks, and fills an inner RecyclerView with the series' courses through
 * Recycler_Myexcellent_course_Adapter. A tap on an inner course opens ExcellentPlayActivity with
 * that course's uuid, unless AppUtils reports a fast repeated click.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.MyExcellentCourse;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentPlayActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.app.Constants;

import java.util.List;

/**
 * 我的精品课课程列表adapter
 */
public class Recycler_Myexcellentcourse_Adapter extends BaseQuickAdapter<MyExcellentCourse.DataBean.ListBean, BaseViewHolder> {

    public Recycler_Myexcellentcourse_Adapter(int layoutResId, List<MyExcellentCourse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExcellentCourse.DataBean.ListBean item) {
        helper.setText(R.id.text_name, item.getSeriesList().getSeries_name());
        helper.addOnClickListener(R.id.text_look);
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A new inner adapter and layout manager are built on every bind, so a recycled row drops
        // the previous series' courses.
        Recycler_Myexcellent_course_Adapter adapter = new Recycler_Myexcellent_course_Adapter(R.layout.item_myexcellent_course, item.getCourseLists());

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty branch ignores the tap when isFastClick returns true.
                if (AppUtils.isFastClick()) {
                } else {
                    Intent intent = new Intent(mContext, ExcellentPlayActivity.class);
                    // position indexes item.getCourseLists(), the same list given to the inner
                    // adapter, so it picks the tapped course. The "" + turns the uuid into a
                    // String extra.
                    intent.putExtra(Constants.UUID, "" + item.getCourseLists().get(position).getCourse_uuid());

                    mContext.startActivity(intent);
                }
            }
        });
        adapter.openLoadAnimation(1);
        recycler.setAdapter(adapter);

    }
}
