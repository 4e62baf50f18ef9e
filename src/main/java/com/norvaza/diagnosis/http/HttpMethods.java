/*
 * Lazily builds the Retrofit instance on HttpClient's OkHttpClient, with the RxJava call adapter,
 * the custom Gson converter and Config.WEB_HOST as base URL, and hands out the RetrofitService
 * proxy made from it.
 */
package com.norvaza.diagnosis.http;

import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.utils.json.CustomGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HttpMethods {
    private static RetrofitService retrofitService;

    private static volatile HttpMethods INSTANCE;

    private HttpMethods() {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .baseUrl(Config.WEB_HOST)
                .client(HttpClient.getInstance().client)
                .build();
        retrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * Returns the service, not the holder; the first call constructs HttpMethods, and that
     * constructor is what assigns retrofitService.
     */
    public static RetrofitService getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpMethods();
                }
            }
        }
        return retrofitService;
    }
}
