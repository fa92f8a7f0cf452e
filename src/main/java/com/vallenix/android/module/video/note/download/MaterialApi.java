/*
 * Declares a Retrofit endpoint that looks up a material's path, returning a Url body inside a
 * BaseRsp wrapped in ApiCall.
 */
package com.vallenix.android.module.video.note.download;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface MaterialApi {

    /**
     * keCourse and materialId fill the two path segments, while bizType and bizId are sent as the
     * biz_type and biz_id query parameters.
     */
    @GET("/android/{keCourse}/v3/livereplay/materials/{materialId}/path")
    ApiCall<BaseRsp<Url>> getMaterialPath(@Path("keCourse") String keCourse,
                                          @Path("materialId") String materialId,
                                          @Query("biz_type") int bizType,
                                          @Query("biz_id") long bizId);

    class Url extends BaseData {

        public String url;
        /**
         * Carried alongside the single url field; the class reads each of them on its own.
         */
        public List<String> urls;

        public String getUrl() {
            return url;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
