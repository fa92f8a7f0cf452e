/*
 * A response holder with one read-only flag saying whether read status should be displayed.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class ConversationConfig extends BaseData {
    private boolean displayReadStatus;

    public boolean isDisplayReadStatus() {
        return displayReadStatus;
    }
}
