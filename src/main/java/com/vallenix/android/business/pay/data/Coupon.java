/*
 * Holds one coupon's data: a type code, validity start and end times, a status code, an
 * availability flag, cash, price-break and discount amounts, and the template it came from. Every
 * field is public and has a getter, but only available has a setter. The static getTypeName turns
 * a type code into a display label without needing an instance.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Coupon extends BaseData implements Serializable {
    /**
     * These type codes use the same values, 1 to 3, as the matching constants in CouponTemplate,
     * so a template's type can be passed to getTypeName unchanged.
     */
    public static final int TYPE_CASH = 1;
    public static final int TYPE_MONEY_OFF = 2;
    public static final int TYPE_RATE_OFF = 3;

    /**
     * The status codes are not one contiguous range: -1, 0 and 1 sit apart from 10 and 11, so
     * compare against these constants rather than testing ranges.
     */
    public static final int STATUS_UNUSED = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_EXPIRED = -1;
    public static final int STATUS_AVAILABLE = 10;
    public static final int STATUS_UNAVAILABLE = 11;

    public String couponId;
    public int type;
    public String msg;
    public long validStartTime;
    public long validEndTime;
    public int status;
    public boolean available;
    public float cashAmount;
    public float priceBreakAmount;
    public float discountAmount;
    public CouponTemplate couponTemplate;

    public float getCashAmount() {
        return cashAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public CouponTemplate getCouponTemplate() {
        return couponTemplate;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public String getMsg() {
        return msg;
    }

    public float getPriceBreakAmount() {
        return priceBreakAmount;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Each of the three type constants gets its own label, and the case order does not matter. Any
     * other value, such as 0 or 4, falls to the generic default label, so the result is never
     * null.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_CASH:
                return "现金券";
            case TYPE_RATE_OFF:
                return "折扣券";
            case TYPE_MONEY_OFF:
                return "满减券";
            default:
                return "优惠券";
        }
    }
}
