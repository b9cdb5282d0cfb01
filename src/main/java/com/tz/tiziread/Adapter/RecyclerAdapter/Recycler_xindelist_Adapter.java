/*
 * Fills each comment row with the comment text, the user's nickname and the creation time string,
 * exactly as the bean returns them, with no formatting or click handling.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.XindeListBean;
import com.tz.tiziread.R;

import java.util.List;

public class Recycler_xindelist_Adapter extends BaseQuickAdapter<XindeListBean.DataBean.CourseCommentsBean, BaseViewHolder> {
    public Recycler_xindelist_Adapter(int layoutResId, @Nullable List<XindeListBean.DataBean.CourseCommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XindeListBean.DataBean.CourseCommentsBean bean) {
        helper.setText(R.id.text_content, bean.getContent());
        helper.setText(R.id.text_name, bean.getUserNickname());
        helper.setText(R.id.text_time, bean.getCreateTime());
    }
}
