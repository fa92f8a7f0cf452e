/*
 * Describes a coupon template: its identity, titles, type code, validity rule and window, usage
 * text, issue limits, receive flags, and a details object for the type-specific amounts. The
 * details object holds one nested class per coupon type, and Gson annotations map its JSON keys
 * onto fields with different names. All classes are Serializable, so a template can be serialized
 * along with a Coupon that refers to it.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponTemplate extends BaseData implements Serializable {
    /**
     * These type codes have the same values as Coupon's TYPE_ constants, so either set can be used
     * with Coupon.getTypeName.
     */
    public static final int TYPE_CASH = 1;
    public static final int TYPE_MONEY_OFF = 2;
    public static final int TYPE_RATE_OFF = 3;

    /**
     * Limit codes 0, 1 and 2. The class itself never compares them with validTimeType or any other
     * field.
     */
    public static final int LIMIT_BEFORE_DATE = 1;
    public static final int LIMIT_PERIOD_AFTER_RECEIVE = 2;
    public static final int LIMIT_NONE = 0;

    public int id;
    public String subTitle;
    public String title;
    public int type;
    public int validTimeType;
    public String usageDesc;
    public long validTimeMils;
    public long startValidTime;
    public long endValidTime;
    public String logUrl;
    public int totalLimit;
    public int perUserLimit;
    public int remainingCount;
    public boolean canReceive;
    public boolean hasReceive;
    public int activityId;
    public String jumpPath;
    /**
     * The type-specific amounts live here rather than in top-level fields. Which of its three
     * members is filled depends on the JSON received, so callers should expect the others to be
     * null.
     */
    public CouponTemplateDetails details;

    public int getActivityId() {
        return activityId;
    }

    public CouponTemplateDetails getDetails() {
        return details;
    }

    public long getEndValidTime() {
        return endValidTime;
    }

    public int getId() {
        return id;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getPerUserLimit() {
        return perUserLimit;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public long getStartValidTime() {
        return startValidTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public int getType() {
        return type;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public long getValidTimeMils() {
        return validTimeMils;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    /**
     * Under Gson each member is filled from the annotated JSON key, not from its field name. For
     * example, a key "discountCouponTemplateDetail" fills rateOffCouponDetail. Renaming a field is
     * therefore harmless, but changing an annotation string changes which key is read.
     */
    public static class CouponTemplateDetails extends BaseData implements Serializable {
        @SerializedName("cashCouponTemplateDetail")
        public CashCouponDetail cashCouponDetail;
        @SerializedName("discountCouponTemplateDetail")
        public RateOffCouponDetail rateOffCouponDetail;
        /**
         * The value = form of the annotation is the same as the single-argument form used on the
         * two fields above.
         */
        @SerializedName(value = "priceBreakCouponTemplateDetail")
        public MoneyOffCouponDetail moneyOffCouponDetail;
    }

    /**
     * Unannotated fields such as amount are matched to JSON keys by their exact names, so renaming
     * them breaks parsing.
     */
    public static class CashCouponDetail extends BaseData implements Serializable {
        public float amount;
    }

    /**
     * Holds the discount along with a cap and a minimum fee, all as floats.
     */
    public static class RateOffCouponDetail extends BaseData implements Serializable {
        public float discount;
        public float maxDiscountFee;
        public float minContentFee;
    }

    /**
     * Holds the amount taken off and the minimum fee needed before it applies.
     */
    public static class MoneyOffCouponDetail extends BaseData implements Serializable {
        public float amount;
        public float minContentFee;
    }
}
