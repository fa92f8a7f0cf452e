/*
 * Carries a final-pay count, which OrdersViewModel places first on page one only when it is
 * positive.
 */
package com.vallenix.android.module.pay.orderlist;

import com.vallenix.android.common.data.BaseData;

public class OrderStat extends BaseData {
    public int finalPayCount;

    public int getFinalPayCount() {
        return finalPayCount;
    }
}
