/*
 * Binds one invite-record row: the invitee's phone, the creation time and a round avatar.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.InviteRecordListBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/**
 * 邀请记录item适配器
 */
public class Recycler_InviteRecord_Adapter extends BaseQuickAdapter<InviteRecordListBean.DataBean.ListBean, BaseViewHolder> {

    public Recycler_InviteRecord_Adapter(int layoutResId, List<InviteRecordListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRecordListBean.DataBean.ListBean item) {
        helper.setText(R.id.text_phone, item.getInviteeUserPhone());
        // Concatenating with "" turns the time into a String whatever its type, so the text
        // overload of setText is used. A null time shows as "null".
        helper.setText(R.id.text_time, "" + item.getCreateTime());

        ImageView imageView = helper.getView(R.id.img_head);
        // The avatar value is used as given, with no base URL prefix, unlike the cover paths in
        // several adapters here.
        GlideUtils.loadRound(mContext, item.getInviteeUserImg(), imageView);

    }


}
