/*
 * Downloads one URL into a file with OkHttp. The body is streamed to disk on the client's callback
 * thread, and every listener call is posted to the main thread. The URL first passes through
 * RetrofitUtils.redirect, and the request uses the shared CLIENT. The listener gets percentage
 * progress while bytes arrive, then onSuccess or onFail.
 */
package com.tz.tiziread.Http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    public interface OnDownloadListener {
        void onSuccess(File file);

        void onFail();

        void onProgress(int progress);
    }

    /**
     * The listener must not be null. saveDir is created if missing, and an existing file with the
     * same name is overwritten, since the stream opens without append.
     */
    public static void download(String url, String saveDir, String fileName, final OnDownloadListener listener) {
        // Bound to the main looper, so every listener call runs on the UI thread whatever thread
        // OkHttp calls back on.
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(RetrofitUtils.redirect(url)).build();
        RetrofitUtils.CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(listener::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    // Any of these ends in onFail without writing the file: a non-2xx status, a
                    // missing body, or a directory that neither exists nor can be made.
                    if (!response.isSuccessful() || body == null || !(dir.isDirectory() || dir.mkdirs())) {
                        main.post(listener::onFail);
                        return;
                    }
                    // contentLength is -1 when the size is unknown. The total > 0 check then skips
                    // progress, but the copy still runs.
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Multiplies before dividing in long math to keep whole percents
                                // without overflow. For example, 4096 of 8192 bytes gives 409600 /
                                // 8192 = 50.
                                final int progress = (int) (done * 100 / total);
                                // Only a changed percentage is posted, so many small reads send
                                // one event per percent value rather than one per chunk.
                                if (progress != last) {
                                    last = progress;
                                    main.post(() -> listener.onProgress(progress));
                                }
                            }
                        }
                    }
                    main.post(() -> listener.onSuccess(file));
                } catch (IOException e) {
                    // A partial file left by a failed read or write is removed before failure is
                    // reported.
                    file.delete();
                    main.post(listener::onFail);
                }
            }
        });
    }
}
