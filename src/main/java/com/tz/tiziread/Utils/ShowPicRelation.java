/*
 * Both methods are called from page JavaScript on the WebView's JavaScript thread, not the main
 * thread. getImgArray must run before openImg for the viewer to get the whole list rather than the
 * tapped picture alone.
 */
package com.tz.tiziread.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tz.tiziread.Ui.Activity.Home.ImageViewPageActivity;

import java.util.ArrayList;

/** Bridge for a web page's pictures: the page hands over its picture list, and a tapped picture opens in the image viewer. */
public class ShowPicRelation {

    private final Context context;
    private final ArrayList<String> images = new ArrayList<>();

    public ShowPicRelation(Context context) {
        this.context = context;
    }

    /** The page's picture URLs, separated by ";". */
    @JavascriptInterface
    public void getImgArray(String imgList) {
        // Each call replaces the list; empty pieces from ";;" or a trailing ";" are dropped.
        images.clear();
        for (String url : TextUtils.split(AppUtils.StrIsEmpty(imgList), ";")) {
            if (!TextUtils.isEmpty(url)) {
                images.add(url);
            }
        }
    }

    @JavascriptInterface
    public void openImg(String src) {
        ArrayList<String> urls = new ArrayList<>(images);
        // A picture missing from the list opens alone, so the index below is always found: 0 in
        // that case.
        if (!urls.contains(src)) {
            urls.clear();
            urls.add(src);
        }
        Intent intent = new Intent(context, ImageViewPageActivity.class);
        intent.putStringArrayListExtra(ImageViewPageActivity.IMG_URLS, urls);
        intent.putExtra(ImageViewPageActivity.POSITION, urls.indexOf(src));
        // NEW_TASK is needed when starting from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
