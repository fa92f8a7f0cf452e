package com.vallenix.android.souti.home.souti.minibanner;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;

import unnamed.ApiCall;

public interface MiniBannerApi {

    @GET("course-material/getIcons")
    ApiCall<BaseRsp<List<MiniBanner>>> getMiniBaner();



}
