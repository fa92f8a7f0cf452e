package com.vallenix.android.module.pay.data;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The price the server works out for an order: its pay channels and instalment plans.
 */
public class DiscountInfo extends BaseData {

    public float payFee;
    public float totalFee;
    public float couponFee;
    public float dealFee;
    public List<ChannelInfo> tradeChannels;
    /** The instalment plan the user picked; cleared when the fees change. */
    public InstalmentInfo currInstalmentInfo;
    public Coupon userCoupon;
    /** The dealer (invitation) code that the price was worked out with. */
    public String invitationCode;

    public float getPayFee() {
        return payFee;
    }

    public Coupon getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(Coupon userCoupon) {
        this.userCoupon = userCoupon;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /** A channel the order can be paid through. */
    public static class ChannelInfo extends BaseData {
        public PayApis.TradeChannel payChannel;
        public String name;

        public PayApis.TradeChannel getPayChannel() {
            return payChannel;
        }
    }

    /** An instalment plan chosen for the order. */
    public static class InstalmentInfo extends BaseData {
        /** The number of monthly instalments. */
        public int period;
    }
}
