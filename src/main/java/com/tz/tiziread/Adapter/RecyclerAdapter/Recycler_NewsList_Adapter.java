/*
 * Lists voice titles, showing the selected one in orange and the rest in black by comparing each
 * row's layout position with the stored index.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.VoiceBookListBean;
import com.tz.tiziread.R;

import java.util.List;

public class Recycler_NewsList_Adapter extends BaseQuickAdapter<VoiceBookListBean.DataBean, BaseViewHolder> {

    /**
     * Index of the selected row. It defaults to 0, so the first title starts highlighted.
     */
    int position = 0;

    public Recycler_NewsList_Adapter(int layoutResId, List<VoiceBookListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBookListBean.DataBean item) {

        TextView textView = helper.getView(R.id.text_bookname);
        textView.setText(item.getVoice_title());
        //未选中状态 黑色 选中 橙色
        if(position == helper.getLayoutPosition()){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only stores the index; the host must refresh the rows to recolor them. Example: select(2)
     * plus a notify turns row 2 orange and row 0 black.
     */
    public void select(int position) {
        this.position = position;
    }
}
