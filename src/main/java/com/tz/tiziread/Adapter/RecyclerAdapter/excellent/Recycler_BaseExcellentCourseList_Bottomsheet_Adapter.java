/*
 * Binds audio chapter entries into the rows of a bottom sheet list, showing the chapter number and
 * name, the actor and the duration from each item's audio info. The adapter keeps one highlighted
 * row index, set through select. convert compares each bound row's layout position with that index
 * to show the playing icon and the accent colours. select only stores the index, so the caller
 * must refresh the adapter before rows already on screen change.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;

import java.util.List;

public class Recycler_BaseExcellentCourseList_Bottomsheet_Adapter extends BaseQuickAdapter<AudioMessage, BaseViewHolder> {
    /**
     * Layout position of the highlighted row; -1 matches no bound row, so nothing is highlighted
     * until select is called.
     */
    int position=-1;
    public Recycler_BaseExcellentCourseList_Bottomsheet_Adapter(int layoutResId, List<AudioMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioMessage item) {
        TextView textTitle=helper.getView(R.id.text_title);
        TextView textActor=helper.getView(R.id.text_actor);
        TextView textTime=helper.getView(R.id.text_time);
        // Both branches set the icon and all three colours because row views are recycled; without
        // the else branch a reused row would keep an earlier highlight.
        if (helper.getLayoutPosition() == position) {
            helper.getView(R.id.img_playing).setVisibility(View.VISIBLE);
            textTitle.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
            textActor.setTextColor(mContext.getResources().getColor(R.color.color_c57c51));
            textTime.setTextColor(mContext.getResources().getColor(R.color.color_c57c51));
        } else {
            helper.getView(R.id.img_playing).setVisibility(View.GONE);
            textTitle.setTextColor(mContext.getResources().getColor(R.color.color_6a7284));
            textActor.setTextColor(mContext.getResources().getColor(R.color.color_99a1b2));
            textTime.setTextColor(mContext.getResources().getColor(R.color.color_99a1b2));
        }
        helper.setText(R.id.text_title, AppUtils.StrIsEmpty(item.getAudioInfo().getChapterno())+"节  "+AppUtils.StrIsEmpty(item.getAudioInfo().getAudioname()));
        helper.setText(R.id.text_actor, AppUtils.StrIsEmpty(item.getAudioInfo().getChapteractor()));
        helper.setText(R.id.text_time, AppUtils.StrIsEmpty(item.getAudioInfo().getChapterdurition()));
    }

    public void select(int pos){
        position=pos;
    }
}
