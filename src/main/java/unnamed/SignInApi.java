package unnamed;

import com.vallenix.android.moment.home.feed.data.SignInInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The community's daily sign-in: the page's info, signing in, task awards and the reminder switch.
 */
public interface SignInApi {

    static SignInApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + MomentApi.PATH + "/signin/", SignInApi.class);
    }

    @GET("info")
    ApiObservable<BaseRsp<SignInInfo>> getSignInInfo();

    /** Signs in for today; the answer is the coins won. */
    @POST("sign")
    ApiObservable<BaseRsp<Integer>> signIn();

    /** Claims a finished task's award; the answer is the coins won. */
    @POST("task/award")
    ApiObservable<BaseRsp<Integer>> claimTaskAward(@Query("taskId") int taskId);

    /** The coins that a finished task (1: reading an article, 2: an experience post) gives. */
    @GET("task/reward")
    ApiObservable<BaseRsp<Integer>> getTaskReward(@Query("taskId") int taskId);

    /** Marks the task finished, so that its award can be claimed. */
    @POST("task/finish")
    ApiObservable<BaseRsp<Boolean>> receiveTaskReward(@Query("taskId") int taskId);

    @POST("notification")
    ApiObservable<BaseRsp<Boolean>> setNotification(@Query("open") boolean open);

    @GET("rule")
    ApiObservable<BaseRsp<String>> getRuleText();
}
