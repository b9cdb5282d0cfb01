/*
 * Renders one row per category, each showing the category name and up to four course slots taken
 * from the first four entries of that category's course list. Slot visibility is set from the list
 * size on every bind, and only visible slots are filled, so a slot hidden by a short list keeps
 * whatever a previous binding left in it. Slot 1 shows description, author and view text as well
 * as cover and title, while slots 2–4 show only cover and title. Clicks on all four slots and on
 * the "more" text go to the adapter's child-click callback, which must work out from the view id
 * which course was chosen.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.RecommendTypeListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;

import java.util.List;

public class Recycler_Category_Adapter extends BaseQuickAdapter<RecommendTypeListBean.DataBean, BaseViewHolder> {


    public Recycler_Category_Adapter(int layoutResId, List<RecommendTypeListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendTypeListBean.DataBean item) {
        //按分类加载数据

        LogUtils.d("" + item.getCourseList().size());
        // The list size drives both slot visibility and binding; entries beyond index 3 are never
        // shown.
        int size = item.getCourseList().size();
        //分类名称
        helper.setText(R.id.text_type, item.getTypeName());
        // With size 2, slots 1 and 2 are shown and slots 3 and 4 hidden, and only indices 0 and 1
        // are bound below.
        helper.setVisible(R.id.linear_book1, size > 0);
        helper.setVisible(R.id.linear_book2, size > 1);
        helper.setVisible(R.id.linear_book3, size > 2);
        helper.setVisible(R.id.linear_book4, size > 3);
        // Each guard matches the visibility test above it, so get(n) is only reached when index n
        // exists.
        if (size > 0) {
            //分类课程名
            ImageView img_book = helper.getView(R.id.img_book);
            GlideUtils.load(mContext, "https://media.example/" + item.getCourseList().get(0).getImageRul(), img_book, 15);
            helper.setText(R.id.text_title, item.getCourseList().get(0).getCourseName());
            //描述
            helper.setText(R.id.text_content, item.getCourseList().get(0).getContent());
            //作者
            helper.setText(R.id.text_actor, item.getCourseList().get(0).getAurhor());
            //浏览数
            helper.setText(R.id.text_watched, AppUtils.intChange2Str(item.getCourseList().get(0).getViewCount(), item.getCourseList().get(0).getDefinedCount()));

        }
        if (size > 1) {
            ImageView img_book2 = helper.getView(R.id.img_book2);
            GlideUtils.load(mContext, "https://media.example/" + item.getCourseList().get(1).getImageRul(), img_book2, 15);
            helper.setText(R.id.text_title2, item.getCourseList().get(1).getCourseName());

        }
        if (size > 2) {
            ImageView img_book3 = helper.getView(R.id.img_book3);
            GlideUtils.load(mContext, "https://media.example/" + item.getCourseList().get(2).getImageRul(), img_book3, 15);
            helper.setText(R.id.text_title3, item.getCourseList().get(2).getCourseName());

        }
        if (size > 3) {
            ImageView img_book4 = helper.getView(R.id.img_book4);
            GlideUtils.load(mContext, "https://media.example/" + item.getCourseList().get(3).getImageRul(), img_book4, 15);
            helper.setText(R.id.text_title4, item.getCourseList().get(3).getCourseName());
        }

            // Listeners are registered on all four slots whatever the size, but a hidden slot
            // cannot be tapped.
            helper.addOnClickListener(R.id.linear_book1);
            helper.addOnClickListener(R.id.linear_book2);
            helper.addOnClickListener(R.id.linear_book3);
            helper.addOnClickListener(R.id.linear_book4);
            helper.addOnClickListener(R.id.text_more);

    }

}
