package unnamed;

import com.vallenix.android.module.souti.courseset.CourseSetApis;

/**
 * The course set's server calls (papers, their sheets and solutions, materials), on the app's
 * base URL.
 */
public final class CourseSetApiProvider {

    private CourseSetApiProvider() {
    }

    public static CourseSetApis get() {
        return ApiFactory.getInstance().create(AppServiceUrls.getBaseUrl(), CourseSetApis.class);
    }
}
