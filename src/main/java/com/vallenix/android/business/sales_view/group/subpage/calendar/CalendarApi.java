/*
 * Declares three Retrofit GET calls for a study calendar: one resolves a content type and id to a
 * single Long, and two read a syllabus or one phase of it by prime lecture id. Their paths have no
 * leading slash, so Retrofit resolves them relative to the base URL's path.
 */
package com.vallenix.android.business.sales_view.group.subpage.calendar;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface CalendarApi {

    /**
     * The content id is sent under content_id even though the parameter is named quizType.
     */
    @GET("android/prime_lectures/content_prime_lecture")
    ApiCall<BaseRsp<Long>> getSaleCenterPrimeLecture(@Query("content_type") long contentType,
                                                     @Query("content_id") long quizType);

    @GET("android/prime_lectures/get_syllabus")
    ApiCall<BaseRsp<Syllabus>> getStudySyllabus(@Query("prime_lecture_id") long prime_lecture_id);

    @GET("android/prime_lectures/get_syllabus_phase")
    ApiCall<BaseRsp<Syllabus.Phase>> getStudySyllabusPhase(@Query("prime_lecture_id") long prime_lecture_id,
                                                           @Query("phase_id") long phase_id);
}
