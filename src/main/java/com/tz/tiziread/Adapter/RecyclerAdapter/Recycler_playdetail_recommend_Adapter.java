/*
 * Fills each recommendation row with a course's name, content, shelf date, a viewing-count string
 * and a cover image loaded through GlideUtils.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_playdetail_recommend_Adapter extends BaseQuickAdapter<QueryAllListBean.DataBean.ListBean, BaseViewHolder> {
    public Recycler_playdetail_recommend_Adapter(int layoutResId, @Nullable List<QueryAllListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAllListBean.DataBean.ListBean bean) {
        helper.setText(R.id.text_title,bean.getCourseName());
        helper.setText(R.id.text_content,bean.getContent());
        // DateUtils.strToDate converts the raw ground time, and a fixed suffix is appended for
        // display.
        helper.setText(R.id.text_time, DateUtils.strToDate(bean.getGroundTime())+"上架");
        // AppUtils.intChange2Str builds this label from both the view count and the defined count.
        helper.setText(R.id.text_watched,AppUtils.intChange2Str(bean.getViewCount(),bean.getDefinedCount()));
        ImageView imageView=helper.getView(R.id.img_book);
        // getImageRul returns a path that is appended to a fixed media host prefix.
        GlideUtils.load(mContext,"https://media.example/"+bean.getImageRul(),imageView,15);
    }
}
