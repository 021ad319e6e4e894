/*
 * Builds Retrofit ApiService instances whose OkHttp clients add client headers and session
 * credentials to every request and capture any session cookie the server returns. Each create
 * method builds a new Retrofit and a new client. They differ only in base URL (ServerUrls' value
 * or one passed in), the Gson converter class, and the client variant: session Authorization, a
 * caller-supplied token, or a fixed POST body. In every client the header interceptor runs before
 * the cookie interceptor, so a cookie set by one response is stored in UserSession and SharedPrefs
 * and then read back as the cookie header of the next request.
 */
package com.jaltato.x5.api;

import com.jaltato.x5.convert.EmptyBodyConverterFactory;
import com.jaltato.x5.convert.GsonConverterFactory2;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.SharedPrefs;
import com.jaltato.x5.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    public static ApiService createApi() {
        // EmptyBodyConverterFactory is added before the Gson converter. Retrofit consults
        // factories in the order added, so it gets the first chance at each response type.
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.getEirApiUrl())
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build()
                .create(ApiService.class);
    }

    /**
     * Same as createApi, except the Authorization header carries the given token instead of
     * UserSession's. The cookie header still comes from UserSession.
     */
    public static ApiService createApiWithToken(String authorization) {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.getEirApiUrl())
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClientWithToken(authorization))
                .build()
                .create(ApiService.class);
    }

    /**
     * For a caller-chosen server, using GsonConverterFactory2 instead of the standard Gson factory
     * and the given token. Retrofit rejects a base URL whose path does not end in '/'.
     */
    public static ApiService createApiForBaseUrlAndToken(String baseUrl, final String authorization) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClientWithToken(authorization))
                .build()
                .create(ApiService.class);
    }

    /**
     * Every request made through this ApiService becomes a POST carrying this same body, whatever
     * method or body the ApiService declaration specifies, because the client's interceptor
     * overwrites both.
     */
    public static ApiService createApiWithBody(final RequestBody body) {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.getEirApiUrl())
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClientWithBody(body))
                .build()
                .create(ApiService.class);
    }

    /**
     * Caller-chosen base URL with the session-based client and GsonConverterFactory2.
     */
    public static ApiService createApiForBaseUrl(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory2.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build()
                .create(ApiService.class);
    }

    /**
     * The 'Z' is a quoted literal, so it is matched as text and not read as a zone. Parsed and
     * written times use the device's default time zone.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")//设置时间格式
                .create();
    }

    public static OkHttpClient createClientWithBody(final RequestBody body) {
        // Each of connect, read and write gives up after 30 seconds, and a failed connection is
        // reported to the caller as an error instead of being tried again.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)//无网络时不进行连接重试
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Application interceptors run in the order added, so these headers are in
                        // place before the cookie interceptor below forwards the request.
                        // addHeader appends rather than replaces, so a header the ApiService
                        // declaration already sets is sent twice. OkHttp rejects a null header
                        // value, so UserSession must hold a session id and authorization before
                        // any call.
                        Request modifiedRequest = chain.request().newBuilder()
                                .addHeader("os", AppConfig.os)
                                .addHeader("version", "v1.0")
                                .addHeader("cookie", UserSession.getSessionId())
                                .addHeader("Authorization", UserSession.getAuthorization())
                                .post(body)
                                .build();
                        // The request sent onward has the fixed body in place of whatever the
                        // original request carried.
                        return chain.proceed(modifiedRequest);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Returns only after the rest of the chain, including the network call,
                        // has completed.
                        Response originalResponse = chain.proceed(request);
                        // Only a response that sets at least one cookie changes the stored
                        // session; otherwise the previous value stays.
                        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                            HashSet<String> cookies = new HashSet<>();
                            for (String header : originalResponse.headers("Set-Cookie")) {
                                cookies.add(header);
                            }
                            // The stored value is the set's toString: headers "a=1" and "b=2"
                            // become "[a=1, b=2]", in no fixed order since HashSet has none. That
                            // whole string, brackets included, is sent as the cookie header of
                            // later requests. Duplicate Set-Cookie values collapse to one.
                            UserSession.setSessionId(cookies.toString());
                            // Writing it under "cookie_info" keeps the prefs copy in step with
                            // UserSession after every cookie-setting response.
                            SharedPrefs.getInstance().putString("cookie_info", UserSession.getSessionId());
                        }

                        return originalResponse;
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same header and cookie handling as createClientWithBody, but the request's own method and
     * body are kept.
     */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)//无网络时不进行连接重试
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // UserSession's values are read on each request, so a cookie stored from a
                        // previous response is used at once.
                        Request modifiedRequest = chain.request().newBuilder()
                                .addHeader("os", AppConfig.os)
                                .addHeader("version", "v1.0")
                                .addHeader("cookie", UserSession.getSessionId())
                                .addHeader("Authorization", UserSession.getAuthorization())
                                .build();
                        return chain.proceed(modifiedRequest);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response originalResponse = chain.proceed(request);
                        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                            HashSet<String> cookies = new HashSet<>();
                            for (String header : originalResponse.headers("Set-Cookie")) {
                                cookies.add(header);
                            }
                            UserSession.setSessionId(cookies.toString());
                            SharedPrefs.getInstance().putString("cookie_info", UserSession.getSessionId());
                        }

                        return originalResponse;
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same as createClient apart from the Authorization header, which is fixed when the client is
     * built instead of read from UserSession per request. A later change to UserSession's
     * authorization does not reach clients already built here.
     */
    public static OkHttpClient createClientWithToken(final String authorization) {
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)//无网络时不进行连接重试
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request modifiedRequest = chain.request().newBuilder()
                                .addHeader("os", AppConfig.os)
                                .addHeader("version", "v1.0")
                                .addHeader("cookie", UserSession.getSessionId())
                                .addHeader("Authorization", authorization)
                                .build();
                        return chain.proceed(modifiedRequest);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response originalResponse = chain.proceed(request);
                        // Cookie capture is the same as in the other clients. The explicit token
                        // is never updated from responses.
                        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                            HashSet<String> cookies = new HashSet<>();
                            for (String header : originalResponse.headers("Set-Cookie")) {
                                cookies.add(header);
                            }
                            UserSession.setSessionId(cookies.toString());
                            SharedPrefs.getInstance().putString("cookie_info", UserSession.getSessionId());
                        }

                        return originalResponse;
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
