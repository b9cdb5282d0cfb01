/*
 * Binds favourites-list items to rows that show only course name, content and a cover image. It
 * sets no listeners and branches on nothing, so every item is drawn the same way.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.ShouCangResultBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 收藏列表
 */
public class Recycler_ShouCangList_Adapter extends BaseQuickAdapter<ShouCangResultBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_ShouCangList_Adapter(int layoutResId, @Nullable List<ShouCangResultBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouCangResultBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getCourseName());
        helper.setText(R.id.text_content, item.getContent());
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix plus the item's image path, loaded with
        // the argument 15.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageRul(),img_book,15);

    }


}
