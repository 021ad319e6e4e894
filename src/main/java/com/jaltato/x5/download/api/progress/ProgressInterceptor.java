/*
 * An OkHttp interceptor that swaps each response's body for a ProgressResponseBody tied to the
 * listener given at construction.
 */
package com.jaltato.x5.download.api.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度拦截器: wraps the response body so that the listener sees the bytes as they are read.
 */
public class ProgressInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Only the body changes, because newBuilder copies the code and headers. Progress is
        // reported while the caller reads the body, not during proceed.
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), progressListener))
                .build();
    }
}
