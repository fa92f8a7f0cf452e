package unnamed;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;

/**
 * Clients derived from the app's shared OkHttp client (same pool, proxy and timeouts).
 */
public class OkHttpClients {

    /**
     * A client with the app client's settings, changed by the given configuration.
     */
    public static OkHttpClient newClient(Consumer<OkHttpClient.Builder> configuration) {
        OkHttpClient.Builder builder = ApiFactory.getInstance().getClient().newBuilder();
        configuration.accept(builder);
        return builder.build();
    }
}
