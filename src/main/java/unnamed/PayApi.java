package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Red packets shared after a purchase: opening one answers the link to share it by. Also the
 * pay page's price calls: the discount of an order (with its coupon, or the best coupon the user
 * holds) and an unpaid order already placed for the same content.
 */
public class PayApi {

    public interface Service {
        @POST("/android/v3/red_packet_share/activities/{activityId}/open")
        ApiObservable<BaseRsp<String>> openRedPacket(@Path("activityId") long activityId,
                                                     @Query("sharer_user_id") String sharerUserId);
    }

    private static final PayApi INSTANCE = new PayApi();

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public ApiObservable<BaseRsp<String>> openRedPacket(long activityId, String sharerUserId) {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), Service.class).openRedPacket(activityId, sharerUserId);
    }

    public ApiObservable<BaseRsp<DiscountInfo>> getDiscountInfo(RequestOrder order) {
        return payApis().getPreOrder(order);
    }

    public ApiObservable<BaseRsp<DiscountInfo>> getBestDiscountInfo(RequestOrder order) {
        return payApis().getPreBestOrder(order);
    }

    public ApiObservable<BaseRsp<UnPaidOrder>> queryUnPaidOrder(String source, RequestOrder order) {
        return payApis().getUnpaidOrder(source, order);
    }

    /** What the server asks for before the order is placed (agreement, personal info, address). */
    public ApiObservable<BaseRsp<PreOrderInfoWrapper>> preOrder(String source, RequestOrder order) {
        return payApis().getPreOrderInfo(source, order);
    }

    private static PayApis payApis() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), PayApis.class);
    }
}
