/*
 * Binds each recommended e-book entry to a row whose layout id the caller passes in.
 * BaseQuickAdapter calls convert once for every row it binds, handing over that row's holder and
 * the list item at its position. convert then fills the title, short text, view count, author and
 * cover.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.e_book.E_BookRecommendllistBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 精品推荐---综合适配器
 */
public class Recycler_Recommend_EBookList_Adapter extends BaseQuickAdapter<E_BookRecommendllistBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_Recommend_EBookList_Adapter(int layoutResId, @Nullable List<E_BookRecommendllistBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, E_BookRecommendllistBean.DataBean.ListBean item) {

        helper.setText(R.id.text_title, item.getTextName());
        helper.setText(R.id.text_content, item.getShortContent());
        // The view count comes from AppUtils.intChange2Str2, which takes both the look number and
        // the defined count of the item, so changing either field changes what the row shows.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str2(item.getLookNumber(),item.getDefinedCount()));
        helper.setText(R.id.text_actor, item.getAurhor());
        ImageView img_book = helper.getView(R.id.img_book);
        // The item's image path is appended to a fixed image host prefix to form the full address,
        // which is loaded into the cover view together with the extra argument 15.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageUrl(),img_book,15);
    }


}
