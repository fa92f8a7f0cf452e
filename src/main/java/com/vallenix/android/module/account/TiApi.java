package com.vallenix.android.module.account;

import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.module.account.info.data.InterestGroup;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.ApiObservable;

/**
 * The question bank's user-info calls of the info wizard: a step's options, the chosen option,
 * and the interests.
 */
public interface TiApi {

    static TiApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), TiApi.class);
    }

    /** The options of one step: 1 grade, 2 major, 3 location (see InfoItem's types). */
    @GET("/android/{coursePrefix}/user_info/options/{type}")
    ApiObservable<List<InfoItem>> getInfoOptionList(@Path("coursePrefix") String coursePrefix,
            @Path("type") int type);

    /** The option chosen on one step. */
    @FormUrlEncoded
    @POST("/android/{coursePrefix}/user_info/{type}")
    ApiObservable<Response<Void>> updateUserInfo(@Path("coursePrefix") String coursePrefix,
            @Path("type") int type, @Field("id") int id);

    @GET("/android/{coursePrefix}/interests")
    ApiObservable<List<InterestGroup>> getAllInterests(@Path("coursePrefix") String coursePrefix);

    /** ids are joined by commas, e.g. "3,7,12". */
    @FormUrlEncoded
    @POST("/android/{coursePrefix}/user_info/interests")
    ApiObservable<Response<Void>> setInterests(@Path("coursePrefix") String coursePrefix,
            @Field("ids") String ids);
}
