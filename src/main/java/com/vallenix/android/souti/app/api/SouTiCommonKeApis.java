/*
 * Declares a Retrofit GET to the relative path android/v3/apps/config, returning the remote
 * configuration wrapped in BaseRsp.
 */
package com.vallenix.android.souti.app.api;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.souti.app.data.RemoteConfig;

import retrofit2.http.GET;

import unnamed.ApiCall;

public interface SouTiCommonKeApis {

    @GET("android/v3/apps/config")
    public ApiCall<BaseRsp<RemoteConfig>> getRemoteConfig();
}
