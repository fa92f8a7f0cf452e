/*
 * Two public strings: a QR code URL and a picture URL.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

public class WechatQrInfo extends BaseData {
    public String qrcodeUrl;
    public String picUrl;
}
