/*
 * Describes one group chat as plain data: its group id and name, the course and content it links
 * to by id, prefix and type, and a count of unread at-me messages.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

public class ImUserGroupSummary extends BaseData {

    public int courseId;

    public String coursePrefix;

    public int contentId;

    public int contentType;

    public String groupId;

    public String groupName;

    /**
     * A plain count that is kept apart from any message list, so nothing here ties it to the size
     * of a detail's message list.
     */
    public int unreadAtMeMessageCount;

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getUnreadAtMeMessageCount() {
        return unreadAtMeMessageCount;
    }
}
