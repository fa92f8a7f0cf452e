/*
 * Groups a product with its default and selected discount info. getPayPrice uses the selected
 * discount's pay fee when one is set and otherwise falls back to the product's pay price. The
 * default discount is only stored and never affects the price.
 */
package com.vallenix.android.module.pay.activity.base_new;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.data.DiscountInfo;

public class ProductHub extends BaseData {
    public Product productInfo;
    public DiscountInfo defaultDiscountInfo;
    public DiscountInfo selectedDiscountInfo;

    /**
     * For example, with no selected discount the product's own pay price is returned. productInfo
     * must then be non-null.
     */
    public float getPayPrice() {
        if (selectedDiscountInfo != null) {
            return selectedDiscountInfo.getPayFee();
        }
        return productInfo.getPayPrice();
    }

    public Product getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(final Product productInfo) {
        this.productInfo = productInfo;
    }

    public DiscountInfo getDefaultDiscountInfo() {
        return defaultDiscountInfo;
    }

    public void setDefaultDiscountInfo(final DiscountInfo defaultDiscountInfo) {
        this.defaultDiscountInfo = defaultDiscountInfo;
    }

    public DiscountInfo getSelectedDiscountInfo() {
        return selectedDiscountInfo;
    }

    public void setSelectedDiscountInfo(final DiscountInfo selectedDiscountInfo) {
        this.selectedDiscountInfo = selectedDiscountInfo;
    }
}
