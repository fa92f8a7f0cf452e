package unnamed;

/**
 * The one-tap login SDK's settings. Its SDK key is the app's own secret and isn't part of these
 * sources, so it is empty until set.
 */
public class AuthConfig {
    private static AuthConfig instance;

    public String sdkInfo = "";

    public static synchronized AuthConfig getInstance() {
        if (instance == null) {
            instance = new AuthConfig();
        }
        return instance;
    }

    public String getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }
}
