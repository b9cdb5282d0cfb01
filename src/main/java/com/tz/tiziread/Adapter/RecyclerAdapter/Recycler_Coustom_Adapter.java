/*
 * Binds the user's liked courses to simple tiles showing a course name and a cover image. The
 * cover comes from a relative path that is joined to the fixed media host and loaded with
 * GlideUtils, passing the same extra value 15 as the other course lists.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.QueryUserLikeListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_Coustom_Adapter extends BaseQuickAdapter<QueryUserLikeListBean.DataBean, BaseViewHolder> {


    public Recycler_Coustom_Adapter(int layoutResId, List<QueryUserLikeListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryUserLikeListBean.DataBean item) {
        //名称
        helper.setText(R.id.text_title, item.getCourse_name());

        ImageView img_book = helper.getView(R.id.img_book);
        GlideUtils.load(mContext, "https://media.example/" + item.getImage_rul(), img_book, 15);
    }

}
