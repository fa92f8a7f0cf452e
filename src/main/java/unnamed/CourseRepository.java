/*
 * Fetches the course list of a question-bank course set from the server through one shared
 * instance.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.api.CourseListApi;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.List;

/** The question bank's courses of a course set, read from the server. */
public class CourseRepository {
    public static final CourseRepository instance = new CourseRepository();

    public static CourseRepository getInstance() {
        return instance;
    }

    /**
     * A new API client is created on each call against ApiConfig's host, and options.cacheControl
     * goes into the request, so callers choose the caching.
     */
    public ApiCall<List<CourseWithConfig>> fetchCourseList(String tiCourseSet, int siteId, RequestOptions options) {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), CourseListApi.class)
                .getCourseList(tiCourseSet, siteId, options.cacheControl);
    }
}
