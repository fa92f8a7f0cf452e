/*
 * Wraps one displayReadStatus flag, read through isDisplayReadStatus. As a primitive boolean it is
 * false when never set.
 */
package com.vallenix.android.im.data.conversation;

import com.vallenix.android.common.data.BaseData;

public class ConversationConfig extends BaseData {
    public boolean displayReadStatus;

    public boolean isDisplayReadStatus() {
        return displayReadStatus;
    }
}
