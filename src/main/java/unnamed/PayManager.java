package unnamed;

import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The lecture pay page's model (ke's PayActivity): the sale centre's pay model, with the two calls
 * that a lecture needs before its product is known: an unpaid order for the lecture, and the
 * lecture as the product to buy.
 */
public class PayManager extends SaleCentersPayViewModel {

    /** The content type of a lecture in an order (as ke's BuyUtils orders a free lecture). */
    public static final int CONTENT_TYPE_LECTURE = 0;

    public interface Service {
        /** The lecture as it is sold: its id, title, prices and what its order asks for. */
        @GET("/android/{keCourse}/v3/lectures/{lectureId}/detail_for_sale")
        ApiObservable<BaseRsp<Product>> getProduct(@Path("keCourse") String keCourse, @Path("lectureId") long lectureId);
    }

    public PayManager(PayPresenter presenter) {
        super(presenter);
    }

    /** An unpaid order of this lecture with these service options, if the user has one. */
    public ApiObservable<BaseRsp<UnPaidOrder>> checkUnpaidOrder(String keCourse, long lectureId,
                                                               List<Customer.CustomerServiceOption> serviceOptions) {
        Product lecture = new Product();
        lecture.setProductId(lectureId);
        lecture.setContentType(CONTENT_TYPE_LECTURE);
        RequestOrder order = RequestOrder.create(lecture, null, 1, PayViewHelper.buildOrderItems(serviceOptions));
        return PayApi.getInstance().queryUnPaidOrder(keCourse, order);
    }

    /** The lecture as a product; a refused answer ends in an error. */
    public ApiObservable<Product> loadProduct(String keCourse, long lectureId) {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), Service.class)
                .getProduct(keCourse, lectureId)
                .map(rsp -> {
                    if (!rsp.isSuccess() || rsp.getData() == null) {
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMsg());
                    }
                    return rsp.getData();
                });
    }
}
