/*
 * Binds courses listed in a course detail into recommendation rows: title, summary, author, normal
 * and member prices, cover and format icon. It fills the same view ids as the hot list rows except
 * the play count, which it hides. It holds no state of its own.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_ExcellentIntroduce_recommendList_Adapter extends BaseQuickAdapter<Excellent_CourseDetailBean.DataBean.TypeCoursesBean, BaseViewHolder> {
    public Recycler_ExcellentIntroduce_recommendList_Adapter(int layoutResId, List<Excellent_CourseDetailBean.DataBean.TypeCoursesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_CourseDetailBean.DataBean.TypeCoursesBean item) {
        helper.setText(R.id.text_title, AppUtils.StrIsEmpty(item.getName()));
        helper.setText(R.id.text_content, AppUtils.StrIsEmpty(item.getContent()));
        helper.setText(R.id.text_actor, AppUtils.StrIsEmpty(item.getAuthor()));
        // Both prices get the yuan sign after passing through AppUtils.DeleteRMBZero.
        helper.setText(R.id.text_price, "¥"+ AppUtils.DeleteRMBZero(AppUtils.StrIsEmpty(item.getPrice())));
        helper.setText(R.id.text_vipprice, "¥"+ AppUtils.DeleteRMBZero(AppUtils.StrIsEmpty(item.getPriceVip())));
        // The play count view is always removed with GONE, so the layout closes the space it would
        // take.
        helper.getView(R.id.text_playnum).setVisibility(View.GONE);
        ImageView bookImage = helper.getView(R.id.img_book);
        GlideUtils.load(mContext, item.getCoverImageUrl(), bookImage, 20);
        // Format 1 gets the media icon; every other value gets the video icon.
        if (item.getFormat()==1){
            GlideUtils.load(mContext, R.mipmap.icon_right_small_media, (ImageView) helper.getView(R.id.img_right_small));
        }else {
            GlideUtils.load(mContext, R.mipmap.icon_right_small_video, (ImageView) helper.getView(R.id.img_right_small));
        }
    }
}
