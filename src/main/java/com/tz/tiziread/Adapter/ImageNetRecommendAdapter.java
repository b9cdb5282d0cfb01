/*
 * Renders recommendation banner beans as rounded image pages in a banner carousel. The constructor
 * hands the list to BannerAdapter and also keeps a Context. onCreateHolder inflates and rounds one
 * ImageView per page. onBindView builds each image URL from a fixed media host plus the bean's
 * relative banner path and loads it with Glide, showing the default banner drawable until the real
 * image arrives.
 */
package com.tz.tiziread.Adapter;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tz.tiziread.Bean.BannerResultBean;
import com.tz.tiziread.R;
import com.tz.tiziread.Utils.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetRecommendAdapter extends BannerAdapter<BannerResultBean.DataBean, ImageHolder> {
    private Context context;

    public ImageNetRecommendAdapter(List<BannerResultBean.DataBean> mDatas, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        if (Build.VERSION.SDK_INT >= 21) {
            // Rounding is applied only on API 21 and later.
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerResultBean.DataBean data, int position, int size) {
        // The bean holds only a relative path, so the host prefix is required; without it Glide
        // would get an incomplete address.
        Glide.with(holder.itemView).load("https://media.example/" + data.getBanner_url())
                .thumbnail(Glide.with(holder.itemView).load(R.mipmap.banner_defaut))
                .into(holder.imageView);
    }

}
