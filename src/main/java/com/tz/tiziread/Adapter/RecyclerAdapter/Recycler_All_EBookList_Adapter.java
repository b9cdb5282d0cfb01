/*
 * Fills e-book rows with title, short description, view text, author and cover image. The view
 * text comes from AppUtils.intChange2Str2, a different helper from the one the course lists use,
 * fed with the look count and a defined count. The cover comes from the media host plus the item's
 * relative image path.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.e_book.E_BookListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_All_EBookList_Adapter extends BaseQuickAdapter<E_BookListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_All_EBookList_Adapter(int layoutResId,List<E_BookListBean.DataBean.ListBean> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, E_BookListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title,item.getTextName());
        //描述
        helper.setText(R.id.text_content,item.getShortContent());
        //浏览数
        helper.setText(R.id.text_watched, AppUtils.intChange2Str2(item.getLookNumber(),item.getDefinedCount()));
        //作者
        helper.setText(R.id.text_actor, item.getAurhor());
        //图片
        ImageView img_book = helper.getView(R.id.img_book);
        // Plain concatenation, so the stored path must not begin with a slash or the URL gets a
        // double slash.
        GlideUtils.load(mContext,"https://media.example/"+item.getImageUrl(),img_book,15);
    }

}
