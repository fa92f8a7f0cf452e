/*
 * Holds one order with its details: status, fees, items, gifts, shipping and logistics data,
 * discounts, and an optional earnest-order payload. Status 0 is unpaid, 1 paid and -1 canceled. An
 * earnest order (payload type 2) whose final pay status is 2 still counts as in progress, and can
 * count as payable, after leaving the unpaid state. getStatusStr turns the status into display
 * text. It prefers the payload's own text for earnest orders and otherwise derives a live
 * countdown from expiredTime. The transient fields are left out of Java serialization. The nested
 * classes are plain holders for the nested data.
 */
package com.vallenix.android.module.pay.orderlist;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.address.logistics.data.ProductExpress;
import com.vallenix.android.module.pay.data.DiscountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionUtils;

/**
 * 学员的一个订单（含订单详情）
 */
public class UserOrder extends BaseData {

    /**
     * OrdersActivity sets STATUS_CANCELED after the cancel API reports success. Any other value
     * falls into getStatusStr's default branch.
     */
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAID = 1;
    public static final int STATUS_CANCELED = -1;

    public long id;
    public List<Gift> gifts;
    /**
     * Transient, as are kePrefix and instalmentInfo, so Java serialization leaves them out.
     */
    public transient List<DiscountInfo.ChannelInfo> payChannelInfo;
    public int status;
    public float payFee;
    /**
     * Compared against System.currentTimeMillis in getStatusStr, so it is read as epoch
     * milliseconds.
     */
    public long expiredTime;
    public long createdTime;
    public float totalFee;

    public int payPoint;
    public boolean point;
    public String giftExplanation;
    public List<UserOrderItem> items;
    public int courseId;

    // adjust 为true，则显示订单调整；adjust 为false，则显示支付成功
    public boolean adjust;
    public long tradeTime;
    public ExpressInfo userExpressInfo;
    public LogisticsItem logisticsInfo;
    public List<OrderLogisticsTrack> logisticsTracks;
    public transient String kePrefix;

    public OrderAddress orderAddress;

    public DiscountDesc discount;
    public float couponFee;
    public EarnestOrderPayload payload;
    public transient DiscountInfo.InstalmentInfo instalmentInfo;

    public boolean isPoint() {
        return point;
    }

    /**
     * An unpaid order is always payable. Otherwise only an earnest order qualifies, and only when
     * its final pay status is 2 and a final order id exists. This path assumes getUserEarnest() is
     * non-null for earnest orders.
     */
    public boolean canPay() {
        if (status == STATUS_UNPAID) {
            return true;
        } else {
            return isEarnestOrder() && payload.getUserEarnest().getFinalPayStatus()
                    == 2
                    && payload.getFinalOrderId() != null;
        }
    }

    /**
     * This is the same test as canPay without the final-order-id requirement, so every payable
     * order is also in progress.
     */
    public boolean inProgress() {
        if (status == STATUS_UNPAID) {
            return true;
        } else {
            return isEarnestOrder() && payload.getUserEarnest().getFinalPayStatus() ==
                    2;
        }
    }

    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public void setKePrefix(String kePrefix) {
        this.kePrefix = kePrefix;
    }

    public long getId() {
        return id;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    /**
     * Per-product shipping summary. addressStatus takes STATUS_CAN_UPDATE (1) or STATUS_UPDATED
     * (2).
     */
    public static class ProductSummary extends ProductExpress {
        public static final int STATUS_CAN_UPDATE = 1;
        public static final int STATUS_UPDATED = 2;

        public String expressAddressTip; // 地址提示
        public long expressProductSetId;
        public OrderAddress userExpressAddress;
        public boolean hasExpressDetail;
        public String deliveryTip;
        /**
         * 代表当前地址的变更状态
         */
        public int addressStatus;

        public String getExpressAddressTip() {
            return expressAddressTip;
        }

        public long getExpressProductSetId() {
            return expressProductSetId;
        }

        public OrderAddress getUserExpressAddress() {
            return userExpressAddress;
        }

        public boolean isHasExpressDetail() {
            return hasExpressDetail;
        }

        public String getDeliveryTip() {
            return deliveryTip;
        }

        public int getAddressStatus() {
            return addressStatus;
        }
    }

    public static class ExpressInfo extends BaseData {

        public List<ProductSummary> productSetSummaries;

        /**
         * Exposes the productSetSummaries field under a shorter getter name.
         */
        public List<ProductSummary> getProductSummaries () {
            return productSetSummaries;
        }
    }

    /**
     * Tracking entries keep their times as raw strings, with no parsing or ordering applied here.
     */
    public static class OrderLogisticsTrack extends BaseData {
        public String context;
        public String time;
        public String ftime;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }

        public String getFtime() {
            return ftime;
        }
    }

    public static class OrderAddress extends BaseData{
        public String name;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class Gift extends BaseData {
        public int id;
        public String giftType;
        public String name;
        public String desc;
        public int quantity;

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    /**
     * @return 支付金额
     */
    public float getPayFee() {
        return payFee;
    }

    public int getCourseId() {
        return courseId;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Payload text wins only when it is non-empty; otherwise the status switch decides. For
     * example, an unpaid order expiring 95,000 ms from now gives 1 minute, then (95,000 − 60,000)
     * ms = 35 seconds, so the result is "未支付，1分35秒后订单自动取消". The default branch covers paid and any
     * unknown status, checking point redemption before adjust.
     */
    public String getStatusStr() {
        if (isEarnestOrder()) {
            final String statusStr = getPayload().getStatusStr(getExpiredTime());
            if (!TextUtils.isEmpty(statusStr)) {
                return statusStr;
            }
        }

        switch (getStatus()) {
            case STATUS_CANCELED:
                return "订单取消";
            case STATUS_UNPAID:
                // The clock is read twice, so the expiry check and the countdown can see slightly
                // different times.
                if (System.currentTimeMillis() > getExpiredTime()) {
                    return "订单过期";
                }
                long expiredTime = getExpiredTime() - System.currentTimeMillis();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(expiredTime);
                long second = TimeUnit.MILLISECONDS.toSeconds(expiredTime - TimeUnit.MINUTES.toMillis
                        (minutes));
                return String.format("未支付，%d分%d秒后订单自动取消", minutes, second);
            default:
                if (isPoint()) {
                    return "兑换成功";
                }
                return adjust ? "订单调整" : "支付成功";
        }
    }

    public List<UserOrderItem> getItems() {
        return items;
    }

    /**
     * Returns null, not an empty list, when CollectionUtils.isEmpty reports no items. Otherwise it
     * builds one ProductSet per item, in order, from its title and quantity.
     */
    public List<ProductExpress.ProductSet> items2ProductSet() {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        List<ProductExpress.ProductSet> productSets = new ArrayList<>();
        for (UserOrderItem item : items) {
            productSets.add(new ProductExpress.ProductSet(item.getContentTitle(), item.getQuantity
                    ()));
        }
        return productSets;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public EarnestOrderPayload getPayload() {
        return payload;
    }

    /**
     * The float field is widened to double, so rounding error already in the float carries
     * through.
     */
    public double getTotalFee() {
        return totalFee;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public String getGiftExplanation() {
        return giftExplanation;
    }

    public ExpressInfo getExpressInfo() {
        return userExpressInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLogisticsTracks(List<OrderLogisticsTrack> logisticsTracks) {
        this.logisticsTracks = logisticsTracks;
    }

    public LogisticsItem getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<OrderLogisticsTrack> getLogisticsTracks() {
        return logisticsTracks;
    }

    /**
     * A null payload counts as non-earnest, which keeps canPay, inProgress and getStatusStr from
     * dereferencing it.
     */
    public boolean isEarnestOrder() {
        return payload != null && payload.getType() == 2;
    }

    public DiscountDesc getDiscount() {
        return discount;
    }

    public double getCouponFee() {
        return couponFee;
    }

    /**
     * Holds the total discount and its breakdown. No code here checks that the items add up to
     * totalDiscountFee.
     */
    public static class DiscountDesc extends BaseData {

        public float totalDiscountFee;
        public List<DiscountItem> discountItems;

        public float getTotalDiscountFee() {
            return totalDiscountFee;
        }

        public List<DiscountItem> getDiscountItems() {
            return discountItems;
        }
    }

    public static class DiscountItem extends BaseData {
        public String type;
        public String typeName;
        public float discountFee;
        public String discountDesc;

        public String getDiscountDesc() {
            return discountDesc;
        }

        public float getDiscountFee() {
            return discountFee;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
