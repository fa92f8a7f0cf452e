/*
 * Holds the two coupon sources a coupon popup can show, a home-page coupon group and a recommended
 * coupon list. It answers which description applies and whether any coupon exists, preferring the
 * home-page group when that group has templates.
 */
package com.vallenix.android.home.dialog.coupon;

import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

public class CouponDialogInfo extends BaseData {

    public HomePageCoupon homePageCoupons;
    public RecCoupon recCoupons;

    /**
     * Example: a home-page group that is present but empty, plus a non-empty recommended list,
     * gives recDesc; when both lists are empty the result is an empty string.
     */
    public String getDesc() {
        if (homePageCoupons != null && !CollectionUtils.isEmpty(homePageCoupons.couponTemplates)) {
            return homePageCoupons.desc;
        }
        if (recCoupons != null && !CollectionUtils.isEmpty(recCoupons.couponTemplates)) {
            return recCoupons.recDesc;
        }
        return "";
    }

    public static class HomePageCoupon extends BaseData {
        public long id;
        public String title;
        public String desc;
        public List<CouponTemplate> couponTemplates;
    }

    public static class RecCoupon extends BaseData {
        public String recDesc;
        public List<CouponTemplate> couponTemplates;

        /**
         * Returns the first recommended template, or null for an empty or missing list.
         */
        public CouponTemplate getCouponTemplate() {
            return CollectionUtils.isEmpty(couponTemplates) ? null : couponTemplates.get(0);
        }
    }

    /**
     * Mirrors getDesc's conditions: the home-page group counts when it has templates, and the
     * recommended side is judged through getCouponTemplate, which gives null for an empty list.
     */
    public boolean isCouponAvailable() {
        return (homePageCoupons != null && !CollectionUtils.isEmpty(homePageCoupons.couponTemplates)) || (recCoupons != null && !CollectionUtils.isNull(recCoupons.getCouponTemplate()));
    }
}
