/*
 * Declares one Retrofit call that lists the courses of a course set, placing the set in the path
 * and the quiz id in the query. The response is a bare list without a BaseRsp wrapper.
 */
package com.vallenix.android.business.tiku.common.api;

import com.vallenix.android.business.tiku.common.model.CourseWithConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface CourseListApi {

    /**
     * The Cache-Control header is supplied per call, letting each caller pick its own caching
     * rule.
     */
    @GET("/android/{tiCourseSet}/courses")
    ApiCall<List<CourseWithConfig>> getCourseList(@Path("tiCourseSet") String tiCourseSet,
                                        @Query("quizId") int forQuizId,
                                        @Header("Cache-Control")String cache);

}
