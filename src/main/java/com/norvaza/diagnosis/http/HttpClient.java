/*
 * Builds one OkHttpClient when the class loads, and the Retrofit setup in HttpMethods reuses it.
 * It has 30-second connect and read timeouts, retries on connection failure, a LogInterceptor and
 * an on-disk response cache.
 */
package com.norvaza.diagnosis.http;

import com.norvaza.diagnosis.NorvazaApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClient {
    public OkHttpClient client;
    private static final int DEFAULT_TIMEOUT = 30;
    private static HttpClient ourInstance = new HttpClient();

    public static HttpClient getInstance() {
        if (ourInstance == null) {
            synchronized (HttpClient.class) {
                if (ourInstance == null) {
                    ourInstance = new HttpClient();
                }
            }
        }
        return ourInstance;
    }

    private HttpClient() {
        File responseCacheDirectory = new File(NorvazaApplication.getAppContext().getExternalCacheDir(),
                "retrofitResponse");
        // Cache limit is 1024 * 1024 * 50 = 52,428,800 bytes, kept in a retrofitResponse folder
        // under the app's external cache directory.
        Cache cache = new Cache(responseCacheDirectory, 1024 * 1024 * 50);
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        client = build
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new LogInterceptor())
                .cache(cache)
                .build();
    }

}
