package unnamed;

/**
 * The word-recitation service of one kaoyan course, e.g. "api.example/android/kyyy/recitation/...".
 */
public class ReciteApiFactory {

    public static String getBaseUrl(String tiCourse) {
        return ApiConfig.getHost() + "android/" + tiCourse + "/";
    }

    public static ReciteWordApi create(String tiCourse) {
        return ApiFactory.getInstance().create(getBaseUrl(tiCourse), ReciteWordApi.class);
    }

    public static ReciteWordApi getApi(String tiCourse) {
        return create(tiCourse);
    }
}
