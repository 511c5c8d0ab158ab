package com.lorranex.client;

import com.google.gson.Gson;
import com.lorranex.api.ApiService;
import com.lorranex.interceptor.HeaderInterceptor;
import com.lorranex.cf.Call;
import com.lorranex.cf.HttpUrl;
import com.lorranex.cf.OkHttpClient;
import com.lorranex.cg.c;
import com.lorranex.cr.BuiltInConverters;
import com.lorranex.cr.Retrofit;
import com.lorranex.cr.Utils;
import com.lorranex.cs.d;
import com.lorranex.ct.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ApiServiceFactory {
    private static Retrofit sRetrofit;

    public static ApiService getApiService() {
        return createRetrofit().a(ApiService.class);
    }

    private static synchronized Retrofit createRetrofit() {
        if (sRetrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            Utils.a("http://app-svc.example/", "baseUrl == null");
            HttpUrl baseUrl = HttpUrl.e("http://app-svc.example/");
            Utils.a(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.d;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(baseUrl)));
            }
            builder.c = baseUrl;
            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
            builder.d.add(Utils.a(gsonConverterFactory, "factory == null"));
            d callAdapterFactory = new d();
            builder.e.add(Utils.a(callAdapterFactory, "factory == null"));
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.z = c.a("timeout", TimeUnit.SECONDS);
            clientBuilder.y = c.a("timeout", TimeUnit.SECONDS);
            clientBuilder.A = c.a("timeout", TimeUnit.SECONDS);
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            clientBuilder.e.add(headerInterceptor);
            clientBuilder.w_2 = true;
            builder.b = Utils.a((Call.Factory) Utils.a(new OkHttpClient(clientBuilder), "client == null"), "factory == null");

            // assemble the Retrofit instance from the builder's settings
            if (builder.c == null) {
                throw new IllegalStateException("Base URL required.");
            }
            Call.Factory configuredFactory = builder.b;
            Call.Factory callFactory = configuredFactory == null ? new OkHttpClient() : configuredFactory;
            Executor configuredExecutor = builder.f;
            Executor callbackExecutor = configuredExecutor == null ? builder.a.b() : configuredExecutor;
            List callAdapterFactories = new ArrayList<>(builder.e);
            callAdapterFactories.addAll(builder.a.a(callbackExecutor));
            List converterFactories = new ArrayList<>(builder.d.size() + 1 + builder.a.d());
            converterFactories.add(new BuiltInConverters());
            converterFactories.addAll(builder.d);
            converterFactories.addAll(builder.a.c());
            sRetrofit = new Retrofit(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories), callbackExecutor, builder.g);
        }
        return sRetrofit;
    }
}
