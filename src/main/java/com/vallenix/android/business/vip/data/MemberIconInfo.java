/*
 * Holds whether a VIP icon is shown, its image URL read from the JSON key vipIcon, and a jump URL;
 * it is also Serializable.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberIconInfo extends BaseData implements Serializable {
    public boolean showVip;
    @SerializedName("vipIcon")
    public String vipIconUrl;
    public String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }

    public boolean isShowVip() {
        return showVip;
    }
}
