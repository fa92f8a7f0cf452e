/*
 * Retrofit endpoints for quizzes: one PUT sets a quiz by id, and a GET and PUT pair on the same
 * path read and replace the selected quiz list.
 */
package com.vallenix.android.business.kaoyan.common.api;

import com.vallenix.android.business.kaoyan.common.model.KYFavoriteQuiz;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.ApiCall;

public interface KYFavoriteQuizApi {

    /**
     * The relative path resolves against the base URL's path. The Response<Void> result carries
     * only the status and headers.
     */
    @PUT("users/quiz/{quizId}")
    ApiCall<Response<Void>> setQuiz(@Path("quizId") int quizId);

    @GET("selected_quiz_list")
    ApiCall<List<KYFavoriteQuiz>> selectedQuizList();

    /**
     * The caller builds the RequestBody, so its content type and encoding are set there.
     */
    @PUT("selected_quiz_list")
    ApiCall<Response<Void>> updateSelectedQuizList(@Body RequestBody requestBody);
}
