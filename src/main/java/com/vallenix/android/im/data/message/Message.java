/*
 * Base class for chat items that each wrap one SDK message. A subclass sets timMessage and one of
 * the TYPE_ codes and supplies getSummary. The base adds sender lookup, group detection,
 * send-failure and read-status state, the time-header rule and a shared revoke notice. Subclasses
 * check that notice before their own summary text.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.UUID;

import unnamed.ChatActionListener;
import unnamed.StringUtils2;

public abstract class Message extends BaseData {
    /**
     * The codes do not form one run: 0–12, 16–18 and 21–27 are taken, so a new code must not
     * collide with any of them.
     */
    public final static int TYPE_INVALID = 0;
    public final static int TYPE_TEXT = 1;
    public final static int TYPE_IMAGE = 2;
    public final static int TYPE_SOUND = 3;
    public final static int TYPE_CUSTOM = 4;
    public final static int TYPE_FILE = 5;
    public final static int TYPE_GROUP_TIPS = 6;
    public final static int TYPE_FACE = 7;
    public final static int TYPE_LOCATION = 8;

    public final static int TYPE_GROUPSYSTEM = 9;
    public final static int TYPE_SNSTIPS = 10;
    public final static int TYPE_PROFILETIPS = 11;
    public final static int TYPE_VIDEO = 12;

    public final static int TYPE_STYLE_1 = 21;
    public final static int TYPE_STYLE_2 = 22;
    public final static int TYPE_STYLE_3 = 23;
    public final static int TYPE_STYLE_4 = 24;
    public final static int TYPE_STYLE_5 = 25;
    public final static int TYPE_CALL_LOG = 26;
    public final static int TYPE_EMOTICON = 27;

    public final static int TYPE_INTERVIEW_QA = 17;

    public static final int TYPE_ONE2ONE_PROMPT = 18;

    public static final int TYPE_SYSTEM_TIPS = 16;

    /**
     * A random UUID is created for each instance and does not depend on the SDK message, so two
     * wrappers of the same SDK message get different ids.
     */
    public String id = UUID.randomUUID().toString();
    public TIMMessage timMessage;
    public int type;
    /**
     * Timestamp of the previous message, compared in seconds by needDisplayTime; 0 means no
     * previous message is known.
     */
    public long lastMessageTimestamp;
    public String errorMsg;
    public boolean sendFail = false;
    public boolean supportForward = false;
    public ReadStatusRenderUtils.ReadStatus readStatus;

    /**
     * A local revoke flag. hasRevoked ORs it with the SDK status, so either source marks the
     * message as revoked.
     */
    public boolean revoked;

    public String getId() {
        return id;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getType() {
        return type;
    }

    public String getSender() {
        return timMessage != null ? timMessage.getSender() : null;
    }

    public String getSenderName() {
        if (timMessage == null) {
            return null;
        } else {
            // Falls back to the sender id when the nickname is empty.
            return !StringUtils2.isEmpty(timMessage.getSenderNickname()) ?
                    timMessage.getSenderNickname() : getSender();
        }
    }

    public boolean isSelf() {
        return timMessage != null && timMessage.isSelf();
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public boolean isGroup() {
        // Counts as a group message only when the SDK message has a conversation of type Group; a
        // missing conversation counts as not a group.
        return timMessage != null && timMessage.getConversation() != null &&
                timMessage.getConversation().getType() == TIMConversationType.Group;
    }

    public boolean isSupportForward() {
        return supportForward;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public void setSupportForward(boolean supportForward) {
        this.supportForward = supportForward;
    }

    public ReadStatusRenderUtils.ReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadStatusRenderUtils.ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public boolean needDisplayTime() {
        // Shows a time header when no previous timestamp is known or when more than 300 seconds
        // have passed. For example, with a previous timestamp of 1000, a current one of 1301 shows
        // the header and 1300 does not.
        return lastMessageTimestamp == 0 || (timMessage.timestamp() - lastMessageTimestamp > 5 * 60);
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public boolean hasRevoked() {
        return timMessage.status() == TIMMessageStatus.HasRevoked || revoked;
    }

    public boolean hasDeleted() {
        return timMessage.status() == TIMMessageStatus.HasDeleted;
    }

    public void setRevoked(boolean isRevoked) {
        this.revoked = isRevoked;
    }

    @NonNull
    public String getRevokeSummary() {
        // The placeholder gets the sender name in group chats; outside groups it gets one of two
        // fixed words, one for own messages and one for the other party's.
        String format = "%s撤回了一条消息";
        if (hasRevoked()) {
            return String.format(format, isGroup() ? getSenderName() : isSelf() ? "你" : "对方");
        }
        return "";
    }

    @NonNull
    public abstract CharSequence getSummary();

    @NonNull
    public CharSequence getSummary(ChatActionListener listener) {
        return getSummary();
    }
}
