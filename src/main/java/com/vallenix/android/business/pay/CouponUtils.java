/*
 * Turns coupons and coupon templates into display text. Type codes 1 (cash), 2 (money off) and 3
 * (discount) select the name, the icon and which amount field a switch reads. With SpanUtils, the
 * size and bold setters style the most recently appended piece. Cash text has a small bold yuan
 * sign before a two-decimal amount, and discount text ends in a small bold fraction and 折.
 * Validity text is either an absolute date range or a duration counted from when the coupon is
 * received.
 */
package com.vallenix.android.business.pay;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.pay.data.CouponTemplate;

import java.util.HashMap;
import java.util.Map;

import unnamed.DateUtils;
import unnamed.DecimalFormatter;
import unnamed.NumberFormatUtils;

public class CouponUtils {
    /**
     * Mutable public static maps built with double-brace initialisation; both use the keys 1 to 3.
     */
    public static Map<Integer, String> typeNames = new HashMap() {
        {
            put(1, "现金券");
            put(2, "满减券");
            put(3, "折扣券");
        }
    };
    public static Map<Integer, Integer> typeIconResIds = new HashMap() {
        {
            put(1, R.drawable.coupon_type_cash);
            put(2, R.drawable.coupon_type_money_off);
            put(3, R.drawable.coupon_type_rate_off);
        }
    };

    public static CharSequence formatCashAmount(float amount) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥");
        spanUtils.setFontProportion(0.4f);
        spanUtils.setBold();
        // The proportion and bold set just above apply to the yuan sign, and this amount keeps the
        // default style.
        spanUtils.append(DecimalFormatter.formatDecimal(amount, 2));

        return spanUtils.create();
    }

    /**
     * The value is in 折 units. For example, 8.5 gives "8" plus ".5折", 8.0 gives "8折", and 8.05 has
     * a fraction below 0.1 and also gives "8折".
     */
    public static CharSequence formatDiscount(float value) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(String.valueOf((int) Math.floor(value)));
        spanUtils.append(((value % 1) >= 0.1f ? "." + (int) Math.floor(value * 10 % 10) : "") + "折");
        spanUtils.setFontProportion(0.4f);
        spanUtils.setBold();

        return spanUtils.create();
    }

    /**
     * The coupon's discountAmount is multiplied by 10, so 0.85 shows as 8.5折, while templates pass
     * their discount unchanged. Type 2 shows priceBreakAmount, and unknown types give an empty
     * string.
     */
    public static CharSequence formatCouponValue(Coupon coupon) {
        CharSequence value = "";
        switch (coupon.type) {
            case 1:
                value = formatCashAmount(coupon.cashAmount);
                break;
            case 2:
                value = formatCashAmount(coupon.priceBreakAmount);
                break;
            case 3:
                value = formatDiscount(coupon.discountAmount * 10);
                break;
        }
        return value;
    }

    /**
     * Expects the detail object that matches the template's type to be present in details.
     */
    public static CharSequence formatTemplateValue(CouponTemplate couponTemplate) {
        CharSequence value = "";
        switch (couponTemplate.type) {
            case 1:
                value = formatCashAmount(couponTemplate.details.cashCouponDetail.amount);
                break;
            case 2:
                value = formatCashAmount(couponTemplate.details.moneyOffCouponDetail.amount);
                break;
            case 3:
                value = formatDiscount(couponTemplate.details.rateOffCouponDetail.discount);
                break;
        }
        return value;
    }

    public static String formatValidPeriod(Coupon coupon) {
        return String.format("%s - %s",
                DateUtils.formatDate(coupon.validStartTime),
                DateUtils.formatDate(coupon.validEndTime));
    }

    /**
     * Types 0 and 1 show a start-to-end date range, type 2 shows a duration after receipt, and any
     * other type gives an empty string.
     */
    public static String formatValidTime(CouponTemplate couponTemplate) {
        String validTimeText = "";
        switch (couponTemplate.validTimeType) {
            case 0:
            case 1:
                validTimeText = String.format("%s - %s",
                        DateUtils.formatDate(couponTemplate.startValidTime),
                        DateUtils.formatDate(couponTemplate.endValidTime));
                break;
            case 2:
                validTimeText = String.format("领取后%s内有效",
                        DateUtils.formatDuration(couponTemplate.validTimeMils));
                break;
        }
        return validTimeText;
    }

    /**
     * Callers must pass a known type, because the null returned for other types cannot be unboxed
     * to int.
     */
    public static int getTypeIconRes(int type) {
        return typeIconResIds.get(type);
    }

    public static String getTypeName(int type) {
        // Membership is checked in the icon map, which shares keys 1 to 3 with the name map; other
        // types get the generic name.
        if (typeIconResIds.containsKey(type)) {
            return typeNames.get(type);
        } else {
            return "优惠券";
        }
    }

    /**
     * Returns the raw figure for the type: the cash amount, the money-off amount or the template
     * discount, and 0 for any other type.
     */
    public static float getTemplateAmount(CouponTemplate template) {
        float tempAmount = 0;
        switch (template.type) {
            case 1:
                tempAmount = template.details.cashCouponDetail.amount;
                break;
            case 2:
                tempAmount = template.details.moneyOffCouponDetail.amount;
                break;
            case 3:
                tempAmount = template.details.rateOffCouponDetail.discount;
                break;
        }
        return tempAmount;
    }

}
