/*
 * Ties a pay page's coupon row to the view model. The discount info it publishes updates the row,
 * and a tap routes to the coupon picker with the current order. The host activity must forward its
 * onActivityResult here so that the picked coupon reaches selectCoupon.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The coupon row of a pay page: shows the coupon of the current discount, and a tap opens the
 * coupon picker for the order; the coupon picked there changes the discount.
 */
public class CouponRender {
    public static final int REQUEST_SELECT_COUPON = 1450;

    public final IPayViewModel viewModel;

    public CouponRender(Activity activity, String source, IPayViewModel viewModel, CouponView view) {
        this.viewModel = viewModel;
        // The cast requires the activity to also be a LifecycleOwner, or this constructor throws
        // ClassCastException.
        viewModel.getDiscountInfoLiveData().observe((LifecycleOwner) activity, discountInfo -> {
            // A null discount leaves the row showing what it had.
            if (discountInfo != null) {
                view.setCoupon(discountInfo.getUserCoupon(), discountInfo.couponFee);
            }
        });
        view.setOnClickListener(v -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.uri("/pay/coupons/select");
            builder.addParam("keCourse", source);
            // The order is built and serialized at tap time, so it reflects the view model's state
            // at that moment.
            builder.addParam("requestOrder", JsonUtils2.toJson(viewModel.createRequestOrder()));
            builder.requestCode(REQUEST_SELECT_COUPON);
            Router.getInstance().open(activity, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful pick that carries data is applied; a cancelled pick keeps the current
        // coupon.
        if (requestCode == REQUEST_SELECT_COUPON && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.selectCoupon((Coupon) data.getSerializableExtra(Coupon.class.getName()));
        }
    }
}
