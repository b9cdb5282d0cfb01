/*
 * Loads images into ImageViews through Glide in fixed looks: plain, rounded-corner, circular, and
 * with default, splash or share-background fallbacks. Each method first skips a destroyed
 * Activity, since Glide.with rejects one, then passes the model through source before loading.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;

import okhttp3.HttpUrl;

public class GlideUtils {

    private static boolean destroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /** A web address goes through the backend setting, as the app's requests do. */
    private static Object source(Object model) {
        // HttpUrl.parse gives null for anything that is not an http or https address, so file
        // paths, resource ids and other models load as given.
        return model instanceof String && HttpUrl.parse((String) model) != null ? RetrofitUtils.redirect((String) model) : model;
    }

    public static void load(Context context, Object model, ImageView imageView) {
        if (destroyed(context)) return;
        Glide.with(context).load(source(model)).into(imageView);
    }

    /** Centre-cropped with corners rounded by radiusDp. */
    public static void load(Context context, Object model, ImageView imageView, int radiusDp) {
        if (destroyed(context)) return;
        // Converts dp to pixels: 8 dp at density 3.0 gives 24 px. RoundedCorners needs a positive
        // radius, so 0 dp becomes 1 px. CenterCrop runs first so the corners fall on the cropped
        // frame.
        int radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(source(model)).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    public static void loadRound(Context context, Object model, ImageView imageView) {
        if (destroyed(context)) return;
        Glide.with(context).load(source(model)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loaderror(Context context, String url, ImageView imageView) {
        if (destroyed(context)) return;
        // The default icon shows during loading and stays if loading fails.
        Glide.with(context).load(source(url)).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imageView);
    }

    public static void splashload(Context context, String url, ImageView imageView) {
        if (destroyed(context)) return;
        // The splash drawable shows only on failure; there is no placeholder while loading.
        Glide.with(context).load(source(url)).centerCrop().error(R.drawable.splash).into(imageView);
    }

    /** A poster, falling back to the free-vip (type 1) or the open-vip background. */
    public static void load2(Context context, String url, ImageView imageView, int type) {
        if (destroyed(context)) return;
        Glide.with(context).load(source(url)).error(type == 1 ? R.mipmap.bg_share_open_free : R.mipmap.bg_share_open).into(imageView);
    }
}
