/*
 * Retrofit endpoint that loads the customer-service option configuration as a single
 * KefuConfigNode.
 */
package com.vallenix.android.kefu;

import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

import unnamed.ApiCall;

public interface KefuApi {

	@GET("/android/v3/ke_fu_opt/configs")
	ApiCall<BaseRsp<KefuConfigNode>> kefuConfig();

}
