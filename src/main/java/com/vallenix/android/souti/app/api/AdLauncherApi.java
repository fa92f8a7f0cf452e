/*
 * Declares a Retrofit GET request for a course set's launcher entries and the response shapes it
 * is read into. A call to getAdLauncher yields an ApiResult holding a list of DatasEntity records
 * and an int total. Each record carries text content, an image URL, a course set id, an id, a
 * status and three long timestamps, all read and written through plain getters and setters.
 */
package com.vallenix.android.souti.app.api;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface AdLauncherApi {

    /**
     * Response body; datas and total are public, so the accessors and direct field access reach
     * the same state.
     */
    class ApiResult extends BaseData {

        public List<DatasEntity> datas;
        public int total;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }

        public void setDatas(List<DatasEntity> datas) {
            this.datas = datas;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declared without static inside ApiResult, so it is an inner class: each instance belongs
         * to an enclosing ApiResult and, outside it, is created with outer.new DatasEntity().
         */
        public class DatasEntity extends BaseData {

            public String content;
            public int courseSetId;
            public long createdTime;
            public long endTime;
            public int id;
            public String imageUrl;
            public long startTime;
            public int status;

            public String getContent() {
                return content;
            }

            public int getCourseSetId() {
                return courseSetId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCourseSetId(int courseSetId) {
                this.courseSetId = courseSetId;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }
    }

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path in
     * the base URL; course "abc", width 1080 and height 1920 give
     * /android/abc/launcher/v2?width=1080&height=1920, with cacheControl sent as the Cache-Control
     * header.
     */
    @GET("/android/{tiCourseSet}/launcher/v2")
    public
    ApiCall<ApiResult> getAdLauncher(@Path("tiCourseSet") String course, @Query("width") int width,
                                     @Query("height") int height, @Header("Cache-Control") String cacheControl);


}
