/*
 * Binds one redeemed-goods record per row: name, time and image, plus a price made of a money
 * part, a points part or both. A status label also shows or hides the courier section. Taps on the
 * courier text are forwarded as child clicks to the adapter's listener. Each branch sets every
 * view's visibility explicitly, because a recycled row would otherwise keep the previous record's
 * layout.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.QueryExchangeListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_ExchangeList_Adapter extends BaseQuickAdapter<QueryExchangeListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_ExchangeList_Adapter(int layoutResId, List<QueryExchangeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryExchangeListBean.DataBean.ListBean item) {

        helper.setText(R.id.text_bookname, item.getGoodName());
        helper.setText(R.id.text_time, item.getCreateTime());
        TextView text_money = helper.getView(R.id.text_money);
        TextView yuan = helper.getView(R.id.yuan);
        TextView add = helper.getView(R.id.add);
        TextView text_point = helper.getView(R.id.text_point);
        TextView fen = helper.getView(R.id.fen);

        // A price of "0", empty or null means there is no money part. The literals are compared
        // first and accept a null argument, so a null price gets past them to the null check.
        // Example: price null hides the money, its unit and the plus sign.
        if ("0".equals(item.getPriceNum()) || "".equals(item.getPriceNum()) || item.getPriceNum() == null) {
            text_money.setVisibility(View.GONE);
            yuan.setVisibility(View.GONE);
            // With no money part, the plus sign between money and points is never shown.
            add.setVisibility(View.GONE);

            // Example: price "0" with 200 points shows only "200" and its unit; with 0 points the
            // whole price area is empty.
            if (item.getIntegralNum() == 0) {
                text_point.setVisibility(View.GONE);
                fen.setVisibility(View.GONE);
            } else {
                text_point.setVisibility(View.VISIBLE);
                fen.setVisibility(View.VISIBLE);
                text_point.setText(String.valueOf(item.getIntegralNum()));
            }
        } else {
            text_money.setVisibility(View.VISIBLE);
            yuan.setVisibility(View.VISIBLE);
            text_money.setText(item.getPriceNum());
            // Example: price "9.9" with 0 points shows only the money; with 50 points it shows the
            // money, the plus sign and 50.
            if (item.getIntegralNum() == 0) {
                add.setVisibility(View.GONE);
                text_point.setVisibility(View.GONE);
                fen.setVisibility(View.GONE);
            } else {
                add.setVisibility(View.VISIBLE);
                text_point.setVisibility(View.VISIBLE);
                fen.setVisibility(View.VISIBLE);
                text_point.setText(String.valueOf(item.getIntegralNum()));
            }
        }

        TextView text_state = helper.getView(R.id.text_state);
        ImageView imageView = helper.getView(R.id.img_book);
        // The item's image path is appended to a fixed base URL prefix.
        GlideUtils.load(mContext, "https://oss-bucket.example/" + item.getImgUrl(), imageView);


        // Registered on every row whatever the status. The courier section that holds it is made
        // visible only for shipped items, below.
        helper.addOnClickListener(R.id.text_courier);
        LinearLayout linear_courier = helper.getView(R.id.linear_courier);
        // Status "1" means not yet shipped, and any other value is treated as shipped. getStatus
        // must not return null, since equals is called on it.
        if (item.getStatus().equals("1")) {
            text_state.setText("未发货");
            text_state.setTextColor(mContext.getResources().getColor(R.color.color_666666));

            linear_courier.setVisibility(View.GONE);
        } else {
            text_state.setText("已发货");
            text_state.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));

            linear_courier.setVisibility(View.VISIBLE);
        }
    }
}
