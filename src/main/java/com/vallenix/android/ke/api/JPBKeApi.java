/*
 * Retrofit interface for one GET request that fetches a user's prime lectures. The paging and mode
 * arguments are fixed in the path, and only ke_prefix is appended as a query parameter. The reply
 * is wrapped in BaseRsp and holds a list of PrimeLectureItem, each with an optional nested
 * PrimeLectureBrief.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface JPBKeApi {
    @GET("android/user_prime_lectures?show_mode=-1&start=0&len=10")
    Observable<BaseRsp<List<PrimeLectureItem>>> fetchPrimeLectures(@Query("ke_prefix") String keLab);

    class PrimeLectureItem extends BaseData {
        public long id;
        public boolean selected;
        public PrimeLectureBrief lecture;

        public boolean isSelected() {
            return selected;
        }

        public long getId() {
            return id;
        }

        /**
         * Falls back to an empty string when the item has no nested lecture, so callers need no
         * null check for that case.
         */
        public String getTitle() {
            return lecture == null ? "" : lecture.title;
        }
    }

    class PrimeLectureBrief extends BaseData {
        public int id;
        public String title;
        public String brief;
    }
}
