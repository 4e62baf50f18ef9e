/*
 * Logs every HTTP exchange at debug level under "HttpLog" as an OkHttp interceptor. It writes the
 * method, URL and any body before sending the request. It then logs the status code, elapsed
 * milliseconds and at most the first 1 MiB of the response.
 */
package com.norvaza.diagnosis.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 打印每个请求和返回
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null) {
            // The body is written into a separate Buffer so the original request can still be
            // sent.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = " " + buffer.readUtf8();
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + body);

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 gives whole ms; for example, 250,400,000 ns is logged
        // as 250ms.
        long tookMs = (System.nanoTime() - start) / 1000000;
        // peekBody leaves the body unread for the converter
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
