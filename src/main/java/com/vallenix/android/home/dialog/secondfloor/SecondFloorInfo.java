/*
 * Carries a second floor's id, auto-show flag, material, link type, link and callback string, and
 * returns each through a plain getter.
 */
package com.vallenix.android.home.dialog.secondfloor;

import com.vallenix.android.common.data.BaseData;

public class SecondFloorInfo extends BaseData {

    /**
     * The linkType value 2 bears this name; linkType itself is stored without validation.
     */
    public static final int LINK_TYPE_H5 = 2;

    public boolean autoShow;
    public int secondFloorId;
    public SecondFloorMaterial material;
    public int linkType;
    public String link;
    public String callbackUrl;

    public boolean isAutoShow() {
        return autoShow;
    }

    public int getSecondFloorId() {
        return secondFloorId;
    }

    public SecondFloorMaterial getMaterial() {
        return material;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }
}
