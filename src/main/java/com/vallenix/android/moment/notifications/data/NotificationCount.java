package com.vallenix.android.moment.notifications.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What the discovery page shows as unread: the notification count of its entry, new fans, and the
 * red dots of the zhaokao and follow tabs.
 */
public class NotificationCount extends BaseData {
    public int discoverNotificationCount;
    public int followCount;
    public boolean showZhaokaoTabRedDot;
    public boolean showFollowTabRedDot;

    public int getDiscoverNotificationCount() {
        return discoverNotificationCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public boolean isShowZhaokaoTabRedDot() {
        return showZhaokaoTabRedDot;
    }

    public boolean isShowFollowTabRedDot() {
        return showFollowTabRedDot;
    }
}
