/*
 * Shares pictures and web pages to WeChat through its OpenSDK. Every public path first gets a
 * handle from api, which ends the share with a toast when WeChat is missing. It then builds a
 * WXMediaMessage with a JPEG thumbnail from thumb and passes it to send, which sets a transaction
 * id and the scene. Image shares pick a chat or Moments by method, and web page shares pick by
 * platform name. The picture-thumb variant sends from a Glide callback, so it returns before
 * anything is shared.
 */
package com.tz.tiziread.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tz.tiziread.R;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.io.ByteArrayOutputStream;

import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareUtils {

    private static final int THUMB_SIZE = 150;

    /** The WeChat API, or null (after telling the user) when WeChat is not installed. */
    private static IWXAPI api(Context context) {
        // The application context is used so the API handle does not hold on to an activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constants.APPID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context.getApplicationContext(), "您还未安装微信客户端");
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the millisecond time gives each request its own transaction id, such as
        // "img" followed by the time; WeChat echoes it back in its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scales to 150 px wide, keeping the aspect ratio, so 600×900 becomes 150×225; the max
        // guards against a zero width. A quality-80 JPEG keeps the thumbnail bytes small.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static void shareImage(Bitmap bitmap, int scene) {
        // Takes the application context from Application, so image shares need no caller context.
        IWXAPI api = api(Application.getContext());
        if (api == null) {
            return;
        }
        // The full bitmap travels as the image, with a 150 px wide copy as its thumbnail.
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumb(bitmap);
        send(api, message, "img", scene);
    }

    public static void ShareImg(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public static void ShareImg2(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWebpage(IWXAPI api, String platform, String title, String content, String url, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        message.thumbData = thumb(thumb);
        // Only WechatMoments.NAME selects Moments; any other platform value, null included, goes
        // to a chat.
        send(api, message, "webpage", WechatMoments.NAME.equals(platform)
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /** A web page to a WeChat chat (Wechat.NAME) or to Moments (WechatMoments.NAME), with the app icon as thumb. */
    public static void showShare(String platform, Context context, String title, String content, String url) {
        IWXAPI api = api(context);
        if (api != null) {
            shareWebpage(api, platform, title, content, url, BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher));
        }
    }

    /** As above with the picture at imgUrl as thumb, or the app icon when it cannot be loaded. */
    public static void showShare(String platform, Context context, String title, String content, String url, String imgUrl) {
        IWXAPI api = api(context);
        if (api == null) {
            return;
        }
        // The application context keeps the load from being tied to the calling screen's
        // lifecycle. The 150×150 target size keeps the decoded picture small, and the share runs
        // later from Glide's main-thread callback.
        Glide.with(context.getApplicationContext()).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareWebpage(api, platform, title, content, url, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                shareWebpage(api, platform, title, content, url, BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher));
            }

            // Nothing to release: thumb compresses the bitmap inside onResourceReady, and the
            // bitmap is not kept.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void showShare2(String platform, Context context, String title, String content, String url) {
        // Identical to the five-argument showShare.
        showShare(platform, context, title, content, url);
    }
}
