/*
 * Describes one popup from the popup API: the template and rule behind it, a raw popup payload, a
 * callback URL and optional second-floor data.
 */
package com.vallenix.android.home.dialog;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.home.dialog.secondfloor.SecondFloorInfo;
import com.google.gson.JsonElement;

public class AdvertDialogInfo extends BaseData {
    /**
     * transient keeps closed out of Gson parsing and serialization, so it is local state that
     * starts as false.
     */
    public transient boolean closed;

    public String templateId;
    public long ruleId;
    public long userId;
    /**
     * Left as a raw Gson tree instead of being bound to a fixed class.
     */
    public JsonElement popupInfo;
    public String popupCallbackUrl;
    public SecondFloorInfo secondFloorInfo;

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }

    public SecondFloorInfo getSecondFloorInfo() {
        return secondFloorInfo;
    }
}
