package unnamed;

/** Builds app URLs on the API host that ApiConfig gives. */
public class UrlUtils {

    /** The API host with its scheme and no trailing slash. */
    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String baseUrl() {
        return getBaseUrl();
    }

    /** The API prefix of one course, e.g. "https://api.example/android/xingce". */
    public static String getUrlPrefix(String subject) {
        return String.format("%s/android/%s", getBaseUrl(), subject);
    }
}
