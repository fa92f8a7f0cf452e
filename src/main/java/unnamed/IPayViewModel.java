package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.IPayViewModel$1;

import io.reactivex.schedulers.Schedulers;

/**
 * What a pay page's view model holds and does: the content being bought, the discount the server
 * worked out for it, and the coupon and dealer code that change that discount.
 */
public interface IPayViewModel {

    ValueLiveData<PurchaseOrder> getContentLiveData();

    /** Posted from the discount calls' threads. */
    MutableLiveData<DiscountInfo> getDiscountInfoLiveData();

    RequestOrder createRequestOrder();

    /** Asks the server for the discount with this coupon (none when null) and keeps it. */
    void updateCoupon(Coupon coupon);

    void selectCoupon(Coupon coupon);

    void setDealerCode(String dealerCode);

    /** Asks the server for the best coupon the user holds for the order, then its discount. */
    default void loadBestCoupon() {
        RequestOrder order = createRequestOrder();
        if (order == null) {
            return;
        }
        PayApi.getInstance().getBestDiscountInfo(order)
                .subscribeOn(Schedulers.io())
                .subscribe(new IPayViewModel$1(this));
    }
}
