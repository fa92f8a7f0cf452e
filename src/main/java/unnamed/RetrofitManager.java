/*
 * Holds one Retrofit setup for the whole app and hands out services built from it, optionally
 * routing every call through a request interceptor and a response cache handler. getInstance
 * lazily falls back to the shared ApiFactory configuration; setInstance, or a builder from
 * toBuilder, replaces it. create copies the base Retrofit's settings and swaps in the given base
 * URL. Only when an interceptor or a cache handler is set does it also install a call factory that
 * layers them over client calls.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * 全局单例持有 {@link Retrofit} 的管理器，统一实现缓存和拦截的功能。
 */
public class RetrofitManager {

    /**
     * 当前单例实例。
     */
    public static RetrofitManager instance;

    public final Retrofit retrofit;
    public final RequestInterceptor interceptor;
    public final ResponseHandler cacheProvider;
    /**
     * 服务来源客户端。
     */
    public final OkHttpClient client;

    public RetrofitManager(Retrofit retrofit, RequestInterceptor interceptor, ResponseHandler cacheProvider, OkHttpClient client) {
        this.retrofit = retrofit;
        this.interceptor = interceptor;
        this.cacheProvider = cacheProvider;
        this.client = client;
    }

    /**
     * 获取单例实例。
     */
    public static RetrofitManager getInstance() {
        // Until setInstance is called, the app's shared ApiFactory client and settings serve.
        if (instance == null) {
            ApiFactory factory = ApiFactory.getInstance();
            // The fallback has neither an interceptor nor a cache handler, so its services use the
            // plain client.
            instance = new RetrofitManager(factory.newRetrofitBuilder(ApiConfig.getHost()).build(), null, null, factory.getClient());
        }
        return instance;
    }

    /**
     * 设置当前单例实例。
     */
    public static void setInstance(RetrofitManager instance) {
        RetrofitManager.instance = instance;
    }

    /**
     * 创建 baseUrl 下的 service。
     */
    public <T> T create(String baseUrl, Class<T> service) {
        // Retrofit rejects base URLs without a trailing slash, so one is added: "host/api" becomes
        // "host/api/", while "host/api/" is kept as it is.
        return createRetrofitBuilder().baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/").build().create(service);
    }

    /**
     * 转换为对应 {@link RetrofitManagerBuilder}
     */
    public RetrofitManagerBuilder toBuilder() {
        return new RetrofitManagerBuilder(this);
    }

    /**
     * 创建 {@link Retrofit.Builder}。
     */
    public Retrofit.Builder createRetrofitBuilder() {
        // newBuilder starts from the held Retrofit's settings, so its converter and call adapter
        // factories carry over.
        Retrofit.Builder builder = retrofit.newBuilder();
        // With neither wrapper set, calls go straight to the client, and the offline cache rewrite
        // below does not apply.
        if (interceptor != null || cacheProvider != null) {
            return builder.callFactory(originRequest -> {
                // 无网络时允许使用任意过期的缓存
                Request request = NetworkUtils.isConnected() ? originRequest : originRequest.newBuilder()
                        .cacheControl(new CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build())
                        .build();
                Call call = client.newCall(request);
                if (interceptor != null) {
                    call = new InterceptingCall(call, interceptor);
                }
                if (cacheProvider != null) {
                    // The cache wrapper encloses the intercepting call, which in turn encloses the
                    // client call.
                    call = new CachingCall(call, cacheProvider);
                }
                return call;
            });
        } else {
            return builder.client(client);
        }
    }

    /**
     * {@link RetrofitManager} 的构建者。
     */
    public static class RetrofitManagerBuilder {
        public Retrofit retrofit;
        public RequestInterceptor interceptor;
        public ResponseHandler cacheProvider;
        public OkHttpClient client;

        /**
         * An empty builder leaves every field null, and build does not check them.
         */
        public RetrofitManagerBuilder() {}

        /**
         * Copies all four fields, so a builder from toBuilder changes only what its setters touch.
         * cacheProvider has no setter and keeps the copied value.
         */
        public RetrofitManagerBuilder(RetrofitManager manager) {
            this.retrofit = manager.retrofit;
            this.interceptor = manager.interceptor;
            this.cacheProvider = manager.cacheProvider;
            this.client = manager.client;
        }

        public RetrofitManagerBuilder setRetrofit(Retrofit retrofit) {
            this.retrofit = retrofit;
            return this;
        }

        public RetrofitManagerBuilder setInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public RetrofitManagerBuilder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public RetrofitManager build() {
            return new RetrofitManager(retrofit, interceptor, cacheProvider, client);
        }
    }
}
