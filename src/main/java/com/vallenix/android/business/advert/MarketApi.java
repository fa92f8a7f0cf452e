/*
 * Declares Retrofit endpoints for the market service's assistant feature, plus a factory that
 * binds them to a host picked by the dev-server flag.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.advert.assistant.AssistantInfo;
import com.vallenix.android.business.advert.assistant.UserAssistStatus;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiFactory;

public interface MarketApi {

    // Builds the host on interface initialization; the result itself is not kept.
    boolean HOST_RESOLVED = resolveHost();

    private static boolean resolveHost() {
        String host = host();
        return true;
    }

    /**
     * The URL prefix from ApiConfig is followed by the staging host when FbAppConfig reports a dev
     * server, and by the other host otherwise.
     */
    private static String host() {
        return ApiConfig.getUrlPrefix()
                + (FbAppConfig.getInstance().isDevServer() ? "market-api.staging.example" : "market-api.example");
    }

    /**
     * The host is re-evaluated on every call, so a change to the dev-server flag takes effect the
     * next time an instance is requested.
     */
    static MarketApi getInstance() {
        return ApiFactory.getInstance().create(host(), MarketApi.class);
    }

    @GET("/android/v1/assistant/info")
    ApiCall<BaseRsp<AssistantInfo>> getAssistantInfo(@QueryMap Map<String, String> params);

    /**
     * Three overloads share this path. This one returns a plain Retrofit Call rather than ApiCall,
     * and it always sends jamId because the parameter is primitive.
     */
    @GET("/android/v1/assistant/entrance/show")
    Call<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(@Query("entranceId") String entranceId,
            @Query("jamId") long jamId, @Query("tikuPrefix") String tikuPrefix);

    @GET("/android/v1/assistant/entrance/show")
    ApiCall<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(@Query("entranceId") String entranceId);

    /**
     * quizId is a primitive int, so it is always sent, even when it is 0.
     */
    @GET("/android/v1/assistant/entrance/show")
    ApiCall<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(@Query("entranceId") String entranceId,
            @Query("tiCourseSet") String tiCourseSet, @Query("quizId") int quizId, @Query("tikuPrefix") String tikuPrefix);

    @GET("/android/v1/assistant/my")
    ApiCall<BaseRsp<UserAssistStatus>> getUserAssistStatus();

    @POST("/android/v1/assistant/userAction")
    ApiCall<BaseRsp<Boolean>> reportUserAction(@Query("actionCode") int actionCode);
}
