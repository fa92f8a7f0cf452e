/*
 * The static api() asks ApiFactory for an implementation rooted at the configured base URL plus
 * /college/android/, so the relative icon path resolves beneath that prefix and returns a BaseRsp
 * list of MiniBanner.
 */
package com.vallenix.android.souti.home.souti.minibanner;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiFactory;

public interface MiniBannerApi {

    static MiniBannerApi api() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/college/android/", MiniBannerApi.class);
    }

    @GET("course-material/getIcons")
    ApiCall<BaseRsp<List<MiniBanner>>> getMiniBaner();



}
