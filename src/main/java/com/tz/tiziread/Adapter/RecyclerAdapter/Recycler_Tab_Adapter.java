/*
 * Binds home-page tab entries to cells that show a name and an icon. The icon is loaded from the
 * entry's image value as given.
 */
package com.tz.tiziread.Adapter.RecyclerAdapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tz.tiziread.Bean.TabBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.GlideUtils;

import java.util.List;

/*
 * @function 首页tab地址
 */
public class Recycler_Tab_Adapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public Recycler_Tab_Adapter(int layoutResId, @Nullable List<TabBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {

        helper.setText(R.id.tab_text, item.getName());
        ImageView img_icon = helper.getView(R.id.tab_icon);
        // Unlike the book adapters, no host prefix is added, and the three-argument
        // GlideUtils.load overload is used.
        GlideUtils.load(mContext, item.getImg(),img_icon);
    }


}
