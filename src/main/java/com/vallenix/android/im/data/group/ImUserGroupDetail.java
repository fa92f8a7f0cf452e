/*
 * Adds to a group summary the list of unread at-me messages, held as ImMessage objects.
 */
package com.vallenix.android.im.data.group;

import java.util.List;

public class ImUserGroupDetail extends ImUserGroupSummary {

    public List<ImMessage> unreadAtMeMessages;

    public List<ImMessage> getUnreadAtMeMessages() {
        return unreadAtMeMessages;
    }
}
