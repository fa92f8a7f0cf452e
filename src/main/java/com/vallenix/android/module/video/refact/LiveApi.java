/*
 * Retrofit interface for the GET endpoints of a live episode: stroke data URLs in two query-name
 * styles, the server list under a kePrefix path segment, and a JSON list fetched from any absolute
 * URL. Each call returns an ApiObservable that wraps a BaseRsp envelope.
 */
package com.vallenix.android.module.video.refact;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.truman.common.data.ServerConfig;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.ApiObservable;

public interface LiveApi {

    @GET("/android/stroke/resource/dataurl")
    ApiObservable<BaseRsp<StrokeDataUrl>> getStrokeDataUrl(@Query("episode_id") long episodeId,
            @Query("page_num") int pageNum,
            @Query("biz_id") long biz_id,
            @Query("biz_type") int biz_type,
            @Query("resource_type") long resource_type,
            @Query("resource_id") int resource_id);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path, while
     * the leading-slash paths replace the base path.
     */
    @GET("dispatcher/android/{kePrefix}/config/server/list")
    ApiObservable<BaseRsp<ServerConfig>> getServerList(@Path("kePrefix") String kePrefix,
            @Query("episode_id") long episodeId,
            @Query("biz_id") long biz_id,
            @Query("biz_type") int biz_type);

    @GET
    ApiObservable<BaseRsp<List<JsonElement>>> getDataByUrl(@Url String url);

    /**
     * Unlike getStrokeDataUrl, this endpoint takes camelCase episodeId and pageNum query names.
     */
    @GET("/android/stroke/dataurl")
    ApiObservable<BaseRsp<StrokeDataUrl>> getStrokeDataUrlById(@Query("episodeId") long episodeId,
            @Query("pageNum") int pageNum,
            @Query("biz_id") long biz_id,
            @Query("biz_type") int biz_type);


    /**
     * Response body holding only the returned stroke data URL.
     */
    class StrokeDataUrl extends BaseData {
        public String url;
    }
}
