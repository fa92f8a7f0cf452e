package unnamed;

/**
 * Holds the privacy policy address that the privacy pages show.
 */
public class PrivacyConfig {
    private static PrivacyConfig instance;

    public String privacyUrl;

    public static synchronized PrivacyConfig getInstance() {
        if (instance == null) {
            instance = new PrivacyConfig();
        }
        return instance;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }
}
