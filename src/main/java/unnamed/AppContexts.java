package unnamed;

/**
 * The API prefixes that the app's URL builders put their paths on.
 */
public class AppContexts {

    /** The API prefix of one course, e.g. "https://api.example/android/xingce". */
    public static String getApiPrefix(String host) {
        return UrlUtils.getUrlPrefix(host);
    }

    /** The API prefix of what belongs to no course (the user's own settings). */
    public static String getDefaultApiPrefix() {
        return LoginApi.getApiPrefix() + "/android";
    }
}
