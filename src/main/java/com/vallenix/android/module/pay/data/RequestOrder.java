package com.vallenix.android.module.pay.data;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The order the client asks the server to price or create: the items bought (content type,
 * product id, quantity) and what goes with them (address, coupon, dealer code, agreements).
 */
public class RequestOrder extends BaseData {

    public long id;
    public List<Item> contents;
    public String source;
    public long userAddressId;
    public String couponId;
    public String dealerCode;
    public double payFee;
    public double totalFee;
    public String bizContext;
    public boolean signAgreement;
    public List<Long> userSignedAgreementIds;
    public long userEarnestId;

    public long getId() {
        return id;
    }

    public List<Item> getContents() {
        return contents;
    }

    public void setContents(List<Item> contents) {
        this.contents = contents;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserAddressId(long userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    public void setSignAgreement(boolean signAgreement) {
        this.signAgreement = signAgreement;
    }

    public void setUserSignedAgreementIds(List<Long> userSignedAgreementIds) {
        this.userSignedAgreementIds = userSignedAgreementIds;
    }

    public void setUserEarnestId(long userEarnestId) {
        this.userEarnestId = userEarnestId;
    }

    /**
     * The order for a product: the product itself (at least one), then the extra items chosen
     * with it; the coupon and fees come from the discount the server last worked out, if any.
     */
    public static RequestOrder create(Product product, DiscountInfo discountInfo, int quantity, List<Item> extraItems) {
        RequestOrder order = new RequestOrder();
        List<Item> items = new ArrayList<>();
        if (product != null) {
            Item item = new Item();
            item.setContentType(product.getContentType());
            item.setProductId(product.getProductId());
            item.setQuantity(Math.max(quantity, 1));
            items.add(item);
        }
        if (extraItems != null) {
            items.addAll(extraItems);
        }
        order.setContents(items);
        if (discountInfo != null) {
            if (discountInfo.getUserCoupon() != null) {
                order.setCouponId(discountInfo.getUserCoupon().getCouponId());
            }
            order.setPayFee(discountInfo.payFee);
            order.setTotalFee(discountInfo.totalFee);
        } else if (product != null) {
            order.setPayFee(product.getPayPrice() * Math.max(quantity, 1));
            order.setTotalFee(product.getPrice() * Math.max(quantity, 1));
        }
        return order;
    }

    /** One bought item: what kind of content, which product, how many. */
    public static class Item extends BaseData {
        public int contentType;
        public long productId;
        public int quantity;

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
