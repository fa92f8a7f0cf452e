package unnamed;

/**
 * The web page of a lecture's user form (the details a buyer fills in after ordering), on the app's
 * host: the browser opens it for the form of the given type.
 */
public class FormUrlHelper {

    public static String buildUrl(String kePrefix, long lectureId, int type) {
        return String.format("%s/%s/lecture/%s/user_form?type=%s", UrlUtils.getBaseUrl(), kePrefix, lectureId, type);
    }
}
