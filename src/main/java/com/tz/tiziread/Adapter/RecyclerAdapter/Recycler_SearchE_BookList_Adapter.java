/*
 * Binds e-book search results to rows with title, short text, view count, author and cover. The
 * binding is the same field-for-field copy used for recommended e-books, and BaseQuickAdapter
 * calls convert once for every row shown.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.e_book.E_BookSearchListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 书籍列表数据展示
 */
public class Recycler_SearchE_BookList_Adapter extends BaseQuickAdapter<E_BookSearchListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_SearchE_BookList_Adapter(int layoutResId, @Nullable List<E_BookSearchListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, E_BookSearchListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getTextName());
        helper.setText(R.id.text_content, item.getShortContent());
        // The viewer text is built by AppUtils.intChange2Str2 from two values, the look number and
        // the defined count. Both must stay in that order to match the other e-book adapters.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str2(item.getLookNumber(),item.getDefinedCount()));
        helper.setText(R.id.text_actor, item.getAurhor());
        ImageView img_book = helper.getView(R.id.img_book);
        // The full cover address is the fixed image host prefix followed by the item's image path.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageUrl(),img_book,15);
    }


}
