/*
 * Retrofit endpoints for live replay data: they resolve URLs for an episode's metadata and for a
 * keynote, fetch raw content from a full URL, and list chunk data for an episode. The key argument
 * fills the {keCourse} path segment, and the lecture, episode and keynote ids fill their own
 * segments. Every call except getEpisodeMeta also sends biz_id and biz_type as query parameters.
 */
package com.vallenix.android.business.ke.downloader;

import com.vallenix.android.business.ke.data.ChunkData;
import com.vallenix.android.business.ke.data.Urls;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.ApiCall;

public interface LiveApi {

    /**
     * The fixed url_type=https query stays in the path, and Retrofit appends biz_id and biz_type
     * after it. Path values are URL-encoded by default.
     */
    @GET("/android/{keCourse}/v3/livereplay/replay/lectures/{lectureId}/episodes/{episodeId}/metapath?url_type=https")
    ApiCall<BaseRsp<Urls>> getEpisodeMetas(@Path("keCourse") String key,
                                           @Path("lectureId") long lectureId,
                                           @Path("episodeId") long episodeId,
                                           @Query("biz_id") long bizId,
                                           @Query("biz_type") int bizType);

    @GET("/android/{keCourse}/v3/livereplay/keynotes/{keynoteId}/path?url_type=https")
    ApiCall<BaseRsp<Urls>> getEpisodeKeynotes(@Path("keCourse") String key,
                                              @Path("keynoteId") int keynoteId,
                                              @Query("biz_id") long bizId,
                                              @Query("biz_type") int bizType);

    @GET
    ApiCall<ResponseBody> getEpisodeMeta(@Url String url);

    /**
     * type and chunk_ids are plain strings, so the caller formats the id list. A null value for
     * either leaves that query parameter out of the request.
     */
    @GET("/android/{keCourse}/v3/livereplay/replay/lectures/{lectureId}/episodes/{episodeId}/mediapath?url_type=https")
    ApiCall<BaseRsp<List<ChunkData>>> getEpisodeChunks(@Path("keCourse") String key,
                                                       @Path("lectureId") long lectureId,
                                                       @Path("episodeId") long episodeId,
                                                       @Query("biz_id") long bizId,
                                                       @Query("biz_type") int bizType,
                                                       @Query("type") String type,
                                                       @Query("chunk_ids") String chunkIds);

}
