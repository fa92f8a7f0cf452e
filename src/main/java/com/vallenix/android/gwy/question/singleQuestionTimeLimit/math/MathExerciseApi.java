/*
 * Retrofit service for a timed math exercise: one GET loads an exercise's Report by id, one POST
 * sends a single answer, and one POST finishes the exercise. getInstance builds the proxy from the
 * shared ApiFactory against the host from ApiConfig, so every call goes to the configured
 * environment.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math;

import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise.ExerciseSubmitInfo;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.Report;
import com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiFactory;

public interface MathExerciseApi {

    static MathExerciseApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), MathExerciseApi.class);
    }

    @GET("live_tiku/rapid_exercises/detail")
    ApiCall<BaseRsp<Report>> exercise(@Query("exercise_id") long exerciseId);

    /**
     * Returns a raw BaseRsp, so callers can read only its status fields and get no typed payload.
     */
    @POST("live_tiku/rapid_exercises/submit_answer")
    ApiCall<BaseRsp> answerQuestion(@Body UserAnswer userAnswer);

    @POST("live_tiku/rapid_exercises/finish_exercise")
    ApiCall<BaseRsp> submitExercise(@Body ExerciseSubmitInfo submitInfo);
}
