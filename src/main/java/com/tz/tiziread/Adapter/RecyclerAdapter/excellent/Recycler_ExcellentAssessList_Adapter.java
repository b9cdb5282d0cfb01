/*
 * Binds course reviews into list rows: a display name, the creation time, an optional chapter
 * label, a rounded avatar loaded through GlideUtils and the review text in an ExpandTextView.
 * Every field is read straight from the item in convert, and the adapter holds no state of its
 * own.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_AssessListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.View.ExpandTextView;

import java.util.List;

public class Recycler_ExcellentAssessList_Adapter extends BaseQuickAdapter<Excellent_AssessListBean.DataBean.ListBean, BaseViewHolder>{
    public Recycler_ExcellentAssessList_Adapter(int layoutResId, List<Excellent_AssessListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_AssessListBean.DataBean.ListBean item) {
        // The nick name is preferred; when it is null or empty, the phone value is shown in its
        // place.
        if (TextUtils.isEmpty(item.getNick_name())){
            helper.setText(R.id.text_username, AppUtils.StrIsEmpty(item.getPhone()));
        }else {
            helper.setText(R.id.text_username, AppUtils.StrIsEmpty(item.getNick_name()));
        }
        helper.setText(R.id.text_time, AppUtils.StrIsEmpty(item.getCreate_time()));
        // The chapter line is hidden when the item has no chapter. Visibility is set in both
        // branches so a recycled row does not keep the label of an earlier review.
        if (!TextUtils.isEmpty(item.getChapter())){
            helper.getView(R.id.text_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_count, AppUtils.StrIsEmpty(item.getChapter())+"节  "+AppUtils.StrIsEmpty(item.getChapter_name()));
        }else {
            helper.getView(R.id.text_count).setVisibility(View.GONE);
        }
        GlideUtils.loadRound(mContext, item.getUser_img(), (ImageView) helper.getView(R.id.img_head));
        ExpandTextView expandTextView= helper.getView(R.id.expandTextView);
        expandTextView.setText(item.getContent());
    }


}
