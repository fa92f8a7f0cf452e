package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.UserPrizeExpressInfo;
import com.vallenix.android.module.pay.data.PagingResponse;
import com.vallenix.android.module.pay.orderlist.OrderStat;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's orders: the list (paged from an order id), those whose final payment is due, the count of final payments due,
 * cancelling an unpaid order, one order's detail, its delivery address and its prizes' delivery.
 */
public class OrderApis {

    public interface Service {
        @GET("/android/my/orders")
        ApiObservable<PagingResponse<UserOrder>> listOrders(@Query("startId") long startId, @Query("len") int len);

        @GET("/android/my/orders/final_pay")
        ApiObservable<PagingResponse<UserOrder>> listFinalOrders(@Query("startId") long startId, @Query("len") int len);

        @GET("/android/my/orders/stat")
        ApiObservable<BaseRsp<OrderStat>> getOrderStat();

        @POST("/android/my/orders/{orderId}/cancel")
        ApiObservable<BaseRsp<Boolean>> cancelOrder(@Path("orderId") long orderId);

        @GET("/android/my/orders/{orderId}")
        ApiObservable<BaseRsp<UserOrder>> getOrderDetail(@Path("orderId") long orderId);

        /** Sends the goods of one of the order's product sets to another of the user's addresses. */
        @POST("/android/my/orders/express/{expressProductSetId}/address")
        ApiObservable<BaseRsp<Boolean>> updateOrderAddress(@Path("expressProductSetId") long expressProductSetId,
                                                           @Query("userAddressId") long addressId);

        @GET("/android/my/orders/{orderId}/prize_express")
        ApiObservable<BaseRsp<UserPrizeExpressInfo>> getPrizeExpressInfo(@Path("orderId") long orderId);
    }

    private static final OrderApis INSTANCE = new OrderApis();

    public static OrderApis getApi() {
        return INSTANCE;
    }

    public Service service() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), Service.class);
    }

    /** The orders come as UserOrder; the list holds them beside its other rows. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApiObservable<PagingResponse<BaseData>> listOrders(long startId, int len) {
        return (ApiObservable) service().listOrders(startId, len);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApiObservable<PagingResponse<BaseData>> listFinalOrders(long startId, int len) {
        return (ApiObservable) service().listFinalOrders(startId, len);
    }

    public ApiObservable<BaseRsp<OrderStat>> getOrderStat() {
        return service().getOrderStat();
    }

    public ApiObservable<BaseRsp<Boolean>> cancelOrder(long orderId) {
        return service().cancelOrder(orderId);
    }

    public ApiObservable<BaseRsp<UserOrder>> getOrderDetail(long orderId) {
        return service().getOrderDetail(orderId);
    }

    public ApiObservable<BaseRsp<Boolean>> updateOrderAddress(long expressProductSetId, long addressId) {
        return service().updateOrderAddress(expressProductSetId, addressId);
    }

    public ApiObservable<BaseRsp<UserPrizeExpressInfo>> getPrizeExpressInfo(long orderId) {
        return service().getPrizeExpressInfo(orderId);
    }
}
