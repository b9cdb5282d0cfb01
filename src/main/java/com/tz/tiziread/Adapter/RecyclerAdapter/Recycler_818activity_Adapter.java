/*
 * Binds participant records to list rows showing a display name, a round avatar, a date and an
 * amount in yuan. The name falls back from nickname to a masked phone number, and then to an empty
 * string. The last row hides its divider view so the list ends without a trailing line.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.mActivity818ListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_818activity_Adapter extends BaseQuickAdapter<mActivity818ListBean.DataBean, BaseViewHolder> {

    public Recycler_818activity_Adapter(int layoutResId, List<mActivity818ListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, mActivity818ListBean.DataBean item) {
        // A nickname wins whenever it is non-null and non-empty.
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.text_name, item.getNick_name());
        } else {
            // mask the middle digits of the phone number
            if (item.getPhone().length() > 10) {
                // With an 11-character phone such as 13812345678, this keeps indices 0–2 and
                // everything from index 7, giving 138****5678; numbers of 10 characters or fewer
                // show no name at all.
                helper.setText(R.id.text_name, item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7));
            } else {
                helper.setText(R.id.text_name, "");
            }
        }
        if (!TextUtils.isEmpty(item.getUser_img())) {
            GlideUtils.loadRound(mContext, item.getUser_img(), (ImageView) helper.getView(R.id.img_head));
        } else {
            // A missing avatar URL falls back to the bundled default head image, also drawn round.
            GlideUtils.loadRound(mContext, R.mipmap.img_head, (ImageView) helper.getView(R.id.img_head));
        }
        helper.setText(R.id.text_date, item.getCreate_time());
        // The bargain amount is shown followed by the yuan character.
        helper.setText(R.id.text_price, item.getBargain_num() + "元");
        if (helper.getLayoutPosition() == getData().size() - 1) {
            // INVISIBLE keeps the divider's space, so the last row's height matches the others;
            // the else branch restores it on recycled holders.
            helper.getView(R.id.view).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }
    }

}
