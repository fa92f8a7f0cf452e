package com.vallenix.android.module.pay.couponlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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
}
