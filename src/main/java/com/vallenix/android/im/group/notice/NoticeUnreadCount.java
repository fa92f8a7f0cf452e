package com.vallenix.android.im.group.notice;

import com.vallenix.android.common.data.BaseData;

/**
 * How many of a group's notices the user has not read yet.
 */
public class NoticeUnreadCount extends BaseData {
    public int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }
}
