/*
 * Declares a Retrofit GET endpoint that fills the course and material id into the path, sends
 * biz_type and biz_id as query parameters, and returns a Url object holding either a single url or
 * a list of urls.
 */
package com.vallenix.android.business.ke.material;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.RxSingle;

public interface MaterialApi {
    @GET("/android/{keCourse}/v3/livereplay/materials/{materialId}/path")
    RxSingle<BaseRsp<Url>> getMaterialPath(@Path("keCourse") String keCourse, @Path("materialId") String materialId, @Query("biz_type") int biz_type, @Query("biz_id") long biz_id);

    class Url extends BaseData {
        public String url;

        public List<String> urls;

        public String getUrl() {
            return url;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
