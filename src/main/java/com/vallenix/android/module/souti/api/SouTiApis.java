/*
 * A Retrofit interface for the question-search endpoints: image search upload, solution by id,
 * subscribing to a search, history by subject and share config. Each call returns an ApiObservable
 * wrapping a BaseRsp. createApi builds the interface on a base URL made of UrlScheme's prefix and
 * a host chosen by server type.
 */
package com.vallenix.android.module.souti.api;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.souti.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.history.History;
import com.vallenix.android.module.souti.solution.ShareConfig;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.UrlScheme;

public interface SouTiApis {
    /**
     * The base URL is worked out on each call, so a change of server type only affects instances
     * created afterwards.
     */
    static SouTiApis createApi() {
        return ApiFactory.getInstance().create(UrlScheme.getPrefix()+getBaseUrl(), SouTiApis.class);
    }

    static String getBaseUrl() {
        String url;
        // Only the DEV server type picks the dev host; every other type falls through to the other
        // host.
        if (FbAppConfig.getInstance().getServerType() == FbAppConfig.ServerType.DEV) {
            url = "api-dev.example/college/android/";
        } else {
            url = "api.example/college/android/";
        }
        return url;
    }

    @POST("search-item/subscribe/{id}")
    ApiObservable<BaseRsp<Boolean>> subscribeById(@Path("id") int id);

    /**
     * The image goes as the raw request body, while format and searchType travel as query
     * parameters.
     */
    @POST("search-item/search")
    ApiObservable<BaseRsp<SearchQuestionRsp>> upload(@Query("format") String format,
                                           @Query("searchType") int searchType,
                                           @Body RequestBody image);

    @GET("search-item/solution/{id}")
    ApiObservable<BaseRsp<SearchQuestionRsp>> solution(@Path("id") long id, @Query("format") String format);

    /**
     * The {id} path segment carries the subject value.
     */
    @GET("search-item/history/{id}")
    ApiObservable<BaseRsp<List<History>>> getUserHistory(@Path("id") int subject);

    @GET("search-item/config")
    ApiObservable<BaseRsp<ShareConfig>> sharConfig();
}
