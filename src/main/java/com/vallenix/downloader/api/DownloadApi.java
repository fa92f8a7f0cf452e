/*
 * Declares a GET sending userMaterialId as user_study_material_id, returning a String in BaseRsp;
 * the leading slash resolves from the host root.
 */
package com.vallenix.downloader.api;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface DownloadApi {
    @GET("/primelecture/android/user_prime_lectures/study_materials/download_url")
    public
    ApiCall<BaseRsp<String>> getMaterialUrl(@Query("user_study_material_id") String userMaterialId);
}
