package unnamed;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.account.subject.RecommendQuizList;
import com.vallenix.android.module.account.subject.Subject;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Tourist accounts: the server hands out a token that stands for a user without sign-up.
 */
public interface TouristApi {

    static TouristApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), TouristApi.class);
    }

    /** A new tourist account; the response is not wrapped in BaseRsp. */
    @POST("/android/tourist/register")
    ApiObservable<TouristInfo> getTouristInfo(@Query("deviceId") String deviceId);

    /** A fresh token for the tourist account that the old token stands for; not wrapped either. */
    @POST("/android/tourist/enter")
    ApiObservable<TouristInfo> enterTourist(@Query("touristToken") String touristToken);

    /** The exam subjects a new user picks from, as a tree, with the top ids that need a region. */
    @GET("/android/register/quizzes")
    ApiObservable<BaseRsp<Subject.QuizList>> getQuizList();

    /** The course sets and quizzes recommended for the picked subject levels and regions (0: none). */
    @GET("/android/register/recommend_quizzes")
    ApiObservable<BaseRsp<RecommendQuizList>> getRecommendQuizList(@Query("typeId0") long typeId0,
            @Query("typeId1") long typeId1, @Query("typeId2") long typeId2,
            @Query("cityId0") long cityId0, @Query("cityId1") long cityId1);
}
