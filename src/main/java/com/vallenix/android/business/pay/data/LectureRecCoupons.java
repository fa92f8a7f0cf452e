/*
 * Carries a recommended list of coupon templates with a description, a log URL, a request id and a
 * jump path, all read through plain getters.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

public class LectureRecCoupons extends BaseData implements Serializable {
    public List<CouponTemplate> couponTemplates;
    public String recDesc;
    public String logUrl;
    public String requestId;
    public String jumpPath;

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to it show
     * up here too.
     */
    public List<CouponTemplate> getCouponTemplates() {
        return couponTemplates;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getRecDesc() {
        return recDesc;
    }

    public String getRequestId() {
        return requestId;
    }
}
