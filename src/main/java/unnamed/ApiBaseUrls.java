/*
 * Builds API URLs by joining the configured URL prefix with a host chosen by the dev-server flag,
 * then appending an android path segment.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

/**
 * 拼接产品api URL
 */

public class ApiBaseUrls {

    public static String getHost(){
        return FbAppConfig.getInstance().isDevServer() ? "english.dev-api.example/cet-dev" : "schoolapi.api.example/word";
    }

    /**
     * 将Path路径拼接，转换成url
     */
    public static String buildUrl(String url) {
        // For path "user", the result is the base URL followed by "/android/user/", so it always
        // ends with a slash.
        return String.format("%s/android/%s/", getBaseUrl(), url);
    }

    /**
     * 拼接Host路径，转换成url
     */
    public static String getBaseUrl() {
        return ApiConfig.getUrlPrefix() + getHost();
    }
}
