/*
 * Holds the sale-center summary of one item, filled from JSON: titles and slogans, several prices,
 * sales counts and limits, a sale window and nested SaleContent. It has getters but no setters, so
 * values come from deserialization or from writing the public fields directly. It does not extend
 * SaleInfo, even though several of its fields have the same names.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

public class SaleCenterSummary extends BaseData {

    /**
     * SALE_MODE_ values are what saleMode is compared with; an unset saleMode stays 0 and matches
     * neither.
     */
    public static final int SALE_MODE_SIMPLE = 1;
    public static final int SALE_MODE_NORMAL = 10;
    /**
     * TYPE_PRICE_DISPLAY_ values are what priceDisplayType is compared with; 0, which is also the
     * default when unset, equals TYPE_PRICE_DISPLAY_SINGLE.
     */
    public static final int TYPE_PRICE_DISPLAY_SINGLE = 0;
    public static final int TYPE_PRICE_DISPLAY_RANGE = 1;

    public int id;
    public int saleMode;
    public int status;
    public String title;
    public String subTitle;
    public String promotionLabel;
    public String promotionSlogan;
    public String marketingSlogan;
    public float payPrice;
    public float price;
    public float topPrice;
    public float floorPrice;
    public int salesLimit;
    public int sales;
    public SaleContent saleContent;
    public long startSaleTime;
    public long stopSaleTime;
    public String tradeUnit;
    public int priceDisplayType;
    public String pricePromotionLabel;
    /**
     * An int, unlike the float price fields above, so it holds no fractional part.
     */
    public int pricePromotionLabelPrice;

    public float getFloorPrice() {
        return floorPrice;
    }

    public int getId() {
        return id;
    }

    public String getMarketingSlogan() {
        return marketingSlogan;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public float getPrice() {
        return price;
    }

    public int getPriceDisplayType() {
        return priceDisplayType;
    }

    public String getPricePromotionLabel() {
        return pricePromotionLabel;
    }

    public int getPricePromotionLabelPrice() {
        return pricePromotionLabelPrice;
    }

    public String getPromotionLabel() {
        return promotionLabel;
    }

    public String getPromotionSlogan() {
        return promotionSlogan;
    }

    public SaleContent getSaleContent() {
        return saleContent;
    }

    public int getSaleMode() {
        return saleMode;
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

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPrice() {
        return topPrice;
    }

    public String getTradeUnit() {
        return tradeUnit;
    }
}
