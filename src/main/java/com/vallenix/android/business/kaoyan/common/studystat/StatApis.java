/*
 * Retrofit endpoints that post study statistics and fetch own statistics, each returning its
 * result wrapped in BaseRsp.
 */
package com.vallenix.android.business.kaoyan.common.studystat;

import com.vallenix.android.business.kaoyan.common.studystat.data.OwnStatData;
import com.vallenix.android.business.kaoyan.common.studystat.data.StatData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface StatApis {

    /**
     * type goes in the query string, while the configured converter serializes StatData as the
     * request body.
     */
    @POST("stat/report")
    ApiCall<BaseRsp<Boolean>> postStatData(
        @Query("type") int type,
        @Body StatData data
    );

    @GET("stat/own")
    ApiCall<BaseRsp<OwnStatData>> getStatOwn();
}
