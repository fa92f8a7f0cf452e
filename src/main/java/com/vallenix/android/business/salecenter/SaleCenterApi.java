/*
 * Declares Retrofit endpoints of the sale center, answered in the app's BaseRsp wrapper and
 * returned as ApiCall objects. Two POST calls send a choice (customer service state, or labels for
 * a content SPU) as a JSON body. The GET calls read sale contents, a guide center (by numeric id
 * or by business name), a page of guides and one guide's full detail. Callers obtain an
 * implementation through instance(), which asks ApiFactory for one bound to the configured host.
 */
package com.vallenix.android.business.salecenter;

import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.LabelRequest;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiFactory;

public interface SaleCenterApi {

    /**
     * Each call goes to ApiFactory with ApiConfig's current host, so the service is built against
     * whatever host is configured at that moment.
     */
    static SaleCenterApi instance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), SaleCenterApi.class);
    }

    /**
     * 客服按钮的状态选择接口
     */
    @POST("/android/v3/customer_service/choose")
    ApiCall<BaseRsp<Customer>> chooseService(@Body CustomerRequest requestData);


    /**
     * The SPU id fills the path segment and the label request is serialized as the request body.
     */
    @POST("/android/v3/content_spu/{id}/choose")
    ApiCall<BaseRsp<ContentSPUDetail>> chooseSPU(@Path("id") long id,
                                                 @Body LabelRequest request);

    /**
     * The sale center id travels as a query parameter rather than a path segment, and the answer
     * is a list of contents.
     */
    @GET("/android/v3/sale_center/content_details")
    ApiCall<BaseRsp<List<SaleContent>>> getSaleContents(@Query("sale_center_id") long id);

    /**
     * Besides the path id, the previously selected guide, the question bank prefix and the quiz id
     * are all sent as query parameters on each request.
     */
    @GET("/android/v3/guide_center/{guideCenterId}")
    ApiCall<BaseRsp<GuideCenter>> getGuideCenter(@Path("guideCenterId") long guideCenterId,
                                                 @Query("selected_guide_id") int historyGuideId,
                                                 @Query("tiku_prefix") String path,
                                                 @Query("quiz_id") int quizId);

    /**
     * Same query parameters and result type as getGuideCenter, but the center is chosen by
     * business name instead of id.
     */
    @GET("/android/v3/guide_center/by_biz")
    ApiCall<BaseRsp<GuideCenter>> getGuideCenterByBizName(@Query("biz_name") String bizName,
                                                          @Query("selected_guide_id") int historyGuideId,
                                                          @Query("tiku_prefix") String prefix,
                                                          @Query("quiz_id") int quizId);

    /**
     * The full guide (sale centers, descriptions, FAQ) behind one guide of a guide center.
     */
    /** A page of the sale guides of a guide goods' target (its guide centre), from the offset start. */
    @GET("/android/v3/guide_center/{guideCenterId}/guides")
    ApiCall<BaseRsp<List<com.vallenix.android.business.salecenter.data.SaleGuide>>> listGuides(@Path("guideCenterId") int guideCenterId,
                                                                                                @Query("len") int len, @Query("start") int start);

    /**
     * Looks up one guide by its own id, independent of any guide center id.
     */
    @GET("/android/v3/sale_guide/{guideId}")
    ApiCall<BaseRsp<FullGuideCenter.SaleGuide>> getGuideDetail(@Path("guideId") long guideId);

}
