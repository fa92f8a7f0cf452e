package unnamed;

/**
 * The addresses of the user agreement, the privacy policy and its short version.
 */
public class PrivacyLinks {

    public static String userAgreementUrl() {
        return "https://docs.example/privacy/agreement.html";
    }

    /** The privacy policy: the address the welcome page sets, else the default one. */
    public static String userPrivacyUrl() {
        String url = PrivacyConfig.getInstance().getPrivacyUrl();
        return url != null ? url : "https://docs.example/privacy/index.html";
    }

    public static String privacyBriefUrl() {
        return "https://docs.example/privacy/brief.html";
    }
}
