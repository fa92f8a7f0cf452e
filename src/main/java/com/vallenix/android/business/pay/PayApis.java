/*
 * Retrofit interface for payments: creating orders, pricing pre-orders, requesting Alipay and
 * WeChat payments, polling order status, handling agreements and forms, unpaid orders, trade
 * channels, coupons and shared red packets. Every call returns an ApiObservable wrapping a BaseRsp
 * of the payload. Paths containing {keCourse} take that segment from the caller, so one method
 * serves every course. AlipayOrderRequestData is the body for the Alipay request, and TradeChannel
 * is written as its numeric code string.
 */
package com.vallenix.android.business.pay;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.PayWeixinInfo;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.SignAgreement;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.ApiObservable;

/**
 * Request shapes differ by endpoint. createUniOrder sends a raw RequestBody with fb_source as a
 * query, payWeixin posts form-encoded order_id, the coupon and red-packet POSTs carry their ids as
 * query parameters with no body, and the pre-order calls send a RequestOrder.
 */
public interface PayApis {
    /**
     * 创建订单
     */
    @POST("/android/gwy/v3/orders/uni")
    ApiObservable<BaseRsp<PayOrder>> createUniOrder(@Query("fb_source") String fbSource,
                                                    @Body RequestBody order);

    /**
     * 获取预订单。
     */
    @POST("/android/gwy/v3/orders/pre")
    ApiObservable<BaseRsp<DiscountInfo>> getPreOrder(@Body RequestOrder requestOrder);

    /**
     * 获取预订单
     */
    @POST("/android/gwy/v3/orders/pre_best")
    ApiObservable<BaseRsp<DiscountInfo>> getPreBestOrder(@Body RequestOrder requestOrder);

    /**
     * Serialized as the JSON body of payAlipay, with tradeChannel written as its SerializedName
     * string, for example "10" for ALIPAY_HB.
     */
    class AlipayOrderRequestData extends BaseData {
        public String orderId;
        public TradeChannel tradeChannel;
        /**
         * With the two-argument constructor, instalment stays false and instalmentPeriod stays 0.
         */
        public boolean instalment;
        public int instalmentPeriod;

        public AlipayOrderRequestData(String orderId, TradeChannel tradeChannel) {
            this.orderId = orderId;
            this.tradeChannel = tradeChannel;
        }

        /**
         * Use this form for instalment payments, pairing instalment true with a period count.
         */
        public AlipayOrderRequestData(String orderId, TradeChannel tradeChannel, boolean instalment, int instalmentPeriod) {
            this.orderId = orderId;
            this.tradeChannel = tradeChannel;
            this.instalment = instalment;
            this.instalmentPeriod = instalmentPeriod;
        }
    }

    /**
     * 获取支付宝支付请求
     */
    @POST("/android/gwy/v3/pay/alipay/mobile_v2")
    ApiObservable<BaseRsp<String>> payAlipay(@Body AlipayOrderRequestData requestString);

    /**
     * 获取微信支付订单
     */
    @FormUrlEncoded
    @POST("/android/gwy/v3/pay/weixin")
    ApiObservable<BaseRsp<PayWeixinInfo>> payWeixin(@Field("order_id") String orderId);

    /**
     * 获取订单状态
     */
    @GET("/android/gwy/v3/orders/{orderId}/status")
    ApiObservable<BaseRsp<String>> getOrderStatus(@Path("orderId") String orderId);

    /**
     * 获取预订单信息
     */
    @POST("/android/{keCourse}/v3/orders/pre_info")
    ApiObservable<BaseRsp<PreOrderInfoWrapper>> getPreOrderInfo(@Path("keCourse") String keCourse,
                                                                @Body RequestOrder productIds);

    /**
     * 签署协议接口
     */
    @POST("/android/{keCourse}/v3/agreements/sign")
    ApiObservable<BaseRsp<Long>> signAgreement(@Path("keCourse") String course, @Body SignAgreement body);

    /**
     * 获取协议跳转url
     */
    @GET("/android/{keCourse}/v3/agreements/{productId}/url")
    ApiObservable<BaseRsp<String>> getAgreementUrl(@Path("keCourse") String course, @Path("productId") long productId);

    /**
     * 获取未支付订单
     */
    @POST("/android/{keCourse}/v3/orders/unpaid_order")
    ApiObservable<BaseRsp<UnPaidOrder>> getUnpaidOrder(@Path("keCourse") String keCourse,
                                                       @Body RequestOrder requestOrder);

    /**
     * 获取订单的支付渠道
     */
    @GET("/android/v3/user_orders/{orderId}/tradechannel")
    ApiObservable<BaseRsp<List<DiscountInfo.ChannelInfo>>> getTradeChannels(@Path("orderId") String orderId);

    /**
     * 是否填过表单/协议
     */
    @GET("/android/{keCourse}/v3/user_content_forms/is_filled")
    ApiObservable<BaseRsp<Boolean>> isContentFilled(@Path("keCourse") String keCourse,
                                                    @Query("content_id") long contentId,
                                                    @Query("content_type") int contentType,
                                                    @Query("form_type") int formType,
                                                    @Query("affiliated_items") String productIds);

    /**
     * 领取首页优惠券
     */
    @POST("/android/v3/coupon/home_page_coupons_receive")
    ApiObservable<BaseRsp<Object>> receiveHomePageCoupon(@Query("home_page_coupons_id") long homePageCouponId);

    /**
     * 领取优惠券
     */
    @POST("/android/v3/coupon/receive")
    ApiObservable<BaseRsp<CouponReceiveRsp>> receiveCoupon(@Query("activity_id") int activityId,
                                                           @Query("template_id") int templateId);

    /**
     * 订单的优惠券：每张带它对这个订单的状态（10 可用，11 不可用）
     */
    @POST("/android/{keCourse}/v3/coupon/order_coupons")
    ApiObservable<BaseRsp<List<Coupon>>> getOrderCoupons(@Path("keCourse") String keCourse,
                                                         @Body RequestOrder requestOrder);

    /**
     * 我的优惠券：每张带它的状态（0 未使用，1 已使用，-1 已过期）
     */
    @GET("/android/v3/coupon/user_coupons")
    ApiObservable<BaseRsp<List<Coupon>>> getUserCoupons();

    /**
     * 获取分享红包活动
     */
    @GET("/android/v3/red_packet_share/activities/detail/by_order")
    ApiObservable<BaseRsp<RedPacketInfo>> getRedPacketActivity(@Query("order_id") String orderId);

    /**
     * 获取分享红包链接
     */
    @POST("/android/v3/red_packet_share/users/share_url/by_order")
    ApiObservable<BaseRsp<String>> getRedPacketShareUrl(@Query("activity_id") long activityId,
                                                        @Query("order_id") String orderId);


    /**
     * When read or written through its SerializedName, each constant maps to a numeric string, for
     * example ALIPAY_HB to "10". Codes 6 to 9 have no constant.
     */
    enum TradeChannel {
        @SerializedName("1")
        ALIPAY(1, "支付宝"),
        @SerializedName("2")
        WEIXIN(2, "微信"),
        @SerializedName("3")
        BANK_CARD(3, "银行卡"),
        @SerializedName("4")
        BALANCE(4, "余额"),
        @SerializedName("5")
        APPLE_SUBSCRIBE(5, "苹果订阅"),
        /**
         * Its code is 10 while its ordinal is 5, so the ordinal cannot stand in for the code.
         */
        @SerializedName("10")
        ALIPAY_HB(10, "花呗分期");

        /**
         * The code and label are not stored in fields, so at runtime a constant can only be told
         * apart by its name, its ordinal and its SerializedName value.
         */
        TradeChannel(int tradeChannel, String name) {
        }
    }
}
