/*
 * Shows each error-feedback option as a single text row holding only its name, with no click
 * handling of its own; the caller supplies the row layout through the constructor.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.ErrorFeedBackList;
import com.tz.tiziread.R;

import java.util.List;

public class Recycler_help_Adapter extends BaseQuickAdapter<ErrorFeedBackList.DataBean.ErrorFeedbacksBean, BaseViewHolder> {


    public Recycler_help_Adapter(int layoutResId, List<ErrorFeedBackList.DataBean.ErrorFeedbacksBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorFeedBackList.DataBean.ErrorFeedbacksBean item) {

        helper.setText(R.id.text_content, item.getErrorFeedbackName());
    }
}
