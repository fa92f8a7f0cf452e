/*
 * Declares the Retrofit endpoints behind home popups: fetching a popup for a course and request
 * type, reporting a popup by rule id, and a raw GET to any URL.
 */
package com.vallenix.android.home.dialog;

import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.ApiObservable;

public interface KeApi {
    /**
     * Retrofit fills {tiCourse} into the path and turns requestType into a query value through its
     * toString, which yields a lowercase code such as enter_app.
     */
    @GET("/app/android/{tiCourse}/popup?rv=1")
    ApiObservable<BaseRsp<AdvertDialogInfo>> getPopupInfo(
            @Path("tiCourse") String tiCourse,
            @Query("quiz") int quiz,
            @Query("requestType") HomePopupRequestType requestType);

    @GET
    ApiObservable<ResponseBody> getByUrl(@Url String url);

    @FormUrlEncoded
    @POST("/app/android/report")
    ApiObservable<BaseRsp<AdvertDialogInfo>> reportPopup(@Field("ruleId") long ruleId, @Field("quiz") int quiz);

    enum HomePopupRequestType {

        OPEN_APP_FIRST("enter_app"),
        HOME_SWITCH_PAGE("switch_page"),
        DISCOVERY_PAGE("discovery_page");

        public String type;

        HomePopupRequestType(String str) {
            type = str;
        }

        /**
         * Returning type rather than the constant name is what makes the query parameter carry
         * codes like switch_page.
         */
        @Override
        public String toString() {
            return type;
        }
    }

}
