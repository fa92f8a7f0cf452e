/*
 * Supplies two coupon-list pages. Each getItem call builds a new SelectCouponsFragment whose
 * argument bundle carries a status code for that page, plus the coupon, order and prefix given to
 * the constructor.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.couponlist.SelectCouponsFragment;
import com.vallenix.android.module.pay.data.RequestOrder;

public class CouponPagerAdapter extends BaseFragmentPagerAdapter {
    public final Coupon coupon;
    public final RequestOrder requestOrder;
    public final String kePrefix;

    public CouponPagerAdapter(FragmentManager mgr, Coupon coupon,
                              RequestOrder requestOrder, String kePrefix) {
        super(mgr);
        this.coupon = coupon;
        this.requestOrder = requestOrder;
        this.kePrefix = kePrefix;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        // The status value is what tells the two pages apart; the coupon and the order are stored
        // with their class names as keys.
        args.putInt("KEY_COUPON_STATUS", getCouponStatus(i));
        args.putSerializable(Coupon.class.getName(), coupon);
        args.putSerializable(RequestOrder.class.getName(), requestOrder);
        args.putString("KEY_KE_PREFIX", kePrefix);

        Fragment fragment = new SelectCouponsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Position 0 gives 10; every other position, including any out of range, gives 11.
     */
    public final int getCouponStatus(int position) {
        switch (position) {
            case 0:
                return 10;
            default:
                return 11;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getCouponStatus: position 0 gets the first title and
        // every other position gets the second.
        switch (position) {
            case 0:
                return "可用优惠券";
            default:
                return "不可用优惠券";
        }
    }
}
