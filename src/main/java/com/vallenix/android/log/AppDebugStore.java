/*
 * Fetches logging credentials for the debug store. A blocking OkHttp GET is sent to the token
 * endpoint, subscribed on the io scheduler, and its JSON reply becomes one LogStoreInfo that is
 * emitted before completion.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiObservable;
import unnamed.AppLog;
import unnamed.Schedulers;

public class AppDebugStore implements ILogStore {
    
    @Override
    public ApiObservable<AliLogClient.LogStoreInfo> getLogStore() {
        return ApiObservable.create(emitter -> {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url("https://login.example/android/getalitokenByClient?" + AppLog.tokenQueryParams).build();
            Response response = client.newCall(request).execute();
            // Gson reads an untyped Map with numbers as Double, which is why effectiveTime is
            // parsed through Float below: 3600 arrives as "3600.0" and truncates to 3600.
            Map<String, Object> result = new Gson().fromJson(response.body().string(), Map.class);
            Map<String, Object> debugStore = (Map) result.get("debugLogStore");
            AliLogClient.LogStoreInfo info = new AliLogClient.LogStoreInfo("https://" + result.get("endPoint").toString(), debugStore.get("project").toString(), debugStore.get("store").toString(), result.get("accessKeyID").toString(), result.get("accessKeySecret").toString(), result.get("securityToken").toString(), (int) Float.parseFloat(result.get("effectiveTime").toString()));
            emitter.onNext(info);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
