/*
 * Binds one points-history row: time, points amount and a text label for the channel.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.PointListDetailBean;
import com.tz.tiziread.R;
import com.tz.tiziread.app.Constants;

import java.util.List;

public class Recycler_PointList_Adapter extends BaseQuickAdapter<PointListDetailBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_PointList_Adapter(int layoutResId, List<PointListDetailBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointListDetailBean.DataBean.ListBean item) {

        helper.setText(R.id.text_time, item.getCreateTime());
        helper.setText(R.id.text_point, item.getIntegralNum());
        // Constants.PointType turns the channel value into the label text shown.
        helper.setText(R.id.text_pointtype, Constants.PointType(item.getChannel()));
    }
}
