package com.vallenix.android.business.pay.data;

import com.google.gson.annotations.SerializedName;
import com.vallenix.android.common.data.BaseData;

/**
 * The server-signed WeChat pay request for one order, as the WeChat SDK takes it.
 */
public class PayWeixinInfo extends BaseData {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
