package unnamed;

import com.vallenix.android.network.dns.HttpDns;

import okhttp3.HttpUrl;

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

    /**
     * A download URL as the server gave it: absolute ones stay as they are, "//host/path" takes
     * the API host's scheme, and a path is put on the API host. Null and empty stay as they are.
     */
    public static String resolve(String url) {
        if (url == null || url.isEmpty() || url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return url;
        }
        String base = getBaseUrl();
        if (url.startsWith("//")) {
            int colon = base.indexOf(':');
            return (colon > 0 ? base.substring(0, colon + 1) : "https:") + url;
        }
        return url.startsWith("/") ? base + url : base + "/" + url;
    }

    /**
     * True for an address on one of the app's own hosts (HttpDns's built-in hosts), downloaded
     * from the source; other addresses are CDN ones.
     */
    public static boolean isDirectUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed != null && HttpDns.getHostMap().containsKey(parsed.host());
    }
}
