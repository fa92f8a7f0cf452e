package com.vallenix.android.module.account;

import com.vallenix.android.module.account.info.data.RegisterGift;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.ApiObservable;

/**
 * The course service's call of the info wizard: the gifts for the interests a new user chose.
 */
public interface KeApi {

    static KeApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), KeApi.class);
    }

    /** interestIds are joined by commas, e.g. "3,7,12". */
    @GET("/android/v3/register/gifts")
    ApiObservable<BaseRsp<List<RegisterGift>>> getGiftLectures(@Query("interestIds") String interestIds);
}
