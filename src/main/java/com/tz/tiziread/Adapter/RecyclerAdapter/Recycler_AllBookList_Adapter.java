/*
 * Fills course rows in a full course list with title, description, listing time, view count and a
 * cover image. The listing time is passed through DateUtils.strToDate before display. The view
 * text is built by AppUtils.intChange2Str from the real view count and a defined count.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_AllBookList_Adapter extends BaseQuickAdapter<QueryAllListBean.DataBean.ListBean, BaseViewHolder> {


    public Recycler_AllBookList_Adapter(int layoutResId,List<QueryAllListBean.DataBean.ListBean> data) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAllListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title,item.getCourseName());
        //描述
        helper.setText(R.id.text_content,item.getContent());
        //时间
        helper.setText(R.id.text_time, DateUtils.strToDate(item.getGroundTime()));
        //浏览数
        helper.setText(R.id.text_watched, AppUtils.intChange2Str(item.getViewCount(),item.getDefinedCount()));
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover field is a relative path joined to the fixed media host; the extra argument 15
        // is passed as in the other list adapters.
        GlideUtils.load(mContext,"https://media.example/"+item.getImageRul(),img_book,15);
    }

}
