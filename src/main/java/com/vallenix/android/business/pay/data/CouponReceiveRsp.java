package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the server answers to a coupon claim: the id of the coupon the user now holds.
 */
public class CouponReceiveRsp extends BaseData {
    public String couponId;

    public String getCouponId() {
        return couponId;
    }
}
