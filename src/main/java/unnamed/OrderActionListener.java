/*
 * Callback contract for order events: coupon applied, order submitted with its serial, pay amount
 * changed, and a user's order status changed.
 */
package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.RequestOrder;

public interface OrderActionListener {
    void onCouponApplied(Coupon coupon, RequestOrder requestOrder, int lastPositionInImmediate);

    void onOrderSubmitted(String orderSn, RequestOrder query);

    void onPayAmountChanged(double newPrice);

    void onOrderStatusChanged(long userId, String orderSn, int oldStatus);
}
