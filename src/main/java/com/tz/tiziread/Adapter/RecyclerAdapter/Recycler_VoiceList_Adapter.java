/*
 * Lists audio episodes as "第N期 | title" rows and highlights one selected row. The selected index
 * lives in the adapter: select stores it, and each row bound afterwards compares its layout
 * position with it. A match gets orange text and the coloured play icon; every other row gets
 * black text and the grey icon.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.VoiceBookListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_VoiceList_Adapter extends BaseQuickAdapter<VoiceBookListBean.DataBean, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no row is highlighted until select is called.
     */
    int position = -1;

    public Recycler_VoiceList_Adapter(int layoutResId, List<VoiceBookListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBookListBean.DataBean item) {

        TextView text_content = helper.getView(R.id.text_content);
        ImageView img_voice = helper.getView(R.id.img_voice);
        if (position == helper.getLayoutPosition()) {
            text_content.setTextColor(mContext.getResources().getColor(R.color.color_ff6b01));
            GlideUtils.load(mContext, R.mipmap.icon_voice_play, img_voice);
        } else {
            text_content.setTextColor(mContext.getResources().getColor(R.color.black));
            GlideUtils.load(mContext, R.mipmap.icon_voice_play_gray, img_voice);
        }

        helper.setText(R.id.text_content, "第" + item.getVoice_num() + "期 | " + item.getVoice_title());

        LinearLayout bg_line = helper.getView(R.id.bg_line);
        // Only the first row hides its divider, so no line appears above the list.
        if (helper.getLayoutPosition() == 0) {
            bg_line.setVisibility(View.GONE);
        } else {
            bg_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This only stores the index; rows already on screen change colour after the caller has them
     * re-bound, for example with notifyDataSetChanged.
     */
    public void select(int position) {
        this.position = position;
    }

}
