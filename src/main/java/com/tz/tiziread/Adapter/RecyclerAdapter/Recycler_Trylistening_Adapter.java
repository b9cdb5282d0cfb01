/*
 * Binds trial-listening items to rows with course name, listen count, content and cover.
 * BaseQuickAdapter calls convert once for every bound row, and nothing here branches or registers
 * clicks.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.TryListenningBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 精品试听----综合适配器
 */
public class Recycler_Trylistening_Adapter extends BaseQuickAdapter<TryListenningBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_Trylistening_Adapter(int layoutResId, @Nullable List<TryListenningBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TryListenningBean.DataBean.ListBean item) {

        helper.setText(R.id.text_title, item.getCourseName());
        // The listen count text comes from AppUtils.intChange2Str applied to the view count and
        // the defined count.
        helper.setText(R.id.text_listennum, AppUtils.intChange2Str(item.getViewCount(),item.getDefinedCount()));
        helper.setText(R.id.text_content, item.getContent());

        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix followed by the item's image path.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageRul(),img_book,15);
    }


}
