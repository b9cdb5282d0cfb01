/*
 * Shows recharge amounts as selectable tiles. Each String item is one amount, shown both in yuan
 * and in coins with the same number. The tile at the stored index gets the selected background and
 * an accent price color.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.R;

import java.util.List;

public class Recycler_RechargePay_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the selected tile. It defaults to 0, so the first amount starts selected.
     */
    int position = 0;

    public Recycler_RechargePay_Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        LinearLayout linearLayout = helper.getView(R.id.linear);
        TextView rmb = helper.getView(R.id.text_rmb);
        TextView tzb = helper.getView(R.id.text_tzb);
        if (position == helper.getLayoutPosition()) {
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.recharge_bg_radiobtn_select));
            rmb.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
        } else {
            linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.recharge_bg_radiobtn_normal));
            rmb.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Example: item "30" shows "30元" and "30梯子币". The coin text keeps its layout color, since
        // only the price color changes with selection.
        rmb.setText(item + "元");
        tzb.setText(item + "梯子币");

    }

    /**
     * Only stores the index; the tiles change background when convert runs for them again after a
     * refresh.
     */
    public void select(int position) {
        this.position = position;
    }
}
