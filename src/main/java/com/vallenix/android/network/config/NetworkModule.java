/*
 * Sets up the app's network stack. init installs the exception handler, builds the shared OkHttp
 * client, then builds the shared Retrofit wrapper on top of it, and finally fetches session data
 * and posts its config entry to DnsResolver. initOkHttp stores its client with
 * HttpClientFactory.setInstance, and initRetrofit reads it back with getInstance, so the two must
 * run in that order; init keeps that order. Both disk caches live under the app's cache directory.
 */
package com.vallenix.android.network.config;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.dns.HttpDns;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;

import unnamed.ApiRetrofit;
import unnamed.ArticlePredicate;
import unnamed.DefaultCookieJar;
import unnamed.DnsResolver;
import unnamed.GsonConverter;
import unnamed.HostFilter;
import unnamed.HttpClientFactory;
import unnamed.InitResult;
import unnamed.JsonUtils;
import unnamed.NetworkHostFilter;
import unnamed.RetrofitCache;
import unnamed.Schedulers;
import unnamed.SessionEvent;
import unnamed.Single;
import unnamed.StringUtils;
import unnamed.ValueProvider;

public class NetworkModule {

    public static void init(final Application app,
                            @NonNull ArticlePredicate<String, Boolean> isAppHostPredicate,
                            @NonNull Gson gson,
                            @Nullable List<Interceptor> interceptors,
                            final ValueProvider<InitResult> sessionRefreshService,
                            @NonNull BaseObserver.ExceptionHandler excepionHandler) {
        // 设置异常回调
        BaseObserver.setExceptionHandler(excepionHandler);
        initOkHttp(app, isAppHostPredicate, gson, interceptors);
        initRetrofit(app, gson);
        // sessionRefreshService.get() is called only when the Single is subscribed on
        // Schedulers.io(), and its result is handed to the BaseObserver below.
        Single.<InitResult>create(emitter -> emitter.onSuccess(sessionRefreshService.get()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<InitResult>() {
                    @Override
                    public void onResult(@NonNull InitResult initResult) {
                        InitResult.Config config = initResult.config;
                        // A result without config posts nothing; otherwise its key and value are
                        // posted to DnsResolver as a SessionEvent.Data.
                        if (config != null) {
                            DnsResolver.post(new SessionEvent.Data(config.key, config.value));
                        }
                    }
                });
    }

    public static void initOkHttp(Application app,
                                  @NonNull ArticlePredicate<String, Boolean> isAppHostPredicate,
                                  @NonNull Gson gson,
                                  @Nullable List<Interceptor> interceptors) {
        JsonUtils.checkNotNull(gson);
        HttpClientFactory.Builder builder = new HttpClientFactory.Builder();

        // Both filters receive the negation of isAppHostPredicate, so the predicate they hold is
        // true exactly for hosts the caller's predicate rejects.
        NetworkHostFilter networkHostFilter = new NetworkHostFilter((input -> !isAppHostPredicate.apply(input)));
        builder.setNetworkHostFilter(networkHostFilter);

        HostFilter hostFilter = new HostFilter((input -> !isAppHostPredicate.apply(input)));
        builder.addInterceptor(hostFilter);

        // Caller interceptors are added after hostFilter, in list order.
        if (StringUtils.isNotEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        File httpCache = new File(app.getCacheDir(), "http");
        // 5 * 1024 * 1024 bytes is a 5 MiB HTTP response cache in <cacheDir>/http.
        builder.setCache(new Cache(httpCache, 5 * 1024 * 1024));

        // 定制 cookies 获取
        builder.setCookieJar(new DefaultCookieJar());

        builder.setDns(HttpDns.INSTANCE);

        // 设置协议
        List<Protocol> protocolList = Collections.singletonList(Protocol.HTTP_1_1);
        builder.setProtocols(protocolList);
        HttpClientFactory.setInstance(builder.build());
    }

    public static void initRetrofit(Application app, @NonNull Gson gson) {
        OkHttpClient okHttpClient = HttpClientFactory.getInstance().getClient();
        ApiRetrofit.Builder apiRetrofitBuilder = new ApiRetrofit.Builder();
        // 20 * 1024 * 1024 bytes is 20 MiB, kept in <cacheDir>/retrofit and separate from the 5
        // MiB OkHttp cache.
        apiRetrofitBuilder.setCache(new RetrofitCache(new File(app.getCacheDir() + "/retrofit"), 20 * 1024 * 1024));
        apiRetrofitBuilder.setClient(okHttpClient);
        // This Retrofit is built without the OkHttp client, which is passed to ApiRetrofit.Builder
        // separately; relative paths resolve against the tiku base URL and bodies go through
        // GsonConverter with the caller's gson.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(new GsonConverter(gson))
                .baseUrl("https://tiku.service.example")
                .build();
        apiRetrofitBuilder.setRetrofit(retrofit);
        ApiRetrofit.setInstance(apiRetrofitBuilder.build());
    }
}
