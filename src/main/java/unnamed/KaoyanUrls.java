/*
 * Builds kaoyan URLs from the ApiConfig prefix plus a dev or production host; for example, path
 * exam gives prefix + host + /android/exam/.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class KaoyanUrls {

    public static String getHost() {
        return FbAppConfig.getInstance().isDevServer() ? "dev-school.example/kaoyan" : "school.example/kaoyan";
    }

    public static String buildUrl(String path) {
        return String.format("%s/android/%s/", getBaseUrl(), path);
    }

    public static String getBaseUrl() {
        return ApiConfig.getUrlPrefix() + getHost();
    }
}
