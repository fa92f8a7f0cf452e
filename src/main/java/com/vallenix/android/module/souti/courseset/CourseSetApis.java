/*
 * Retrofit endpoint declarations for course-set screens, each wrapping its payload in BaseRsp
 * inside an ApiObservable. Paging methods take a zero-or-greater pageIndex plus a pageSize, and
 * questions and solutions are fetched by a courseId together with an ids string.
 */
package com.vallenix.android.module.souti.courseset;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.module.souti.courseset.data.CourseSetItem;
import com.vallenix.android.module.souti.courseset.data.CourseSetMaterial;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiObservable;

public interface CourseSetApis {
    @GET("course-material/getCourseSets")
    ApiObservable<BaseRsp<List<CourseSetItem>>> getCourseSets();

    /**
     * The paper id fills the {paperId} path segment, and courseId is sent as a query parameter.
     */
    @GET("paper/papers/{paperId}/sheet")
    ApiObservable<BaseRsp<Sheet>> getPagerSheet(@Path("paperId") long paperId, @Query("courseId") int courseId);

    @GET("paper/papers")
    ApiObservable<BaseRsp<List<CourseSetPaper>>> getPagers(@Query("courseSetId") long courseSetId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The format=ubb query is fixed in the path, and ids is sent as one query string that the
     * caller builds.
     */
    @GET("questions?format=ubb")
    ApiObservable<BaseRsp<List<Question>>> getPagerQuestions(@Query("courseId") int courseId, @Query("ids") String ids);

    /**
     * Uses the same ids and courseId contract as getPagerQuestions, with the same fixed format.
     */
    @GET("questions/pure/solutions?format=ubb")
    ApiObservable<BaseRsp<List<Solution>>> getPagerSolutions(@Query("courseId") int courseId, @Query("ids") String ids);

    @GET("course-material/getMaterialByCourse")
    ApiObservable<BaseRsp<List<CourseSetMaterial>>> getMaterials(@Query("courseSetId") long courseSetId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * A POST whose only input is the id query parameter, with no request body; the response data
     * is an Integer.
     */
    @POST("course-material/incrReadNum")
    ApiObservable<BaseRsp<Integer>> incrReadNum(@Query("id") long id);
}
