/*
 * Base sale data that Product extends: title, slogan, prices, sales counts, status, sale window
 * and the customer-support setup in KeFuConfig. Only title, price and payPrice have setters. Gson
 * fills the nested support types, using SerializedName to map JSON keys onto field names that
 * differ from them.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class SaleInfo extends BaseData {
    public String title;
    public String promotionSlogan;
    public float price;
    public float payPrice;
    public KeFuConfig keFuConfig;
    public int salesLimit;
    public int sales;
    public int status;
    public long startSaleTime;
    public long stopSaleTime;

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public KeFuConfig getKeFuConfig() {
        return keFuConfig;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public int getSales() {
        return sales;
    }

    public int getSalesLimit() {
        return salesLimit;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public int getStatus() {
        return status;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public String getTitle() {
        return title;
    }

    public static class KeFuConfig extends BaseData {
        public boolean hasOnlineChat;
        public boolean hasPhoneSupport;
        public boolean hasWechatInstructor;
        /**
         * Gson fills kefuInfo only from the config key, not from a key named kefuInfo.
         */
        @SerializedName("config")
        public KefuInfo kefuInfo;
        @SerializedName("contentName")
        public String salesTitle;

        /**
         * Returns salesTitle, which Gson reads from the contentName key.
         */
        public String getTitle() {
            return salesTitle;
        }
    }

    public static class KefuInfo extends BaseData {

        public String phone;
        public String wechatInstructorUrl;
        /**
         * Filled only from the robotName key.
         */
        @SerializedName("robotName")
        public String imAccount;
        public String skillGroup;
        public int id;
    }
}
