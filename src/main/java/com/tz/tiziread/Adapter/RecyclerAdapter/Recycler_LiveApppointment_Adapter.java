/*
 * Binds a booked live-session row: background image, start time, category, title, and an expert
 * line joined as "name · position". The status code picks which of two state views is shown and
 * the color of the time text. Status 2 shows the live indicator and puts the time in an accent
 * color. Status 1 shows the second view reading not started, and any other value shows it reading
 * ended. Every branch sets both views, so a recycled row never keeps the previous session's state.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.live.LiveDetailBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 我的预约列表item适配器
 */
public class Recycler_LiveApppointment_Adapter extends BaseQuickAdapter<LiveDetailBean, BaseViewHolder> {

    public Recycler_LiveApppointment_Adapter(int layoutResId, List<LiveDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean item) {
        ImageView imageView = helper.getView(R.id.img_livebg);
        // The image URL is used exactly as the item gives it, with no prefix.
        GlideUtils.load(mContext, item.getImageUrl(), imageView);

        helper.setText(R.id.text_livetime, item.getBeginTime());
        helper.setText(R.id.text_livetype, item.getTypeName());
        helper.setText(R.id.text_title, item.getTitle());
        // String concatenation puts "null" into the text if either the name or the position is
        // null.
        helper.setText(R.id.text_actor, item.getExpertName() + " · " + item.getExpertPosition());

        //直播时间
        TextView text_time = helper.getView(R.id.text_livetime);

        //直播中
        if (item.getStatus() == 2) {
            helper.getView(R.id.text_livestate).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_livestate2).setVisibility(View.GONE);
            text_time.setTextColor(mContext.getResources().getColor(R.color.color_fd7d00));
        }
        //未开播  和  已结束
        else if (item.getStatus() == 1) {
            helper.getView(R.id.text_livestate).setVisibility(View.GONE);
            helper.getView(R.id.text_livestate2).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_livestate2, "未开播");
            text_time.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            helper.getView(R.id.text_livestate).setVisibility(View.GONE);
            helper.getView(R.id.text_livestate2).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_livestate2, "已结束");
            text_time.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
