package com.vallenix.android.module.pay.couponlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallenix.android.business.pay.CouponUtils;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.databinding.PayCouponViewBinding;

/**
 * One coupon of the coupon lists, as a card (pay_coupon_view).
 */
public class PayCouponView extends FrameLayout {

    public final PayCouponViewBinding binding;

    public PayCouponView(Context context) {
        this(context, null);
    }

    public PayCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PayCouponViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Shows the coupon's value, type, name and valid period; a coupon that can't be used is
     * greyed. The check box shows only in the picker (checkable), ticked for the coupon in use.
     */
    public void setCoupon(Coupon coupon, boolean usable, boolean checkable, boolean checked) {
        binding.priceView.setText(CouponUtils.formatCouponValue(coupon));
        binding.typeView.setText(CouponUtils.getTypeName(coupon.getType()));
        binding.titleView.setText(coupon.getMsg());
        binding.timeView.setText(CouponUtils.formatValidPeriod(coupon));
        binding.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(checked);
        binding.getRoot().setAlpha(usable ? 1f : 0.5f);
    }
}
