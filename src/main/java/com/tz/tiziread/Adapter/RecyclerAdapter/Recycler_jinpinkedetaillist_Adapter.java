/*
 * Shows numbered course rows for a curated list's detail: a 1-based index taken from layout
 * position, the course name, the author or a blank, and either a free label or a yen price.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.ExcellentListDetailListBean;
import com.tz.tiziread.R;

import java.util.List;

public class Recycler_jinpinkedetaillist_Adapter extends BaseQuickAdapter<ExcellentListDetailListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_jinpinkedetaillist_Adapter(int layoutResId, List<ExcellentListDetailListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcellentListDetailListBean.DataBean.ListBean item) {

        //序号
        helper.setText(R.id.text_count, "" + (helper.getLayoutPosition() + 1));

        //书名
        helper.setText(R.id.text_title, item.getCourseName());

        //作者
        if (!TextUtils.isEmpty(item.getAurhor())) {
            helper.setText(R.id.text_actor, item.getAurhor());
        } else {
            // Setting a blank explicitly keeps a recycled row from showing the previous author.
            helper.setText(R.id.text_actor, "");
        }

        //价格
        if (item.getPrice() == (0.0)) {
            // This branch is taken only when the price is exactly 0.0; any other amount, such as
            // 0.5, prints as "¥ 0.5".
            helper.setText(R.id.text_price, "免费");
        } else {
            helper.setText(R.id.text_price, "¥ " + item.getPrice());
        }


    }
}
