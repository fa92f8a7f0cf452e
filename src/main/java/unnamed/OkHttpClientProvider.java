package unnamed;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client, the one ApiFactory builds, for code that makes its own calls (downloads).
 */
public class OkHttpClientProvider {

    private static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    public static OkHttpClientProvider getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return ApiFactory.getInstance().getClient();
    }
}
