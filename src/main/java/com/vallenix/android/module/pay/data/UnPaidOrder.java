package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The server's answer on an order about to be placed: an unpaid order of the same content that
 * the user may pay instead, or createNew when a new order should be made.
 */
public class UnPaidOrder extends BaseData {

    public long orderId;
    public boolean createNew;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean isCreateNew() {
        return createNew;
    }
}
