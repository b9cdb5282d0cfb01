/*
 * Draws one row for each DateBean in a sign-in strip. Each row gets a day label, a signed or
 * unsigned icon, a coloured line view and a points label. The icon and the line colour depend on
 * the sign-in flag. The line is hidden only on the row at layout position 6, so the strip layout
 * assumes items laid out at positions 0 to 6.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.DateBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_Signin_Adapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    public Recycler_Signin_Adapter(int layoutResId, @Nullable List<DateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        helper.setText(R.id.text_day, item.getDays());
        ImageView img_sign = helper.getView(R.id.img_sign);
        LinearLayout linear_line = helper.getView(R.id.linear_line);
        TextView point = helper.getView(R.id.point);
        // A flag of 1 picks the signed icon and the lighter line colour. Any other value, such as
        // 0, picks the unsigned icon and grey.
        if (item.getIssignin() == 1) {
            GlideUtils.load(mContext, R.mipmap.signyes, img_sign);
            linear_line.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffc5bd));
        } else {
            GlideUtils.load(mContext, R.mipmap.signno, img_sign);
            linear_line.setBackgroundColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Layout position 6 is the seventh row, where the line view is removed. Setting VISIBLE in
        // the else branch matters because holders are reused, and a holder that once showed
        // position 6 would otherwise keep its line hidden.
        if ((helper.getLayoutPosition() == 6)) {
            linear_line.setVisibility(View.GONE);
        } else {
            linear_line.setVisibility(View.VISIBLE);
        }

        // The number is prefixed with a plus sign, so nums 5 is shown as "+5".
        point.setText("+"+item.getNums());

    }


}
