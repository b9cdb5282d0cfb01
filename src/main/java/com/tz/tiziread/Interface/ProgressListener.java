/*
 * Receives progress as bytes read against content length, with a done flag.
 */
package com.tz.tiziread.Interface;

/**
 * des:下载监听类
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
