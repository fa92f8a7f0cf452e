/*
 * Data holder that pairs a click channel number with the target URL it refers to.
 */
package com.vallenix.android.moment.post;

import com.vallenix.android.common.data.BaseData;

public class LinkStatisticInfo extends BaseData {

    public int clickChannel;
    public String targetUrl;

    public LinkStatisticInfo(int clickChannel, String targetUrl) {
        this.clickChannel = clickChannel;
        this.targetUrl = targetUrl;
    }
}
