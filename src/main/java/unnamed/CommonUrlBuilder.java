/*
 * Appends shared query parameters to a URL: version when absent, deviceType=2, and hav from
 * HybridVersion, starting with "?" and using "&" after that.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class CommonUrlBuilder {

    public static String appendCommonParams(String url) {
        if (StringUtils2.isEmpty(url)) {
            return url;
        }
        
        if (!url.contains("?version=") && !url.contains("&version=")) {
            // Example: "/page" becomes "/page?version=V", followed by "&deviceType=2&hav=H". An
            // existing version parameter is kept, but deviceType and hav are appended on every
            // call.
            url = String.format(url.contains("?") ? "%s&version=%s" : "%s?version=%s",
                    url, FbAppConfig.getInstance().getVersionName());
        }

        url += url.contains("?") ? "&deviceType=2" : "?deviceType=2";

        String hav = "hav=" + HybridVersion.getInstance().getVersion();
        url += url.contains("?") ? "&" + hav : "?" + hav;
        return url;
    }

}
