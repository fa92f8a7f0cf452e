/*
 * Declares Retrofit endpoints for the sales view: a paged teacher list and one module's detail
 * under product description, a paged list of pre-assignable teachers for a content item with a
 * POST to choose one, and content comments. Every method except getComments wraps its payload in
 * BaseRsp. No factory is declared here, so callers must build the service themselves.
 */
package com.vallenix.android.business.sales_view;

import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectRequest;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiCall;

public interface SalesApis {

    /**
     * Pages through a module's teachers by offset: start is the first index and len the page size.
     */
    @GET("/android/v3/product_description/teachers")
    ApiCall<BaseRsp<List<SalesElement.TeacherWithTag>>> getTeachers(@Query("module_id") long module_id,
                                                                    @Query("start") int start,
                                                                    @Query("len") int len);

    /**
     * Returns the whole element group of a single module in one response.
     */
    @GET("/android/v3/product_description/module_detail")
    ApiCall<BaseRsp<ProductDescription.SaleElementGroup>> getDetail(@Query("module_id") long module_id );

    /**
     * 获取共享老师新分配的可预选老师列表
     */
    @GET("/android/v3/content/pre_assign_teachers")
    ApiCall<BaseRsp<List<SelectTeacher>>> getPreSelectTeacher(@Query("content_id") long quiz,
                                                                                  @Query("content_type") int contentType,
                                                                                  @Query("start") int start,
                                                                                  @Query("len") int len);

    /**
     * Sends the chosen teacher as a JSON body; the outcome comes back as SelectTeacherResult.
     */
    @POST("/android/v3/content/pre_assign_teachers/choose")
    ApiCall<BaseRsp<SelectTeacherResult>> preSelectTeacher(@Body SelectRequest request);

    /**
     * Unlike the other calls, this one returns SalesCommentRsp directly and pages with a next_id
     * cursor from the previous page rather than an offset.
     */
    @GET("/android/v3/content_comments")
    ApiCall<SalesCommentRsp>  getComments(@Query("type") int type,
                                          @Query("target_id") int desc_id,
                                          @Query("next_id") int nextId,
                                          @Query("len") int len);

}
