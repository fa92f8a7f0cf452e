package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;

import java.util.ArrayList;

/**
 * The parts of a pay view model's work that don't depend on its content kind.
 */
public class PayViewModelHelper {

    /** An order of nothing, for a page whose content has not arrived. */
    public static RequestOrder createEmptyOrder(IPayViewModel viewModel) {
        RequestOrder order = new RequestOrder();
        order.setContents(new ArrayList<>());
        return order;
    }

    /** A coupon picked from the list (null: none) changes the discount. */
    public static void selectCoupon(IPayViewModel viewModel, Coupon coupon) {
        viewModel.updateCoupon(coupon);
    }

    /**
     * A dealer code changes the price of the content shown: the discount is asked again with the coupon in use.
     * Before the content arrives there is nothing to price; the pre-order that brings it prices it with the code.
     */
    public static void setDealerCode(IPayViewModel viewModel, String dealerCode) {
        if (viewModel.getContentLiveData().getValue() == null) {
            return;
        }
        DiscountInfo discountInfo = viewModel.getDiscountInfoLiveData().getValue();
        viewModel.updateCoupon(discountInfo != null ? discountInfo.getUserCoupon() : null);
    }

    /** The content with the server's pre-order answer is shown, then the best coupon is looked for. */
    public static void onPreOrderResult(IPayViewModel viewModel, PurchaseOrder content) {
        viewModel.getContentLiveData().updateValue(content);
        if (content != null) {
            viewModel.loadBestCoupon();
        }
    }
}
