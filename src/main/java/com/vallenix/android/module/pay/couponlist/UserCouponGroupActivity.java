/*
 * Shows the user's own coupons in three tabs. Each tab is a SelectCouponsFragment that is given
 * only a status, so it lists the user's coupons and ignores taps.
 */
package com.vallenix.android.module.pay.couponlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.databinding.PayCouponGroupActivityBinding;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.BaseFragmentPagerAdapter;

/**
 * 我的优惠券: the user's coupons in three tabs, unused, used and expired.
 */
@Route("/pay/coupons")
public class UserCouponGroupActivity extends BaseActivity {

    /**
     * STATUSES and TITLES match by index and must stay the same length: getCount uses
     * STATUSES.length while getPageTitle indexes TITLES.
     */
    public static final int[] STATUSES = {Coupon.STATUS_UNUSED, Coupon.STATUS_USED, Coupon.STATUS_EXPIRED};
    public static final int[] TITLES = {R.string.pay_coupon_unused, R.string.pay_coupon_used, R.string.pay_coupon_expired};

    @ViewBinding
    public PayCouponGroupActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.pay_coupons_title);
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // No order and no prefix are put here, which makes the fragment fetch the user's
                // coupons rather than an order's.
                args.putInt(SelectCouponsFragment.KEY_COUPON_STATUS, STATUSES[position]);
                Fragment fragment = new SelectCouponsFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return STATUSES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // The tabs are linked after the adapter is set, so they take their labels from
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
