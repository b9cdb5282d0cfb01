/*
 * Binds one history row for each recorded workout. The row shows a type icon and label, and the
 * workout's distance, per-kilometre time, total duration, points and start time. The type branch
 * picks between the outdoor-run and cycling visuals. The numeric fields are turned into text, and
 * the two time values are formatted by separate TimeUtils helpers.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.TimeUtils;

import java.util.List;

/*
 * @function 运动历史列表适配器
 */
public class Recycler_Sport_history_list_Adapter extends BaseQuickAdapter<GetSportAllBean.DataBean.PageListBean.ListBean, BaseViewHolder> {

    public Recycler_Sport_history_list_Adapter(int layoutResId, @Nullable List<GetSportAllBean.DataBean.PageListBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetSportAllBean.DataBean.PageListBean.ListBean item) {
        ImageView img_sport = helper.getView(R.id.img_sport_type);
        // A detail type of 1 is shown as an outdoor run ("户外跑") with the run icon. Every other
        // value, including 0, falls to the cycling icon and label ("骑行").
        if (item.getDetailType() == 1) {
            img_sport.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sport_history_run));
            helper.setText(R.id.tv_type,"户外跑");
        } else {
            img_sport.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sport_history_bike));
            helper.setText(R.id.tv_type,"骑行");
        }

        TextView tv_distance = helper.getView(R.id.tv_distance);
        TextView tv_speed = helper.getView(R.id.tv_speed);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_point = helper.getView(R.id.tv_point);

        // setText returns the holder, so the five fields are set in one chain. The per-kilometre
        // time and the total time are both converted with Long.valueOf but formatted by different
        // helpers, secondToTime and secondToTimeSport. Distance and points go through
        // String.valueOf, and the start time is shown as given.
        helper.setText(R.id.tv_distance, String.valueOf(item.getDetailKm())).setText(R.id.tv_speed, TimeUtils.secondToTime(Long.valueOf(item.getDetailKmTime())))
                .setText(R.id.tv_time, TimeUtils.secondToTimeSport(Long.valueOf(item.getDetailTime()))).setText(R.id.tv_point, String.valueOf(item.getDetailTotal()))
        .setText(R.id.tv_stime,item.getDetailStartTime());


    }


}
