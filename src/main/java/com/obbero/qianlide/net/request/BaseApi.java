/*
 * Gives each API singleton a Retrofit built on one shared OkHttpClient. A request passes the
 * client's interceptor, which adds the stored cookie, and then Gson turns the JSON answer into the
 * bean type. The callback is posted to the main looper, so it may touch views.
 */
package com.obbero.qianlide.net.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.ServerConstants;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类: every request goes to ServerConstants.baseUrl with the saved session cookie, and
 * its callback runs on the main thread.
 */
public class BaseApi {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The cookie is read on every request rather than once, so a cookie stored
                    // after login is sent by later requests without rebuilding the client.
                    String cookie = AppConfig.getInstance().getCookie();
                    Request request = chain.request();
                    // With no cookie yet, for example before login, the request goes out
                    // unchanged.
                    if (!TextUtils.isEmpty(cookie)) {
                        request = request.newBuilder().header("Cookie", cookie).build();
                    }
                    return chain.proceed(request);
                }
            }).build();

    private static final Executor mainThread = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * Retrofit is built afresh on each call, so it reads ServerConstants.baseUrl at that moment; a
     * changed baseUrl applies from the next request on.
     */
    protected Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(ServerConstants.baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
