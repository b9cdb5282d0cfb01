/*
 * Binds course catalogue chapters into list rows. Each row shows an optional section heading, the
 * chapter name and number, the author and length, a trial badge and marks for the playing and read
 * chapters. Three fields drive the row state: the purchase flag fixed at construction, the playing
 * row's layout position set by select, and the read chapter id set by setReaded. convert sets both
 * the shown and hidden state on every bind, so recycled rows carry nothing over; callers must
 * refresh the adapter after select or setReaded.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter.excellent;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.AppUtils;

import java.util.List;

public class Recycler_ExcellentCourseList_Adapter extends BaseQuickAdapter<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean, BaseViewHolder> {
    int position=-1;//正在播放的节目
    int readed=-1;//已读播放的节目id
    int isBuy=1;//判断是否已经购买
    public Recycler_ExcellentCourseList_Adapter(int layoutResId, List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> data, int isB) {
        super(layoutResId, data);
        isBuy=isB;
    }

    @Override
    protected void convert(BaseViewHolder helper, Excellent_Catalogue_ListBean.DataBean.FineChaptersBean item) {
        // A non-empty parent name shows as a heading above the chapter; otherwise GONE removes the
        // heading view from the layout.
        if (!TextUtils.isEmpty(item.getParantName())){
            helper.getView(R.id.text_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_title, item.getParantName());
        }else {
            helper.getView(R.id.text_title).setVisibility(View.GONE);
        }
        helper.setText(R.id.text_title2, AppUtils.StrIsEmpty(item.getChapterName()));
        helper.setText(R.id.text_count, AppUtils.StrIsEmpty(item.getChapterNo()));

        // When isBuy equals 1 the trial badge is always hidden. Any other value shows the badge
        // only on chapters whose isPlay is the string "1", and the constant-first equals also
        // copes with a null isPlay.
        if (isBuy==1){
            //已经购买的
            helper.getView(R.id.text_trylisten).setVisibility(View.GONE);
        }else {
            //没有购买的
            if ("1".equals(item.getIsPlay())){
                helper.getView(R.id.text_trylisten).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.text_trylisten).setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.text_actor_time, AppUtils.StrIsEmpty(item.getAuthor())+"  |  "+AppUtils.StrIsEmpty(item.getNodeVideoTime()));

        TextView title2=helper.getView(R.id.text_title2);
        TextView count=helper.getView(R.id.text_count);
        TextView actorTime=helper.getView(R.id.text_actor_time);
        // The playing row is matched by layout position, so the value given to select must use the
        // same numbering as the holder positions.
        if (helper.getLayoutPosition() == position) {
            helper.getView(R.id.img_playing).setVisibility(View.VISIBLE);
            actorTime.setTextColor(mContext.getResources().getColor(R.color.color_c57c51));
            title2.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
            count.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
        } else {
            helper.getView(R.id.img_playing).setVisibility(View.INVISIBLE);
            actorTime.setTextColor(mContext.getResources().getColor(R.color.black));
            title2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            count.setTextColor(mContext.getResources().getColor(R.color.color_787878));
        }

        // This test compares the chapter id, not the row position that select uses. INVISIBLE
        // keeps the mark's space so the row layout does not shift.
        if (item.getId()==readed){
            helper.getView(R.id.text_readed).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.text_readed).setVisibility(View.INVISIBLE);
        }
    }

    public void select(int pos){
        position=pos;
    }
    public void setReaded(int pos){
        readed=pos;
    }
}
