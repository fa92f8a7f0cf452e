package unnamed;

/**
 * Where the search app's own service (answers, collections) lives.
 */
public final class AppServiceUrls {

    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl() + "/souti/android/";
    }
}
