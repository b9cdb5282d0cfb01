/*
 * Binds sport book list items to rows with course name, content, author, view count and cover. It
 * also shows a badge image whose visibility follows the item's audition field. Visibility is set
 * on both branches, so a reused row never keeps a badge state from an earlier item.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.SportBooksListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_SportAllBookList_Adapter extends BaseQuickAdapter<SportBooksListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_SportAllBookList_Adapter(int layoutResId, @Nullable List<SportBooksListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportBooksListBean.DataBean.ListBean item) {

        helper.setText(R.id.text_title, item.getCourse_name());
        helper.setText(R.id.text_content, item.getContent());
        helper.setText(R.id.text_acthor, item.getAurhor());
        // The watched text is built by AppUtils.intChange2Str from the view count and the defined
        // count.
        helper.setText(R.id.text_watched, AppUtils.intChange2Str(item.getView_count(),item.getDefined_count()));
        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix plus the item's image path.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/"+item.getImage_rul(),img_book,15);
        ImageView img_bookvip = helper.getView(R.id.img_bookvip);
        // The audition value is compared as a string. Only exactly "1" shows the badge, and any
        // other text such as "0" or "" hides it.
        if (item.getIs_audition().equals("1")){
            img_bookvip.setVisibility(View.VISIBLE);
        }else {
            img_bookvip.setVisibility(View.GONE);
        }
    }

}
