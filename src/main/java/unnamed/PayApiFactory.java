package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The pay calls of one purchase: creating the order, fetching Alipay's order string and, once it
 * is paid, whether the order comes with a red packet to share.
 */
public final class PayApiFactory {

    public interface Service {
        /** Creates the order; the answer holds its id, or with code 2 the id of an unpaid one. */
        @POST("/android/gwy/v3/orders/uni")
        Observable<BaseRsp<PayOrder>> createOrder(@Query("fb_source") String source, @Body RequestBody order);

        /** The order string that Alipay's SDK pays. */
        @POST("/android/gwy/v3/pay/alipay/mobile_v2")
        Observable<BaseRsp<String>> getAlipayOrderInfo(@Body PayApis.AlipayOrderRequestData request);

        /** "1" when the paid order has a red packet to share. */
        @GET("/android/v3/red_packet_share/activities/check/by_order")
        Observable<BaseRsp<String>> checkRedPacket(@Query("order_id") String orderId);

        @GET("/android/v3/red_packet_share/activities/detail/by_order")
        Observable<BaseRsp<RedPacketInfo>> getRedPacketInfo(@Query("order_id") String orderId);
    }

    private PayApiFactory() {
    }

    public static Service get() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), Service.class);
    }
}
