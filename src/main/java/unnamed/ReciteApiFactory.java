package unnamed;

import com.vallenix.android.module.kaoyan.reciteword.api.KaoyanReciteWordApis;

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

    /** The same service in the older form that the first plan setup calls (EditPlanActivity). */
    public static KaoyanReciteWordApis getPlanApi(String tiCourse) {
        return ApiFactory.getInstance().create(getBaseUrl(tiCourse), KaoyanReciteWordApis.class);
    }
}
