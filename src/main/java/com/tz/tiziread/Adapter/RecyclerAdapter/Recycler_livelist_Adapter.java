/*
 * Binds one LiveDetailBean to each row of a BaseQuickAdapter list. GlideUtils loads the cover
 * image, and the text views get the start time, type name, head count, title and "expert ·
 * position". The status and appointment flags then show or hide extra labels.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.live.LiveDetailBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_livelist_Adapter extends BaseQuickAdapter<LiveDetailBean, BaseViewHolder> {
    public Recycler_livelist_Adapter(int layoutResId, @Nullable List<LiveDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean bean) {
        ImageView bookImg=helper.getView(R.id.img_livebg);
        GlideUtils.load(mContext, bean.getImageUrl(),bookImg);
        helper.setText(R.id.text_livetime,bean.getBeginTime());
        helper.setText(R.id.text_livetype,bean.getTypeName());
        // The count is joined with an empty string because BaseViewHolder's setText overload that
        // takes an int reads it as a string resource id.
        helper.setText(R.id.text_num,bean.getPeopleNum()+"");
        helper.setText(R.id.text_title,bean.getTitle());
        helper.setText(R.id.text_actor,bean.getExpertName()+" · "+bean.getExpertPosition());
        TextView textView=helper.getView(R.id.text_livetime);
        // Rows are recycled, so both branches set the color and the visibility. A status of 2
        // draws the time in the accent color and shows the state label; any other status restores
        // black and hides the label.
        if(bean.getStatus()==2){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_fd7d00));
            helper.getView(R.id.text_livestate).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.text_livestate).setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The appointment label is also set both ways, so a recycled row never keeps the label
        // from a previous item.
        if(bean.isAppoint()){
            helper.getView(R.id.text_yuyue).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.text_yuyue).setVisibility(View.GONE);
        }
    }
}
