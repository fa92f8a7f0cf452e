package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;

/**
 * What an earnest (deposit) order carries: its type (2 for earnest), the user's earnest state and
 * the final order that pays the rest, once one exists.
 */
public class EarnestOrderPayload extends BaseData {
    /** The final payment is open. */
    public static final int FINAL_PAY_OPEN = 2;

    public int type;
    public Long finalOrderId;
    public UserOrder finalOrder;
    public UserEarnest userEarnest;
    /** Set by the order detail when it opens the balance payment for this earnest order. */
    public float earnestPayFee;
    public long earnestOrderId;

    public int getType() {
        return type;
    }

    public Long getFinalOrderId() {
        return finalOrderId;
    }

    public UserOrder getFinalOrder() {
        return finalOrder;
    }

    public UserEarnest getUserEarnest() {
        return userEarnest;
    }

    public void setEarnestPayFee(float earnestPayFee) {
        this.earnestPayFee = earnestPayFee;
    }

    public void setEarnestOrderId(long earnestOrderId) {
        this.earnestOrderId = earnestOrderId;
    }

    /** The status shown for the order, or "" to show the order's own status. */
    public String getStatusStr(long expiredTime) {
        return getUserEarnest().getFinalPayStatus() == FINAL_PAY_OPEN ? "待付尾款" : "";
    }

    public static class UserEarnest extends BaseData {
        public int earnestStatus;
        public int finalPayStatus;

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public int getFinalPayStatus() {
            return finalPayStatus;
        }
    }
}
