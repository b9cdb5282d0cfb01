/*
 * Binds one e-book history row: title, short summary, author, a views caption and a cover image.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.e_book.HistoryE_BookResultBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_History_EBookList_Adapter extends BaseQuickAdapter<HistoryE_BookResultBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_History_EBookList_Adapter(int layoutResId, List<HistoryE_BookResultBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryE_BookResultBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getTextName());
        helper.setText(R.id.text_content, item.getShortContent());
        // The caption comes from AppUtils.intChange2Str2, given the view count and the defined
        // count; how the two are combined is decided in that helper.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str2(item.getLookNumber(),item.getDefinedCount()));
        helper.setText(R.id.text_actor, item.getAurhor());
        ImageView imageView = helper.getView(R.id.img_book);
        // The cover path is joined to a fixed base URL prefix, and 15 is passed through to
        // GlideUtils as in the other list rows.
        GlideUtils.load(mContext, "https://oss-bucket.example/" + item.getImageUrl(), imageView,15);
    }
}
