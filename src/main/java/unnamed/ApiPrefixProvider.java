package unnamed;

/**
 * The scheme that the app's API hosts are reached with: "https://", or "http://" once the server
 * setting points them at another machine (ApiConfig).
 */
public final class ApiPrefixProvider {

    private ApiPrefixProvider() {
    }

    public static String getPrefix() {
        return ApiConfig.getScheme();
    }
}
