/*
 * Binds curated series rows: the series name as title, its content text in the time field, and a
 * cover image.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.ExcellentListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_excelentlist_Adapter extends BaseQuickAdapter<ExcellentListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_excelentlist_Adapter(int layoutResId, List<ExcellentListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExcellentListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getSeries_name());
        helper.setText(R.id.text_time, item.getSeries_content());

        ImageView img_pic = helper.getView(R.id.img_pic);
        // The series URL is a relative path appended to a fixed image host base, and the extra
        // argument 15 is passed through to GlideUtils.load unchanged.
        GlideUtils.load(mContext, "https://images.example/" + item.getSeries_url(), img_pic, 15);

    }
}
