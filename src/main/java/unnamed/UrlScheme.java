package unnamed;

/**
 * The scheme put before API hosts, as {@link ApiConfig} chooses it.
 */
public final class UrlScheme {

    public static String getScheme() {
        return ApiConfig.getScheme();
    }

    public static String getPrefix() {
        return ApiConfig.getUrlPrefix();
    }
}
