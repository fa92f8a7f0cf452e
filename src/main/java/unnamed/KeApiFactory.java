/*
 * Builds the study-material API client. The base URL is the shared prefix, then the host picked by
 * the dev-server flag, then a trailing slash. For example, a prefix "p" and host "h" give "ph/".
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class KeApiFactory {
    public static StudyMaterialApi createKeApi() {
        String host = FbAppConfig.getInstance().isDevServer() ?
            "dev-api.example" : "api.example";
        final String baseUrl = String.format(
            "%s%s/",
            ApiConfig.getUrlPrefix(),
            host
        );
        return ApiFactory.getInstance().create(baseUrl, StudyMaterialApi.class);
    }
}
