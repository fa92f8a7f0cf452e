/*
 * Reads and writes the user's recommendation settings on one path: GET returns a RecommendConfig,
 * and POST sends one as the body and gets a Boolean back.
 */
package com.vallenix.android.module.gwy.settings.recommend;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import unnamed.ApiCall;

public interface RecommendConfigApi {

    @GET("user_personal_config")
    ApiCall<BaseRsp<RecommendConfig>> recommendConfig();

    @POST("user_personal_config")
    ApiCall<BaseRsp<Boolean>> recommendConfig(@Body RecommendConfig config);
}
