/*
 * Declares a Retrofit GET endpoint that fetches the experiment strategy configuration for one user
 * id.
 */
package com.vallenix.android.abtest;

import com.vallenix.android.abtest.data.StrategyConfig;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface AbTestApi {

    @GET("/android/ab/exps")
    ApiCall<StrategyConfig> strategyConfig(@Query("uid") String uid);
}
