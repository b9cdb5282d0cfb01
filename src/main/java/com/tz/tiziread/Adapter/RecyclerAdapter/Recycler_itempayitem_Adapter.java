/*
 * Renders payment-method rows whose labels and icons depend on row position, not on the bound
 * item, and marks one row as checked. The checked index starts at the first row. select changes
 * it, and the caller re-binds the rows to move the check icon.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_itempayitem_Adapter extends BaseQuickAdapter<ResultBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as checked before any selection is made.
     */
    int position = 0;

    public Recycler_itempayitem_Adapter(int layoutResId, List<ResultBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ResultBean item) {
        ImageView img_payimg = helper.getView(R.id.img_payimg);
        ImageView img_checked = helper.getView(R.id.img_checked);
        if (position == helper.getLayoutPosition()) {
            GlideUtils.load(mContext, R.mipmap.icon_vipchecked, img_checked);
        } else {
            GlideUtils.load(mContext, R.mipmap.icon_vipcheck, img_checked);
        }

        // Rows 0 and 1 get hard-coded labels and icons and blank the amount. Every later row is
        // labelled "梯币支付" and shows the item's msg as its amount, so the data list order must
        // match this mapping.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.text_paytype, "微信支付");
            helper.setText(R.id.text_money, "");
            GlideUtils.load(mContext, R.mipmap.icon_weixinzhifu, img_payimg);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.text_paytype, "支付宝支付");
            helper.setText(R.id.text_money, "");
            GlideUtils.load(mContext, R.mipmap.icon_zhifubaozhifu, img_payimg);
        } else {
            GlideUtils.load(mContext, R.mipmap.icon_yuezhifu, img_payimg);
            helper.setText(R.id.text_paytype, "梯币支付");
            helper.setText(R.id.text_money, item.getMsg());
        }
    }

    /**
     * Stores the index only; the check icons change when the rows are bound again.
     */
    public void select(int position) {
        this.position = position;
    }
}
