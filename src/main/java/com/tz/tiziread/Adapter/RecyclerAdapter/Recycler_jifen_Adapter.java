/*
 * Builds one shop category block per row: the category name, a "see all" link to the category's
 * full list, and up to three goods previews with image, name and price text. The three preview
 * slots are shown or hidden by goods count. Only the slots that have a good are bound and given
 * click handlers that open the goods detail screen. The values set through setType and setFname
 * are forwarded in the see-all intent, so they must be set before rows are bound. The full row
 * list is kept so that the first row can hide its top separator.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.GoodsDetailActivity;
import com.tz.tiziread.Ui.Activity.User.PointListActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_jifen_Adapter extends BaseQuickAdapter<SecondLevelBean.DataBean, BaseViewHolder> {

    /**
     * This is the same list handed to the base adapter, kept here only for the indexOf lookup at
     * the end of convert.
     */
    private List<SecondLevelBean.DataBean> data;

    public Recycler_jifen_Adapter(int layoutResId, List<SecondLevelBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    /**
     * Sent as the "fid" extra of the see-all intent; it stays null if setType is never called.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    private String fname;

    public void setFname(String fname) {
        this.fname = fname;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SecondLevelBean.DataBean item) {
        helper.setText(R.id.text_typename, item.getTypeName());

        TextView text_all = helper.getView(R.id.text_all);
        text_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when AppUtils.isFastClick reports true, dropping that tap.
                if (AppUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("fid", type);
                // The id is concatenated with "" so it travels as a String extra.
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("name", item.getTypeName());
                intent.putExtra("fname", fname);
                intent.setClass(mContext, PointListActivity.class);
                mContext.startActivity(intent);

            }
        });

        LinearLayout linear_book1 = helper.getView(R.id.linear_book1);
        LinearLayout linear_book2 = helper.getView(R.id.linear_book2);
        LinearLayout linear_book3 = helper.getView(R.id.linear_book3);

        // Slot 1 shows when there is at least one good, and the switch handles slots 2 and 3. A
        // size of 2 shows slots 1 and 2 and hides slot 3; a size of 3 or more shows all three.
        linear_book1.setVisibility(item.getIntegralGoods().isEmpty() ? View.GONE : View.VISIBLE);
        switch (item.getIntegralGoods().size()) {
            case 0:
            case 1:
                linear_book2.setVisibility(View.GONE);
                linear_book3.setVisibility(View.GONE);
                break;
            case 2:
                linear_book2.setVisibility(View.VISIBLE);
                linear_book3.setVisibility(View.GONE);
                break;
            default:
                linear_book2.setVisibility(View.VISIBLE);
                linear_book3.setVisibility(View.VISIBLE);
                break;
        }


        // Binding is nested by count, so index 1 is read only when it exists, and index 2 only
        // after that. A category with five goods still fills just three slots.
        if (!item.getIntegralGoods().isEmpty()) {
        final SecondLevelBean.DataBean.IntegralGood integralGood1 = item.getIntegralGoods().get(0);
        ImageView img_book1 = helper.getView(R.id.img_book1);
        GlideUtils.load(mContext, "https://images.example/" + integralGood1.getImgUrl(), img_book1, 15);
        helper.setText(R.id.text_title1, integralGood1.getGoodName());

        String price = "";
        // A null, empty or "0" real price adds nothing to the label; any other value gets the "元"
        // suffix.
        if (integralGood1.getGoodRealPrice() == null || "".equals(integralGood1.getGoodRealPrice()) || "0".equals(integralGood1.getGoodRealPrice())) {
            price = "";
        } else {
            price = integralGood1.getGoodRealPrice() + "元";
        }
        // Points are appended after a "+" only when a cash part comes first. Price "12" with 300
        // points gives "12元+300积分", price "0" with 300 points gives "300积分", and a zero price with
        // zero points gives an empty label.
        if (!(integralGood1.getIntegralNum() == 0)) {
            if (!"".equals(price)) {
                price += "+";
            }
            price += integralGood1.getIntegralNum() + "积分";
        }
        helper.setText(R.id.text_price1, price);
        // The good is held in a final local, so this listener always opens the detail screen for
        // this row's first good, passing its id as the "info" extra.
        linear_book1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, GoodsDetailActivity.class);
                intent.putExtra("info", integralGood1.getId());
                mContext.startActivity(intent);
            }
        });


        // Slot 2 repeats the slot 1 pricing and click logic for the second good.
        if (item.getIntegralGoods().size() > 1) {
            final SecondLevelBean.DataBean.IntegralGood integralGood2 = item.getIntegralGoods().get(1);
            ImageView img_book2 = helper.getView(R.id.img_book2);
            GlideUtils.load(mContext, "https://images.example/" + integralGood2.getImgUrl(), img_book2, 15);
            helper.setText(R.id.text_title2, integralGood2.getGoodName());
            String price2 = "";
            if (integralGood2.getGoodRealPrice() == null || "".equals(integralGood2.getGoodRealPrice()) || "0".equals(integralGood2.getGoodRealPrice())) {
                price2 = "";
            } else {
                price2 = integralGood2.getGoodRealPrice() + "元";
            }
            if (!(integralGood2.getIntegralNum() == 0)) {
                if (!"".equals(price2)) {
                    price2 += "+";
                }
                price2 += integralGood2.getIntegralNum() + "积分";
            }
            helper.setText(R.id.text_price2, price2);
            linear_book2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setClass(mContext, GoodsDetailActivity.class);
                    intent.putExtra("info", integralGood2.getId());
                    mContext.startActivity(intent);
                }
            });


            // Slot 3 is reached only after slot 2 has been bound, and it uses the third good.
            if (item.getIntegralGoods().size() > 2) {
                final SecondLevelBean.DataBean.IntegralGood integralGood3 = item.getIntegralGoods().get(2);
                ImageView img_book3 = helper.getView(R.id.img_book3);
                GlideUtils.load(mContext, "https://images.example/" + integralGood3.getImgUrl(), img_book3, 15);
                helper.setText(R.id.text_title3, integralGood3.getGoodName());
                String price3 = "";
                if (integralGood3.getGoodRealPrice() == null || "".equals(integralGood3.getGoodRealPrice()) || "0".equals(integralGood3.getGoodRealPrice())) {
                    price3 = "";
                } else {
                    price3 = integralGood3.getGoodRealPrice() + "元";
                }
                if (!(integralGood3.getIntegralNum() == 0)) {
                    if (!"".equals(price3)) {
                        price3 += "+";
                    }
                    price3 += integralGood3.getIntegralNum() + "积分";
                }
                helper.setText(R.id.text_price3, price3);
                linear_book3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setClass(mContext, GoodsDetailActivity.class);
                        intent.putExtra("info", integralGood3.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        }
        View view = helper.getView(R.id.view);
        // The separator is chosen by the item's index in the stored list, not by layout position,
        // and it is hidden only when that index is 0.
        if (data.indexOf(item) == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }


    }
}
