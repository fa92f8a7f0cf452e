/*
 * Wraps an IM SDK conversation with the extra things a list row needs. Peer and type are read from
 * the wrapped conversation on each call. Name, avatar, the unread-mention flag, teacher type, nick
 * colour and the last message with its time are plain fields that callers set and read back.
 */
package com.vallenix.android.im.data.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.vallenix.android.im.data.message.Message;

/**
 * One row of the conversation lists: an IM conversation with the name, avatar and last message
 * shown for it, and whether it is shown at all.
 */
public class Conversation {

    /**
     * Fixed at construction; getPeer, getType and isGroup all read through it.
     */
    public final TIMConversation timConversation;
    /**
     * Null until setName is called; the wrapped conversation's peer is not used as a fallback
     * here.
     */
    public String name;
    public String avatarUrl;
    /**
     * Rows start visible; setShow(false) marks one to be left out.
     */
    public boolean show = true;
    public boolean hasUnreadAtMe;
    public int teacherType;
    public String nickColor;
    public Message lastMessage;
    /**
     * 0 until setLastMessageTime is called.
     */
    public long lastMessageTime;

    public Conversation(TIMConversation timConversation) {
        this.timConversation = timConversation;
    }

    public TIMConversation getTimConversation() {
        return timConversation;
    }

    public String getPeer() {
        return timConversation.getPeer();
    }

    public TIMConversationType getType() {
        return timConversation.getType();
    }

    public boolean isGroup() {
        // Only the Group type counts; every other conversation type reads as not a group.
        return getType() == TIMConversationType.Group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isHasUnreadAtMe() {
        return hasUnreadAtMe;
    }

    public void setHasUnreadAtMe(boolean hasUnreadAtMe) {
        this.hasUnreadAtMe = hasUnreadAtMe;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getNickColor() {
        return nickColor;
    }

    public void setNickColor(String nickColor) {
        this.nickColor = nickColor;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
