package com.vallenix.android.moment.notifications.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The unread count of one kind of notification (msgType), as /notification/explore lists them.
 */
public class UnReadNum extends BaseData {
    private int msgType;
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
