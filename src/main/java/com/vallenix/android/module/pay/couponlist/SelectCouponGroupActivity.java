package com.vallenix.android.module.pay.couponlist;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.databinding.PayCouponGroupActivityBinding;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CouponPagerAdapter;

/**
 * The coupon picker of a pay page: the order's usable and unusable coupons in two tabs; the
 * coupon picked goes back as the result, under Coupon's class name (SelectCouponsFragment).
 */
@Route("/pay/coupons/select")
public class SelectCouponGroupActivity extends BaseActivity {

    @ViewBinding
    public PayCouponGroupActivityBinding binding;

    @RequestParam
    public String keCourse;

    @RequestParam
    public RequestOrder requestOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.pay_coupon_select_title);
        // The pay pages hand over no coupon: the order's couponId marks the one in use.
        binding.viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager(), null, requestOrder, keCourse));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
