/*
 * Form-encoded Retrofit POST endpoints for push: they record a click on a push, report a device's
 * push platform, token and switch state, and unbind a user from an identifier. Each returns a
 * Boolean wrapped in BaseRsp.
 */
package com.vallenix.android.business.push;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiCall;

public interface PushKeApis {

    @FormUrlEncoded
    @POST("push/click")
    ApiCall<BaseRsp<Boolean>> click(@Field("user_id") long userId, @Field("push_id") String pushId);

    /**
     * The form field is named switch, a Java keyword, which is why the parameter is called
     * pushSwitch.
     */
    @FormUrlEncoded
    @POST("devices/report")
    ApiCall<BaseRsp<Boolean>> report(@Field("device_id") String deviceId,
                                     @Field("push_plat") int pushPlat,
                                     @Field("plat_token") String platToken,
                                     @Field("switch") int pushSwitch);

    @FormUrlEncoded
    @POST("devices/unbind")
    ApiCall<BaseRsp<Boolean>> unbind(@Field("user_id") long userId, @Field("identifier") String identifier);
}
