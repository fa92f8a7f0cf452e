/*
 * Declares one Retrofit GET endpoint on an absolute path, returning PicUrls wrapped in BaseRsp
 * through an ApiCall.
 */
package com.vallenix.android.business.common.api;

import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

import unnamed.ApiCall;

public interface HeraApis {

    /**
     * 获取头像地址列表
     */
    @GET("/android/userinfo/avatar/urls")
    ApiCall<BaseRsp<PicUrls>> getAvatarUrls();
}
