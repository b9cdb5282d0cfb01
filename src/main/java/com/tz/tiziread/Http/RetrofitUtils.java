/*
 * Supplies the shared networking pieces. There is one OkHttpClient, a URL rewrite that can point
 * requests at another backend through a system property, and a factory for the Retrofit
 * ApiService. A helper also runs an Rx Observable off the main thread and reports to a Callback on
 * it. newIntance and DownloadManager both pass URLs through redirect and use CLIENT, so the
 * property and the timeouts apply to both.
 */
package com.tz.tiziread.Http;

import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitUtils {

    public static final String BACKEND_PROPERTY = "tiziread.backend";

    /**
     * A single client is shared, so its connection pool and timeouts are shared by every service
     * and download.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * With the property unset or empty, the URL is returned unchanged. Otherwise only scheme, host
     * and port are replaced, so a URL with path /a?b=1 keeps /a?b=1 on the property's host and
     * port.
     */
    public static String redirect(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException on a malformed value, so a bad property
        // makes every redirected call fail.
        HttpUrl target = HttpUrl.get(backend);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /**
     * Builds a new Retrofit instance on each call; only the client is reused.
     */
    public static ApiService newIntance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(redirect(baseUrl))
                .client(CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so both callback methods run
     * on the UI thread.
     */
    public static <T> void execute(Observable<T> observable, final Callback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    // Completion is ignored, so an Observable that ends without an item calls
                    // neither onSuccess nor onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        callback.onSuccess(t);
                    }
                });
    }
}
