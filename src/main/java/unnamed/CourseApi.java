/*
 * Declares a Retrofit GET endpoint that lists the courses, with their config, of the course set
 * named in the path, filtered by a quiz id.
 */
package unnamed;

import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {
    /**
     * cacheControl becomes the Cache-Control request header, so each caller chooses the caching
     * policy.
     */
    @GET("/android/{tiCourseSet}/courses")
    ApiObservable<List<CourseWithConfig>> listCourses(@Path("tiCourseSet") String tiCourseSet, @Query("quizId") int quizId, @Header("Cache-Control") String cacheControl);
}
