/*
 * Holds one proxy phone number string, readable only through its getter.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

public class ProxyPhone extends BaseData {

    private String proxyPhone;

    public String getProxyPhone() {
        return proxyPhone;
    }
}
