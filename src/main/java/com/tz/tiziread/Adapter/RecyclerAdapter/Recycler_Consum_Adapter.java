/*
 * Binds account records to rows listing purchase time, purchase method and amount. The method
 * value is passed through Constants.waystyle before display, while the time and amount strings are
 * shown as the bean returns them.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.R;
import com.tz.tiziread.app.Constants;

import java.util.List;

public class Recycler_Consum_Adapter extends BaseQuickAdapter<MyAccountBean.DataBean.DowAccountBean, BaseViewHolder> {


    public Recycler_Consum_Adapter(int layoutResId, List<MyAccountBean.DataBean.DowAccountBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountBean.DataBean.DowAccountBean item) {
        //购买时间
        helper.setText(R.id.text_time, item.getCreateTime());
        //(购买方式）
        helper.setText(R.id.text_content, Constants.waystyle(item.getWayStyle()));
        //价格
        helper.setText(R.id.text_money, item.getTMoney());

    }

}
