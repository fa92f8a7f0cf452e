package unnamed;

/**
 * URLs of the common account endpoints, for the form-style requests.
 */
public class CommonUrls {
    /** The signed-in user's info. */
    public static String getUserUrl() {
        return LoginApi.getApiPrefix() + "/android/users/info";
    }
}
