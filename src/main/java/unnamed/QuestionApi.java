/*
 * A Retrofit service interface for questions, solutions, notes, collections and exercises. Each
 * method's annotations fix the HTTP verb, the relative path and how arguments are sent: path
 * segments, query parameters, form fields or a body. Every call returns an ApiObservable of the
 * decoded result, or of a raw Response or ResponseBody. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this interface. Several methods share
 * one endpoint and differ only in the type they decode or the extra fields they send.
 */
package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UniSolutions;
import com.vallenix.android.question.common.data.KeypointDetail;
import com.vallenix.android.question.common.data.MixQuestionWrapper;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.MixSolutionWrapper;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.data.QuestionPlugin;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.UserDownload;
import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionApi {

    /**
     * The fixed format=ubb query in the path is kept and paperId is appended, giving
     * universal/questions?format=ubb&paperId=42 for paper 42.
     */
    @GET("universal/questions?format=ubb")
    ApiObservable<MixQuestionWrapper> getUniversalQuestionsByPaper(
            @Query("paperId") long paperId);

    @GET("universal/solutions?format=ubb")
    ApiObservable<UniSolutions> getUniSolutionsByPaper(
            @Query("paperId") long paperId);

    /**
     * ids goes out as one query value without being split, so joining several ids is left to the
     * caller.
     */
    @GET("universal/solutions?format=ubb")
    ApiObservable<UniSolutions> getUniSolutions(@Query("questionIds") String ids);


    @GET("universal/questions?format=ubb")
    ApiObservable<MixQuestionWrapper> getUniversalQuestions(@Query("questionIds") String ids);

    @GET("exercises/{exerciseId}/manual-rule/report")
    ApiObservable<PrimeManualExerciseReport> getManualRuleReport(@Path("exerciseId") long exerciseId);

    @GET("exercises/{exerciseId}")
    ApiObservable<Exercise> getExercise(@Path("exerciseId") long exerciseId);

    /**
     * Sends the questions string and sheetId as two query parameters on the sheet plugin endpoint.
     */
    @GET("universal/sheet/questions/plugin?format=ubb")
    ApiObservable<List<QuestionPlugin>> getSheetPlugins(
            @Query("questions") String questions,
            @Query("sheetId") long sheetId);

    @PUT("notes/{noteId}")
    ApiObservable<Note> updateNote(@Path("noteId") int noteId, @Body Note note);

    @GET("exercises/{exerciseId}")
    ApiObservable<Exercise> getExerciseWithToken(@Path("exerciseId") long exerciseId,
                                                 @Query("paramToken") String paramToken);

    @GET("exercises/{exerciseId}/options")
    ApiObservable<List<Integer>> getExerciseOptions(@Path("exerciseId") long exerciseId);

    /**
     * Same endpoint as getUniSolutions, but the response is decoded into MixSolutionWrapper
     * instead of UniSolutions.
     */
    @Deprecated
    @GET("universal/solutions?format=ubb")
    ApiObservable<MixSolutionWrapper> getSolutionsByQuestionIds(@Query("questionIds") String ids);

    /**
     * Same endpoint as getUniSolutionsByPaper, but decoded into MixSolutionWrapper.
     */
    @Deprecated
    @GET("universal/solutions?format=ubb")
    ApiObservable<MixSolutionWrapper> getSolutionsByPaper(@Query("paperId") long paperId);

    @GET("solutions")
    ApiObservable<List<com.vallenix.android.business.question.data.Solution>> getSolutions(
            @Query("materialId") long materialId);

    @GET("questions/ann")
    ApiObservable<List<Question>> getAnnotatedQuestions(@Query("ids") String ids);

    @GET("question/meta")
    ApiObservable<List<QuestionMeta>> getQuestionMeta(@Query("ids") String ids);

    @GET("collects")
    ApiObservable<List<Long>> getCollects(@Query("ids") String ids);

    /**
     * Collect and uncollect return the body as a raw ResponseBody, without decoding it.
     */
    @POST("collects/{questionId}")
    ApiObservable<ResponseBody> addCollect(@Path("questionId") long questionId);

    @DELETE("collects/{questionId}")
    ApiObservable<ResponseBody> deleteCollect(@Path("questionId") long questionId);

    @GET("keypoints/{keypointId}")
    ApiObservable<KeypointDetail> getKeypointDetail(@Path("keypointId") long keypointId);

    @GET("solution/keypoints")
    ApiObservable<List<List<IdName>>> getSolutionKeypoints(@Query("ids") String ids);

    @POST("notes")
    ApiObservable<Note> createNote(@Body Note note);

    @GET("notes")
    ApiObservable<List<Note>> getNotesByQuestionIds(
            @Query("questionIds") List<Long> questionIds);

    @GET("notes")
    ApiObservable<List<Note>> getNotes(@Query("questionIds") String questionIds);

    /**
     * Response<Void> exposes the status code and headers but no body.
     */
    @DELETE("notes/{noteId}")
    ApiObservable<Response<Void>> deleteNote(@Path("noteId") long noteId);

    @GET("questionIds/solutionAndMaterial")
    ApiObservable<List<Solution>> getSolutionAndMaterial(@Query("questionIds") String questionIds);

    @GET("exercises/{exerciseId}/report")
    ApiObservable<MixReport> getExerciseReport(@Path("exerciseId") long exerciseId);

    /**
     * Form fields are sent as a URL-encoded body, e.g. status=1. The submit methods below post to
     * the same path and each adds one field: answerType, payRule or wrongExerciseRedoId.
     */
    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    ApiObservable<Response<Void>> submitStatus(
            @Path("exerciseId") long exerciseId,
            @Field("status") int status);

    /**
     * The v2 report path is also used by getExerciseReportV2; the caller chooses which type the
     * response is decoded into.
     */
    @GET("exercises/{exerciseId}/report/v2")
    ApiObservable<ShenlunExerciseReport> getShenlunReport(@Path("exerciseId") long exerciseId);



    @GET("exercises/{exerciseId}/report/v2")
    ApiObservable<MixReport> getExerciseReportV2(@Path("exerciseId") long exerciseId);

    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    ApiObservable<Response<Void>> submitAnswerType(
            @Path("exerciseId") long exerciseId,
            @Field("status") int status,
            @Field("answerType") int answerType);

    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    ApiObservable<Response<Void>> submitPayRule(
            @Path("exerciseId") long exerciseId,
            @Field("status") int status,
            @Field("payRule") int payRule);

    @FormUrlEncoded
    @POST("async/exercises/{exerciseId}/submit")
    ApiObservable<Response<Void>> submitExercise(
            @Path("exerciseId") long exerciseId,
            @Field("status") int status,
            @Field("wrongExerciseRedoId") int wrongExerciseRedoId);


    /**
     * forceUpdateAnswer=1 is fixed in the path here, while incrementAnswerForced sends a value
     * chosen by the caller as a query parameter.
     */
    @POST("async/exercises/{exerciseId}/incr?forceUpdateAnswer=1")
    ApiObservable<Response<Void>> incrementAsyncAnswer(@Path("exerciseId") long exerciseId,
                                                       @Body RequestBody requestBody);
    @POST("async/exercises/{exerciseId}/incr")
    ApiObservable<Response<Void>> incrementAnswerForced(@Path("exerciseId") long exerciseId,
                                                        @Query("forceUpdateAnswer") int forcedUpdate,
                                                        @Body RequestBody requestBody);

    /**
     * The lock result is decoded as a Boolean inside a Response, so the status code is also
     * available.
     */
    @POST("exercise/action/lock/{exerciseId}")
    ApiObservable<Response<Boolean>> lockExercise(@Path("exerciseId") long exerciseId,
                                                  @Body RequestBody body);

    /**
     * The download info arrives wrapped in BaseRsp rather than as a bare object.
     */
    @GET("exercise/userDownload")
    ApiObservable<BaseRsp<UserDownload>> getUserDownload(@Query("exerciseId") long exerciseId,
                                                         @Query("sheetType") int sheetType);

    @GET("laws")
    ApiObservable<List<Law>> getLaws(@Query("ids") String ids);
}
