/*
 * Builds a Retrofit client whose OkHttp stack passes every call through a ProgressInterceptor,
 * then streams one file to disk on background threads. The constructor must run first, because
 * downloadApk uses the retrofit it creates, and the listener given to it is the only way progress
 * leaves this class. In downloadApk the request runs on the io scheduler, the body's stream is
 * written to the file on the computation scheduler, and the subscriber receives its callbacks on
 * the Android main thread.
 */
package com.jaltato.x5.download.api;

import android.support.annotation.NonNull;
import android.util.Log;

import com.jaltato.x5.download.api.exception.DownloadException;
import com.jaltato.x5.download.api.progress.ProgressInterceptor;
import com.jaltato.x5.download.api.progress.ProgressListener;
import com.jaltato.x5.download.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 下载文件的客户端
 */
public class DownloadClient {

    /**
     * Created once per instance in the constructor; every DownloadApi proxy made from it shares
     * the same OkHttp client and interceptor.
     */
    public Retrofit retrofit;

    /**
     * @param baseUrl          服务器baseUrl
     * @param progressListener 下载进度的监听器
     */
    public DownloadClient(String baseUrl, ProgressListener progressListener) {
        // Added with addInterceptor, so it sees every call made through this client.
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(progressListener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    //下载文件
    public void downloadApk(@NonNull String fileUrl, final File file,
                            Subscriber subscriber) {
        Log.d("DownloadAPI", "downloadAPK: " + fileUrl);
        // A new proxy is made on each call. fileUrl may be absolute, because a @Url parameter
        // replaces the base URL.
        DownloadApi intf = retrofit.create(DownloadApi.class);
        intf.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        // Only the stream is passed on; the body is read as writeToFile consumes
                        // it, not here.
                        return responseBody.byteStream();
                    }
                }).observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        // Action1 cannot throw a checked IOException, so it is rethrown as the
                        // unchecked DownloadException, which RxJava delivers to the subscriber's
                        // onError.
                        try {
                            FileUtils.writeToFile(inputStream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new DownloadException(e.getMessage(), e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
