/*
 * Shrinks a picture file in two stages: it reads only the image bounds to pick a power-of-two
 * subsample, decodes at that size, then scales exactly down to the side limit and writes a
 * quality-80 JPEG into the app cache dir. An unreadable file or a failed write returns the input
 * path.
 */
package com.tz.tiziread.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tz.tiziread.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    private static final int MAX_SIDE = 800;

    /** Writes a JPEG of the picture at path, scaled down to at most 800 px a side, into the cache dir and returns its path; the original path if it cannot be read. */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still leaves 800 px or more: a 4000 px side
        // stops at sample 4, so it decodes to about 1000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Subsampling only gets near the limit, so a 1000 px side is then scaled by 0.8 to 800.
        if (longest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the source itself, which must stay unrecycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File out = new File(Application.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            LogUtils.e(e);
            return path;
        }
        return out.getPath();
    }
}
