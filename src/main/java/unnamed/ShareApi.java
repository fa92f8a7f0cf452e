package unnamed;

import android.text.TextUtils;

/**
 * The host that the share SDK's own requests (share statistics) go to: the one set up with the
 * SDK, else the app's API host.
 */
public final class ShareApi {

    public static String apiDomain;

    private ShareApi() {
    }

    public static void init(String domain) {
        apiDomain = domain;
    }

    public static String getHost() {
        return TextUtils.isEmpty(apiDomain) ? ApiConfig.getHost() : apiDomain;
    }
}
