/*
 * Binds one recharge record: time, amount, and a payment-method label that Constants.waystyle
 * derives from the item's way code.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.R;
import com.tz.tiziread.app.Constants;

import java.util.List;

public class Recycler_Recharge_Adapter extends BaseQuickAdapter<MyAccountBean.DataBean.UpAccountsBean, BaseViewHolder> {

    public Recycler_Recharge_Adapter(int layoutResId, List<MyAccountBean.DataBean.UpAccountsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAccountBean.DataBean.UpAccountsBean item) {

        helper.setText(R.id.text_time, item.getCreateTime());
        helper.setText(R.id.text_content, Constants.waystyle(item.getWayStyle()));
        // The amount is shown as getTMoney returns it, with no unit or formatting added.
        helper.setText(R.id.text_money, item.getTMoney());
    }


}
