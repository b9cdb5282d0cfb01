/*
 * Shows a compact course row with just title, author and cover, reusing the item type of the full
 * course list. The cover path is joined to the fixed media host and loaded through the
 * three-argument GlideUtils.load, without the extra value the other list adapters pass.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_Change_Adapter extends BaseQuickAdapter<QueryAllListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_Change_Adapter(int layoutResId, List<QueryAllListBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAllListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getCourseName());
        //作者
        helper.setText(R.id.text_actor, item.getAurhor());
        ImageView img_book = helper.getView(R.id.img_book);
        GlideUtils.load(mContext, "https://media.example/" + item.getImageRul(), img_book);
    }

}
