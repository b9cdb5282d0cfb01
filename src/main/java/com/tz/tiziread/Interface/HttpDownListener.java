/*
 * Reports an OkHttp call's outcome: either its IOException, or its Response with the bytes read
 * and the total content length.
 */
package com.tz.tiziread.Interface;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:下载监听类
 */
public interface HttpDownListener {
    void onFailure(Call call, IOException e);
    void onResponse(Call call, Response response, long bytesRead, long contentLength);
}
