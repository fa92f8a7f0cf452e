/*
 * Retrofit endpoints for login and account credentials: password and quick login, tourist binding,
 * verification codes, and password or phone reset. Calls typed as Response<Void> return no body,
 * so callers judge the result from the HTTP status alone.
 */
package com.vallenix.android.module.account;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ApiCall;

public interface LoginApi {

	/**
	 * Each map entry becomes a query parameter, so the caller controls the full set of login
	 * fields.
	 */
	@POST("/android/users/loginV2")
	ApiCall<BaseRsp<User>> passwordLogin(@QueryMap Map<String, String> params);

	@POST("/android/tourist/bindV2")
	ApiCall<BaseRsp<User>> touristBind(@Query("phone") String phone,
			@Query("verification") String verification,
			@Query("token") String token,
			@Query("touristToken") String touristToken);

	/**
	 * A HEAD request returns no body, so the status code alone tells whether the phone is known.
	 */
	@HEAD("/android/users")
	ApiCall<Response<Void>> checkUser(@Query("phone") String phone);

	@GET("/android/users/password/exist")
	ApiCall<Response<Void>> checkPasswordExists();

	@POST("/android/users/phone/verification")
	ApiCall<Response<Void>> sendVerification(@Query("info") String info,
			@Query("type") String type);

	@HEAD("/android/users/phone/verification")
	ApiCall<Response<Void>> checkVerification(@Query("phone") String phone,
			@Query("verification") String verification);

	/**
	 * The fixed persistent=true stays in the path, and Retrofit appends the annotated query
	 * parameters after it.
	 */
	@POST("/android/users/quicklogin?persistent=true")
	ApiCall<BaseRsp<User>> quickLogin(@Query("phone") String phone,
			@Query("verification") String verification,
			@Query("token") String token);

	@POST("/android/users/password/reset")
	ApiCall<Response<Void>> resetPassword(@Query("phone") String phone,
			@Query("password") String password,
			@Query("verification") String verification);

	/**
	 * The new password data is sent as a JSON body instead of query parameters.
	 */
	@PUT("/android/user/password")
	ApiCall<Response<Void>> editPassword(@Body EditPassword editPassword);

	@POST("/android/users/phone/reset")
	ApiCall<Response<Void>> resetPhone(@Query("phone") String phone,
			@Query("verification") String verification);
}
