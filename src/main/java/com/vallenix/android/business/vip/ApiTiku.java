/*
 * Declares a single Retrofit GET that reads one user record by id, without a BaseRsp wrapper.
 */
package com.vallenix.android.business.vip;

import com.vallenix.android.business.vip.data.UniUser;

import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.ApiCall;

public interface ApiTiku {

    @GET("shenlun/users/{userId}")
    ApiCall<UniUser> essayLeftCount(@Path("userId") int userId);

}
