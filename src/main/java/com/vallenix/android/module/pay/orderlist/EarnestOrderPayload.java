package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;

import java.util.Locale;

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
    /** The content whose balance is paid, and the customer services sold with it. */
    public Product finalContent;
    public Customer contentCustomerServices;
    public String dealerCode;
    public long userEarnestId;

    public Product getFinalContent() {
        return finalContent;
    }

    public Customer getContentCustomerServices() {
        return contentCustomerServices;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public long getUserEarnestId() {
        return userEarnestId;
    }

    public float getEarnestPayFee() {
        return earnestPayFee;
    }

    public long getEarnestOrderId() {
        return earnestOrderId;
    }

    /** Days, hours and minutes left (e.g. "2天3小时5分"); nothing left reads "0分". */
    public static String formatLeftTime(long leftMillis) {
        long minutes = Math.max(leftMillis, 0) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        text.append(String.format(Locale.CHINA, "%d分", minutes % 60));
        return text.toString();
    }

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
        public float finalPayPrice;
        public EarnestRule earnestRule;

        public float getFinalPayPrice() {
            return finalPayPrice;
        }

        public EarnestRule getEarnestRule() {
            return earnestRule;
        }

        public int getEarnestStatus() {
            return earnestStatus;
        }

        public int getFinalPayStatus() {
            return finalPayStatus;
        }
    }

    /** When the balance may be paid. */
    public static class EarnestRule extends BaseData {
        public long finalPayEndTime;

        public long getFinalPayEndTime() {
            return finalPayEndTime;
        }
    }
}
