/*
 * Binds one member record per list row, showing a display name that falls back to the phone
 * number, the phone number, and a round avatar. It also builds three comma-joined summaries from
 * the record's course, type and video lists, each showing "暂无" (none) when its list is empty. Taps
 * on the detail link are only registered with the base adapter, so the screen that owns the
 * adapter handles them through its item-child-click listener.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.VipDataListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_VipData_Adapter extends BaseQuickAdapter<VipDataListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_VipData_Adapter(int layoutResId, List<VipDataListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipDataListBean.DataBean.ListBean item) {

        // TextUtils.isEmpty treats both null and "" as empty, so a member without a nickname is
        // labelled by phone number instead.
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.text_name, item.getNickname());
        } else {
            helper.setText(R.id.text_name, item.getPhone());
        }

        helper.setText(R.id.text_phone, item.getPhone());
        // This only marks the child view as clickable; the action is whatever item-child-click
        // listener the owner sets on the adapter.
        helper.addOnClickListener(R.id.text_lookdetail);

        ImageView img_head = helper.getView(R.id.img_head);

        //图片
        GlideUtils.loadRound(mContext, item.getUser_img(), img_head);
        //用户最新购买的一期有声书 名字

        if (item.getCourseList().size() > 0) {

            // Course names are joined in list order into one string for text_newest_book.
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < item.getCourseList().size(); i++) {
                // The last name gets no trailing separator, so courses A, B and C render as
                // "A,B,C", and a single course renders as just its name.
                if (i == item.getCourseList().size() - 1) {
                    buffer.append(item.getCourseList().get(i).getCourse_name());
                } else {
                    buffer.append(item.getCourseList().get(i).getCourse_name() + ",");
                }

            }
            helper.setText(R.id.text_newest_book, buffer.toString());
        } else {
            // The placeholder is set explicitly so a recycled row never keeps the previous
            // member's text.
            helper.setText(R.id.text_newest_book, "暂无");
        }

        //偏好的类型
        if (item.getTypList().size() > 0) {

            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < item.getTypList().size(); i++) {
                if (i == item.getTypList().size() - 1) {
                    buffer.append(item.getTypList().get(i).getType_name());
                } else {
                    buffer.append(item.getTypList().get(i).getType_name() + ",");
                }
            }
            helper.setText(R.id.text_most_type, buffer.toString());
        } else {
            helper.setText(R.id.text_most_type, "暂无");
        }


        // The video list is joined by the same rule as the two lists above, using each entry's
        // course name, and written to text_mostbook.
        if (item.getVideoList().size() > 0) {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < item.getVideoList().size(); i++) {
                if (i == item.getVideoList().size() - 1) {
                    buffer.append(item.getVideoList().get(i).getCourse_name());
                } else {
                    buffer.append(item.getVideoList().get(i).getCourse_name() + ",");
                }
            }
            helper.setText(R.id.text_mostbook, buffer.toString());
        } else {
            helper.setText(R.id.text_mostbook, "暂无");
        }
    }
}
