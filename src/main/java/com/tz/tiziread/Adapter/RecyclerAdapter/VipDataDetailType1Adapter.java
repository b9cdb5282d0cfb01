/*
 * Renders VipdataDetailBean items in one of three layouts, picked by the type passed to the
 * constructor. Type 0 shows the course title, content, formatted video time, study count and
 * cover; type 1 shows a rank icon, category image, type name and view count. Type 2 shows the
 * title, content, update time and cover, and any other type leaves the row untouched.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.VipdataDetailBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class VipDataDetailType1Adapter extends BaseQuickAdapter<VipdataDetailBean.DataBean, BaseViewHolder> {
    /**
     * Fixed after construction. It must match the layout id given to the constructor, because each
     * branch looks up different view ids.
     */
    private int type=0;
    public VipDataDetailType1Adapter(int layoutResId, @Nullable List<VipdataDetailBean.DataBean> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipdataDetailBean.DataBean bean) {
        if(type==0){
            helper.setText(R.id.text_title,bean.getCourse_name());
            helper.setText(R.id.text_content,bean.getContent());
            // A null or empty video time clears the text, so a recycled row does not keep its old
            // value.
            if(!TextUtils.isEmpty(bean.getVideo_time())) {
                helper.setText(R.id.text_times, DateUtils.formatTime(bean.getVideo_time()));
            }else {
                helper.setText(R.id.text_times, "");
            }
            helper.setText(R.id.text_num,bean.getStudy_num());
            ImageView imgbook = helper.getView(R.id.img_book);
            GlideUtils.load(mContext,"https://media.example/"+bean.getImage_rul(),imgbook,15);
        }else if(type==1){
            ImageView img = helper.getView(R.id.img);
            // Layout positions 0, 1 and 2 get icon_1, icon_2 and icon_3 in that order. Position 3
            // and later have their drawable cleared, so a recycled row does not keep a rank icon.
            if(helper.getLayoutPosition()==0){
                GlideUtils.load(mContext, R.mipmap.icon_1,img);
            }else if(helper.getLayoutPosition()==1){
                GlideUtils.load(mContext, R.mipmap.icon_2,img);
            }else if(helper.getLayoutPosition()==2){
                GlideUtils.load(mContext, R.mipmap.icon_3,img);
            }else {
                img.setImageDrawable(null);
            }
            ImageView imgtype = helper.getView(R.id.img_type);
            GlideUtils.load(mContext,"https://media.example/"+bean.getImg_url(),imgtype);
            helper.setText(R.id.text_type,bean.getType_name());
            helper.setText(R.id.text_num,bean.getView_count()+"");
        }else if(type==2){
            helper.setText(R.id.text_title,bean.getCourse_name());
            helper.setText(R.id.text_content,bean.getContent());
            helper.setText(R.id.text_time,bean.getUpdate_time());
            ImageView imgbook = helper.getView(R.id.img_book);
            GlideUtils.load(mContext,"https://media.example/"+bean.getImage_rul(),imgbook,15);
        }
    }
}
