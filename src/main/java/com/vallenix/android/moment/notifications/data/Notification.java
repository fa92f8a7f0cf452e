package com.vallenix.android.moment.notifications.data;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;

/**
 * One notification of the community: who did what (type) to which of the user's objects (target
 * type and id), on which subject (article 1, post 3, question 5) and, for a comment, which comment.
 */
public class Notification extends BaseData {
    public int type;
    public int targetType;
    public long targetId;
    public long subjectId;
    public int subjectType;
    public String subjectUrl;
    public long commentId;
    /** True when the comment is a reply under another comment. */
    public boolean secondaryLevel;
    public UserInfo senderUser;
    public String content;
    /** What the notification is about: the subject's or the user's comment's text. */
    public String summary;
    public long createTime;
    /** Pages are keyed by the score of the last notification loaded. */
    public long score;

    public int getType() {
        return type;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTargetId() {
        return targetId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getSubjectUrl() {
        return subjectUrl;
    }

    public long getCommentId() {
        return commentId;
    }

    public boolean isSecondaryLevel() {
        return secondaryLevel;
    }
}
