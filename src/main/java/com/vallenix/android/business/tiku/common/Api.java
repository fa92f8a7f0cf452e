/*
 * Retrofit interface that declares GET endpoints whose first path segment is supplied by the
 * caller, together with the data classes the calls return or that callers build. Each call returns
 * an ApiObservable that wraps the payload in a BaseRsp.
 */
package com.vallenix.android.business.tiku.common;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiObservable;

public interface Api {

    /**
     * Holds a course set id paired with a quiz id; nothing in this interface reads it.
     */
    class SubjectInfo extends BaseData {
        public int courseSetId;
        public int quizId;

        public SubjectInfo(int courseSetId, int quizId) {
            this.courseSetId = courseSetId;
            this.quizId = quizId;
        }
    }


    class UploadInfo extends BaseData {
        public String bucket;
        public String path;
        public String downloadUrl;
        public String uploadUrl;
    }

    /**
     * Fetches upload details (bucket, path and both URLs) for the given path segment.
     */
    @GET("{tiCourse}/users/uploadData")
    ApiObservable<BaseRsp<UploadInfo>> getUploadInfo(@Path("tiCourse") String tiCourse);

    /**
     * Same endpoint as getUploadInfo with an added "type" query parameter.
     */
    @GET("{tiCourse}/users/uploadData")
    ApiObservable<BaseRsp<UploadInfo>> getUploadInfoByType(@Path("tiCourse") String tiCourse,
                                                           @Query("type") int type);

    /**
     * The path segment is named courseSet here, but the argument passed in is a course set id
     * string.
     */
    @GET("{courseSet}/cdn/config")
    ApiObservable<BaseRsp<CdnConfig>> getCdnConfig(@Path("courseSet") String courseSetId);

    class CdnConfig extends BaseData {
        public String tiku;
        public String image;
    }
}
