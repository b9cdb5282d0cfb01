/*
 * Binds the user's course entries: a formatted listening time, the name, content and cover image,
 * and one of two footer layouts chosen by the value passed to type(). It also registers a click
 * listener on the rubbish icon for the caller's item-child click handler.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.SchoolBagUserReadBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

public class Recycler_schoolbagmine_Adapter extends BaseQuickAdapter<SchoolBagUserReadBean.DataBean.CoursesBean, BaseViewHolder> {
    public Recycler_schoolbagmine_Adapter(int layoutResId, @Nullable List<SchoolBagUserReadBean.DataBean.CoursesBean> data) {
        super(layoutResId, data);
    }
    /**
     * Starts at -1, so every row shows the isplayed layout until type(1) is called.
     */
    int type=-1;
    @Override
    protected void convert(BaseViewHolder helper, SchoolBagUserReadBean.DataBean.CoursesBean bean) {
        // A null or empty time shows a zero-duration placeholder instead of being passed to
        // DateUtils.formatTime2.
        if(!TextUtils.isEmpty(bean.getTime())) {
            helper.setText(R.id.text_time, DateUtils.formatTime2(bean.getTime()));
        }else{
            helper.setText(R.id.text_time,"0时0分0秒");
        }
        helper.setText(R.id.text_title, bean.getCourseName());
        helper.setText(R.id.text_content, bean.getContent());
        LinearLayout linear_playlistening_all,linear_playlistening_all_isplayed;
        linear_playlistening_all = helper.getView(R.id.linear_playlistening_all);
        linear_playlistening_all_isplayed = helper.getView(R.id.linear_playlistening_all_isplayed);
        if(type==1){
            linear_playlistening_all.setVisibility(View.VISIBLE);
            linear_playlistening_all_isplayed.setVisibility(View.GONE);
        }else{
            linear_playlistening_all_isplayed.setVisibility(View.VISIBLE);
            linear_playlistening_all.setVisibility(View.GONE);
        }
        // Registers the rubbish icon so its taps reach the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.img_rubbish);
        ImageView imgbook = helper.getView(R.id.img_book);
        GlideUtils.load(mContext,"https://media.example/"+bean.getImageRul(),imgbook);
    }

    /**
     * A new type takes effect only when rows are next bound.
     */
    public void type(int type) {
        this.type = type;
    }
}
