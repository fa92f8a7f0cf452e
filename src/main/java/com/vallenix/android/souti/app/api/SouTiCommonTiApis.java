/*
 * Declares a Retrofit GET that fills tiPrefix and userId into android/{tiPrefix}/users/{userId};
 * prefix "abc" and id 5 give android/abc/users/5.
 */
package com.vallenix.android.souti.app.api;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.ApiCall;

public interface SouTiCommonTiApis {

    @GET("android/{tiPrefix}/users/{userId}")
    ApiCall<BaseRsp<User>> getCourseSetUser(@Path("tiPrefix") String tiPrefix, @Path("userId") int userId);
}
