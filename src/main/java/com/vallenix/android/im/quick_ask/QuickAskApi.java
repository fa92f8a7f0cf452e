/*
 * A Retrofit interface for posting a quick question to a teacher; create builds it through
 * RetrofitManager against baseUrl.
 */
package com.vallenix.android.im.quick_ask;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.ApiConfig;
import io.reactivex.Observable;
import unnamed.RetrofitManager;

public interface QuickAskApi {

    /**
     * Interface fields are implicitly static and final, so the test-or-live host is chosen once,
     * when the interface is first initialized.
     */
    String baseUrl = ApiConfig.getScheme() + (FbAppConfig.getInstance().isTestEnv() ? "api-test.example" : "api.example");

    /**
     * The model is the request body; the response payload stays raw JSON.
     */
    @POST("/primelecture/android/user_quick_questions/ask")
    Observable<BaseRsp<JsonElement>> sendQuestionToTeacher(@Body QuickAskModel quickAskModel);


    static QuickAskApi create() {
        return RetrofitManager.getInstance().create(baseUrl, QuickAskApi.class);
    }
}
