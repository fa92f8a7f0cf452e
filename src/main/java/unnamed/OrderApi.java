package unnamed;

import com.vallenix.android.business.pay.data.PayOrder;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Places an order that needs no payment step (free items, points exchange) under a course prefix.
 * A refused order comes out as ApiFailException carrying the server's answer; the result is
 * delivered on the main thread.
 */
public class OrderApi {

    public interface Service {
        @POST("/android/{kePrefix}/v3/orders")
        ApiObservable<BaseRsp<PayOrder>> createOrder(@Path("kePrefix") String kePrefix, @Body RequestOrder order);
    }

    public static ApiObservable<PayOrder> createOrder(RequestOrder order, String kePrefix) {
        Service service = ApiFactory.getInstance().create(ApiConfig.getHost(), Service.class);
        return service.createOrder(kePrefix, order).map(rsp -> {
            if (!rsp.isSuccess() || rsp.data == null) {
                Response response = new Response();
                response.code = rsp.getCode();
                response.msg = rsp.getMsg();
                throw new ApiFailException(response);
            }
            return rsp.data;
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.get());
    }
}
