package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the app's Retrofit services: one OkHttp client and Gson for all of them, calls run on
 * the io scheduler and deliver on the main thread. A service is created once per base URL.
 */
public class ApiFactory {

    public static volatile ApiFactory instance;

    public final OkHttpClient client;
    public final Map<String, Object> services = new ConcurrentHashMap<>();

    public ApiFactory(OkHttpClient client) {
        this.client = client;
    }

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory(newClientBuilder().build());
                }
            }
        }
        return instance;
    }

    public static ApiFactory getInstance(int ignored) {
        return getInstance();
    }

    public static ApiFactory getDefault() {
        return getInstance();
    }

    /**
     * Replaces the shared factory, e.g. with one whose client carries the app's interceptors.
     */
    public static void setInstance(ApiFactory factory) {
        instance = factory;
    }

    /**
     * The app's client settings: 15 s timeouts, and the local backend as proxy whenever one is set.
     */
    public static OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        return builder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                Proxy server = ApiConfig.getServerProxy();
                if (server != null) {
                    return Collections.singletonList(server);
                }
                ProxySelector system = ProxySelector.getDefault();
                return system != null ? system.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Retrofit.Builder newRetrofitBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .addCallAdapterFactory(new SchedulerCallAdapterFactory(Schedulers.io(), MainScheduler.get()));
    }

    public <T> T create(String baseUrl, Class<T> service) {
        String key = service.getName() + "@" + baseUrl;
        Object api = services.get(key);
        if (api == null) {
            api = newRetrofitBuilder(baseUrl).build().create(service);
            services.put(key, api);
        }
        return service.cast(api);
    }

    public <T> T createApi(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }

    /** A service on the main API host (its paths are absolute). */
    public <T> T getApi(Context context, Class<T> service) {
        return create(ApiConfig.getHost(), service);
    }
}
