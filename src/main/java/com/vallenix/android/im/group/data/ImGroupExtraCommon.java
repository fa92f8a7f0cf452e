/*
 * Extends BaseData with one public boolean flag, and its getter returns the field unchanged.
 */
package com.vallenix.android.im.group.data;

import com.vallenix.android.common.data.BaseData;

public class ImGroupExtraCommon extends BaseData {

    public boolean displayInMyConversations;

    public boolean isDisplayInMyConversations() {
        return displayInMyConversations;
    }
}
