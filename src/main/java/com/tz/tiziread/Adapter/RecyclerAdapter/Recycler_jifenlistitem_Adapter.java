/*
 * Binds a goods row for a category's full list: the name, the combined cash-and-points price, the
 * good's introduction text, and a cover image from a relative path on a fixed host. The price
 * rules match those of the grid cells elsewhere in this adapter package, so a change to one label
 * format likely belongs in all of them.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_jifenlistitem_Adapter extends BaseQuickAdapter<SecondLevelBean.DataBean.IntegralGood, BaseViewHolder> {

    public Recycler_jifenlistitem_Adapter(int layoutResId, List<SecondLevelBean.DataBean.IntegralGood> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondLevelBean.DataBean.IntegralGood item) {

        //书名
        helper.setText(R.id.text_title, item.getGoodName());

        //价格
        String price = "";
        // A missing, empty or "0" real price leaves the cash part empty instead of showing "0元".
        if (item.getGoodRealPrice() == null || "".equals(item.getGoodRealPrice()) || "0".equals(item.getGoodRealPrice())) {
            price = "";
        } else {
            price = item.getGoodRealPrice() + "元";
        }
        // Points are added only when non-zero, with "+" only after a cash part. Price "8" with 100
        // points gives "8元+100积分", and price "0" with 100 points gives "100积分".
        if (!(item.getIntegralNum() == 0)) {
            if (!"".equals(price)) {
                price += "+";
            }
            price += item.getIntegralNum() + "积分";
        }
        helper.setText(R.id.text_jifen, price);

        //简介
        helper.setText(R.id.text_content, item.getGoodIntroduce());

        //图片
        ImageView img_book = helper.getView(R.id.img_book);
        // The path is appended to the fixed image host base, and the extra argument 15 is passed
        // through unchanged.
        GlideUtils.load(mContext, "https://images.example/" + item.getImgUrl(), img_book, 15);

    }
}
