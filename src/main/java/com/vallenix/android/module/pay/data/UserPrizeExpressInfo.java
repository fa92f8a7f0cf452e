package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.logistics.data.ProductExpress;

import java.util.List;

/**
 * The delivery of the prizes won with an order, as the server sends it: one entry per package.
 */
public class UserPrizeExpressInfo extends BaseData {
    public List<ProductExpress> productExpresses;

    public List<ProductExpress> getProductExpresses() {
        return productExpresses;
    }
}
