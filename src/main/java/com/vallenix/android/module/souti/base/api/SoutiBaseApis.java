package com.vallenix.android.module.souti.base.api;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.RetrofitManager;

/**
 * Retrofit interface for question feedback; all three values go as query parameters on a POST, so
 * the content is URL-encoded into the query string rather than sent as a body.
 */
public interface SoutiBaseApis {
    @POST("user-question-feedback/post")
    public ApiCall<BaseRsp<Integer>> feedbackQuestion(
            @Query("content") String content, @Query("courseId") int courseId, @Query("questionId") int questionId);

    /**
     * Builds a new proxy on each call through the shared RetrofitManager against the current
     * ApiConfig host.
     */
    static SoutiBaseApis getInstance() {
        return RetrofitManager.getInstance()
                .create(ApiConfig.getHost(), SoutiBaseApis.class);
    }

}
