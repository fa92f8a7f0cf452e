/*
 * A Retrofit multipart POST that sends one image part to a URL given by the caller and returns a
 * list of strings.
 */
package com.vallenix.android.gwy.question.exercise.solution.note;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import unnamed.ApiCall;

public interface UploadImageApi {

    @Multipart
    @POST
    ApiCall<List<String>> upload(@Url String url, @Part MultipartBody.Part image);
}
