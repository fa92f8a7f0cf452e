/*
 * Retrofit endpoints for account details: listing subject cities under a parent id, uploading an
 * avatar image as a multipart part, and a nickname check that returns a Boolean.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.subject.City;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface HeraApi {

	@GET("/android/announcement/tag/list")
	ApiCall<BaseRsp<ArrayList<City>>> getSubjectCities(
			@Query("parentId") long parentId);

	@Multipart
	@POST("/android/userinfo/images/upload")
	ApiCall<BaseRsp<BaseData>> uploadAvatar(
			@Part MultipartBody.Part userImageFormData);

	/**
	 * Sends the nickname as a query to the check path, and the Boolean in the response carries the
	 * result.
	 */
	@GET("/android/userinfo/nickname/check")
	ApiCall<BaseRsp<Boolean>> updateNick(
			@Query("nickName") String nickName);
}
