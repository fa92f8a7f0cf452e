package unnamed;

/** The web host that a course's shared pages live on. */
public class FbIniter {

    public static String getHost(String tiCourse) {
        return ApiConfig.getBaseUrl();
    }
}
