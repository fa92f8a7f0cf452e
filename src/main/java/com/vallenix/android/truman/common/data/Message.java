/*
 * A chat message with its text, id, type, time, sender and mention data. The sender accessors
 * tolerate a missing user, and isAtSomebody uses the mention fields to decide whether a given user
 * is mentioned.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

import unnamed.CollectionUtils2;

public class Message {
    public static final int MESSAGE_TYPE_NORMAL = 0;
    public static final int MESSAGE_TYPE_TOP = 1;
    public static final int MESSAGE_TYPE_ADMIN = 2;

    public String chat_message;
    public long message_id;
    /**
     * 0:普通消息
     * 1:置顶消息
     * 2:管理员消息
     */
    public int message_type;
    public long timestamp;
    public UserInfo user;
    public int at_feature;
    public List<UserInfo> at_target_users;

    public String getContent() {
        // Whitespace is trimmed on every read, while the stored chat_message keeps it.
        return chat_message.trim();
    }

    public long getId() {
        return message_id;
    }

    public int getMessageType() {
        return message_type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * This accessor and the next three return an empty string or 0 when user is null, instead of
     * throwing.
     */
    public String getUserAvatar() {
        return user != null ? user.getAvatar() : "";
    }

    public int getUserId() {
        return user != null ? user.getId() : 0;
    }

    public String getUserName() {
        return user != null ? user.getName() : "";
    }

    public int getUserType() {
        return user != null ? user.getType() : 0;
    }

    public static final int AT_FEATURE_SOMEBODY = 1;
    public static final int AT_FEATURE_ALL = 2;

    /**
     * AT_FEATURE_ALL matches any userId. AT_FEATURE_SOMEBODY matches only the ids in
     * at_target_users: for example, targets with ids 7 and 9 give true for 9 and false for 8. Any
     * other at_feature value gives false.
     */
    public boolean isAtSomebody(int userId) {
        if (at_feature == AT_FEATURE_ALL) {
            return true;
        } else if (at_feature == AT_FEATURE_SOMEBODY) {
            if (CollectionUtils2.isEmpty(at_target_users)) {
                return false;
            }
            for (UserInfo userInfo : at_target_users) {
                if (userInfo.getId() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setContent(String content) {
        this.chat_message = content;
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    public void setContent(byte[] data) {
        this.chat_message = new String(data);
    }

    public void setMessageType(int messageType) {
        this.message_type = messageType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
