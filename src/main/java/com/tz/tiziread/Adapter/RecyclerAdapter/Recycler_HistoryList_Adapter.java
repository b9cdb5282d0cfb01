/*
 * Binds one history row: course name, content and update time as text, and a cover image loaded
 * from a fixed base URL prefix joined with the item's image path.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.HistoryListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_HistoryList_Adapter extends BaseQuickAdapter<HistoryListBean.DataBean, BaseViewHolder> {

    public Recycler_HistoryList_Adapter(int layoutResId, List<HistoryListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListBean.DataBean item) {

        helper.setText(R.id.text_title, item.getCourse_name());
        helper.setText(R.id.text_content, item.getContent());
        helper.setText(R.id.text_time, item.getUpdate_time());
        ImageView imageView = helper.getView(R.id.img_book);
        // The trailing 15 is passed through to GlideUtils.load along with the view; how it changes
        // the image is decided inside GlideUtils.
        GlideUtils.load(mContext, "https://oss-bucket.example/" + item.getImage_rul(), imageView,15);
    }


}
