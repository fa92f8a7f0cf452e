package unnamed;

/** The web page of a lecture's user form (type 1 before the order, 2 after it) on the app's host. */
public final class UserFormUrls {

    public static String buildUrl(String keCourse, long lectureId, int type) {
        return String.format("%s/%s/lecture/%s/user_form?type=%s", ApiConfig.getBaseUrl(), keCourse, lectureId, type);
    }
}
