/*
 * Builds one shared Retrofit instance lazily and hands out ApiService proxies from it.
 * getApiService calls the synchronized createRetrofit every time. The first caller builds the
 * OkHttp client and later callers reuse the cached sRetrofit, though each call still creates a new
 * service proxy. Every request passes through HeaderInterceptor and Gson conversion, and callbacks
 * are posted to the main thread.
 */
package com.lorranex.client;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorranex.api.ApiService;
import com.lorranex.config.AppSettings;
import com.lorranex.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
    /**
     * Built once and only assigned inside createRetrofit, under the class lock. It is never reset,
     * so a later change to AppSettings.baseUrl has no effect after the first build.
     */
    private static Retrofit sRetrofit;

    public static ApiService getApiService() {
        return createRetrofit().create(ApiService.class);
    }

    /**
     * The method is synchronized so two threads racing on first use cannot each build their own
     * instance and overwrite sRetrofit.
     */
    private static synchronized Retrofit createRetrofit() {
        if (sRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit.Builder.baseUrl checks that the URL parses and ends in "/".
            builder.baseUrl(AppSettings.baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            // The read timeout is long enough for the full GetDataDownAppAllInfo sync.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            clientBuilder.addInterceptor(new HeaderInterceptor());
            clientBuilder.retryOnConnectionFailure(true);
            builder.client(clientBuilder.build());

            // Callbacks arrive on the main thread, as Retrofit's Android platform delivers them.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The executor posts each callback Runnable to the main looper, so response handlers
            // may touch views directly.
            builder.callbackExecutor(mainHandler::post);
            sRetrofit = builder.build();
        }
        return sRetrofit;
    }
}
