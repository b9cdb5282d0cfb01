/*
 * Generic callback: onSuccess delivers a T result, and onError delivers the failure's Throwable.
 */
package com.tz.tiziread.Interface;

public interface Callback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);
}
