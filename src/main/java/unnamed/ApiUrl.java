package unnamed;

/**
 * The full URL of a community endpoint from its path (as ApiUrls.build gives it).
 */
public class ApiUrl {

    public static String build(String path) {
        return ApiUrls.build(path);
    }

    public static String getUrl(String path) {
        return ApiUrls.build(path);
    }
}
