/*
 * Binds one of the user's own notes. The note text and time come from the item's comment; the book
 * name, author and cover come from its course. Taps on the book block are forwarded as child
 * clicks.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.MineXindeListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 精品课我的心得适配器
 */
public class Recycler_MineXinde_Adapter extends BaseQuickAdapter<MineXindeListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_MineXinde_Adapter(int layoutResId, List<MineXindeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineXindeListBean.DataBean.ListBean item) {
        // getComment and getCourse must both return non-null objects, or binding throws here.
        helper.setText(R.id.text_content, item.getComment().getContent());
        helper.setText(R.id.text_time, item.getComment().getCreateTime());
        helper.setText(R.id.text_bookname, item.getCourse().getCourseName());
        helper.setText(R.id.text_boookatuor, item.getCourse().getAurhor());

        ImageView imageView = helper.getView(R.id.img_book);
        // The course cover path is joined to a fixed base URL prefix.
        GlideUtils.load(mContext, "https://oss-bucket.example/" + item.getCourse().getImageRul(), imageView);
        // The host tells book taps apart from row taps by this view id in its child-click
        // listener.
        helper.addOnClickListener(R.id.linear_book);
    }
}
