/*
 * Retrofit service declaring three endpoints, each returning an ApiObservable: the quiz tree, the
 * user's recommended quizzes and tourist entry.
 */
package unnamed;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.account.subject.RecommendQuizList;
import com.vallenix.android.module.account.subject.Subject;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecommendQuizApi {
    @GET("/activity/recommendQuiz/quizTree")
    ApiObservable<BaseRsp<Subject.QuizList>> getQuizTree();


    /**
     * All five ids are sent as query parameters even though this is a POST, so nothing is declared
     * for the request body.
     */
    @POST("/activity/recommendQuiz/userQuiz")
    ApiObservable<BaseRsp<RecommendQuizList>> postUserQuiz(@Query("typeId1") long typeId1, @Query("typeId2") long typeId2, @Query("typeId3") long typeId3, @Query("province") long province, @Query("cityId") long cityId);

    /**
     * Unlike the other two endpoints, this response is not wrapped in BaseRsp.
     */
    @POST("/android/tourist/enter")
    ApiObservable<TouristInfo> enterTourist(@Query("touristToken") String touristToken);
}
