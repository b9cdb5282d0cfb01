/*
 * Binds search results of the school-bag item type to rows. Besides title, content, author and
 * cover, each row shows a formatted listing time and a view count. The time comes from the raw
 * ground time through DateUtils.strToDate, and the count is built by AppUtils.intChange2Str from
 * two fields.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.SchoolBagRecommendListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 搜索列表
 */
public class Recycler_SearchList_Adapter extends BaseQuickAdapter<SchoolBagRecommendListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_SearchList_Adapter(int layoutResId, @Nullable List<SchoolBagRecommendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SchoolBagRecommendListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getCourseName());
        helper.setText(R.id.text_content, item.getContent());
        // The raw ground time string is passed to DateUtils.strToDate, and its result is what
        // appears in the time view.
        helper.setText(R.id.text_time, DateUtils.strToDate(item.getGroundTime()));
        // This uses intChange2Str, not the intChange2Str2 used by the e-book adapters, with view
        // count and defined count as inputs.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str(item.getViewCount(),item.getDefinedCount()));
        helper.setText(R.id.text_acthor, item.getAurhor());
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover path is appended to the fixed image host prefix before loading.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImageRul(),img_book,15);

    }


}
