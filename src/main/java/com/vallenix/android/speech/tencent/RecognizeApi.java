/*
 * Retrofit endpoint that fetches credentials for the speech recognition service. TencentAuthParams
 * carries the secret pair, the token and expireTime exactly as the server returns them.
 */
package com.vallenix.android.speech.tencent;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

import unnamed.ApiObservable;

public interface RecognizeApi {

    @GET("android/resource_auth/tencentasr_auth")
    ApiObservable<BaseRsp<TencentAuthParams>> fetchAuthParams();

    class TencentAuthParams extends BaseData {
        public String secretKey;
        public String secretId;
        public String token;
        public long expireTime;
    }
}
