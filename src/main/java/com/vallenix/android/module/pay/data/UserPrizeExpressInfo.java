package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The delivery of the prizes won with an order, as the server sends it.
 */
public class UserPrizeExpressInfo extends BaseData {
}
