/*
 * Wraps one order id: the constructor requires it, setOrderId replaces it, and getId reads it
 * back.
 */
package com.vallenix.android.business.pay.data;

import com.vallenix.android.common.data.BaseData;

public class PayOrder extends BaseData {
    /**
     * The field name keeps its underscore even though the accessors use camel case.
     */
    public long order_id;

    public PayOrder(long order_id) {
        this.order_id = order_id;
    }

    public long getId() {
        return order_id;
    }

    public void setOrderId(long orderId) {
        this.order_id = orderId;
    }
}
