/*
 * Declares Retrofit endpoints for a searched item: loading its solution by id with year and format
 * query parameters, subscribing to it by id, and fetching the share configuration, each returned
 * as an ApiCall wrapping a BaseRsp.
 */
package com.vallenix.android.module.souti.solution.api;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.solution.ShareConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface SoutiSolutionApis {
    @GET("search-item/solution/{id}")
    ApiCall<BaseRsp<SearchQuestionRsp>> solution(
            @Path("id") long id, @Query("year") String year, @Query("format") String format);

    // 订阅
    @POST("search-item/subscribe/{id}")
    ApiCall<BaseRsp<Boolean>> subscribeById(
            @Path("id") int id,
            @Query("year") String year
    );

    // 获取分享配置
    @GET("search-item/config")
    ApiCall<BaseRsp<ShareConfig>> shareConfig();
}
