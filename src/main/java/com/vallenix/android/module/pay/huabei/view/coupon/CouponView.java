/*
 * Shows the pay page's coupon row: the label is fixed when the view is built, and setCoupon
 * switches the detail text between the not-used mark and the discount shown as a negative yuan
 * amount.
 */
package com.vallenix.android.module.pay.huabei.view.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.databinding.PayCouponInfoViewBinding;

import unnamed.MoneyUtils;

/**
 * The pay page's coupon row (pay_coupon_info_view): the coupon in use and what it takes off.
 */
public class CouponView extends LinearLayout {

    public final PayCouponInfoViewBinding binding;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PayCouponInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.payCouponType.setText("优惠券");
        // Starts in the no-coupon state, so the row reads 未使用 until a caller passes a coupon.
        setCoupon(null, 0);
    }

    /**
     * Only whether coupon is null is read; the amount shown comes from couponFee, formatted by
     * MoneyUtils after "-¥".
     */
    public void setCoupon(Coupon coupon, float couponFee) {
        binding.payCouponDetail.setText(coupon == null ? "未使用"
                : String.format("-¥%s", MoneyUtils.formatMoney(couponFee)));
    }
}
