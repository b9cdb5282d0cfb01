/*
 * Binds school-bag recommendation items to rows, showing course name, content, author and cover.
 * Each row also has a toggle icon that reflects whether the item is already in the bag. Taps on
 * that icon are not handled here; they are forwarded to whichever item-child click listener the
 * host screen registers on this adapter.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.SchoolBagRecommendListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 书包--推荐列表数据适配器
 */
public class Recycler_SchoolbagRecommend_Adapter extends BaseQuickAdapter<SchoolBagRecommendListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_SchoolbagRecommend_Adapter(int layoutResId, @Nullable List<SchoolBagRecommendListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBagRecommendListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_title, item.getCourseName());
        helper.setText(R.id.text_content, item.getContent());
        helper.setText(R.id.text_time, item.getAurhor());

        ImageView img_book = helper.getView(R.id.img_book);
        // The cover address is the fixed image host prefix plus the item's image path, loaded with
        // the extra argument 15 as the other list adapters do.
        GlideUtils.load(mContext, "https://tizi-read.oss-cn-hangzhou.aliyuncs.com/" + item.getImageRul(), img_book, 15);

        ImageView img_addschoolbag = helper.getView(R.id.img_addschoolbag);
        // Registering the icon makes BaseQuickAdapter report its clicks through the item-child
        // click callback, so the host decides whether to add or remove the item.
        helper.addOnClickListener(R.id.img_addschoolbag);
        // A bag status of 0 shows the add icon, and any other value shows the remove icon. A value
        // of 2, for example, also shows remove.
        if (item.getBagStatus()==0){
            img_addschoolbag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_schooladd));
        }else {
            img_addschoolbag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_schoolremove));
        }
    }


}
