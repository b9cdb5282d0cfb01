/*
 * Renders a list of payment-method options with a check mark on the selected row. Each row shows a
 * checked or unchecked icon, depending on whether its layout position equals the stored selected
 * index. Rows at positions 0 and 1 get fixed labels and logos for the two payment methods. The
 * host calls select with the tapped position and then refreshes the list, so that convert redraws
 * the marks.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 精品课程详情支付item适配器
 */
public class Recycler_Excellentpayitem_Adapter extends BaseQuickAdapter<ResultBean, BaseViewHolder> {

    /**
     * Index of the selected row. It starts at 0, so the first option shows as checked before any
     * tap.
     */
    int position = 0;

    public Recycler_Excellentpayitem_Adapter(int layoutResId, List<ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBean item) {

        ImageView imageView = helper.getView(R.id.img_payimg);
        ImageView select_imageView = helper.getView(R.id.img_checked);
        if (position == helper.getLayoutPosition()) {
            GlideUtils.load(mContext, R.mipmap.icon_vipchecked, select_imageView);
        } else {
            GlideUtils.load(mContext, R.mipmap.icon_vipcheck, select_imageView);
        }
        // The label and logo come only from the row position; the ResultBean item is never read in
        // convert.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.text_paytype, "微信支付");
            helper.setText(R.id.text_money, "");
            GlideUtils.load(mContext, R.mipmap.icon_weixinzhifu, imageView);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.text_paytype, "支付宝支付");
            helper.setText(R.id.text_money, "");
            GlideUtils.load(mContext, R.mipmap.icon_zhifubaozhifu, imageView);
        }

    }

    /**
     * Only stores the index. Rows show the new check mark only when convert runs for them again.
     */
    public void select(int position) {
        this.position = position;
    }
}
