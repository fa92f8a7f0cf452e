// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(1);

    private final List<TIMElem> elems = new ArrayList<>();
    private final long seq = SEQ.getAndIncrement();
    private final long rand = (long) (Math.random() * Integer.MAX_VALUE);
    private long timestamp = System.currentTimeMillis() / 1000;
    private String sender = "";
    private TIMConversation conversation;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    /**
     * Nothing in this class ever sets read or peerReaded, so isRead and isPeerReaded always return
     * false in this stub, unlike the SDK, where they turn true once the message is marked read or
     * the peer's read receipt comes in.
     */
    private boolean read;
    private boolean peerReaded;
    private int customInt;
    private String customStr = "";

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getMsgId() {
        return seq + "-" + rand;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    public long getMsgUniqueId() {
        return seq;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }

    public String getSender() {
        return sender;
    }

    public boolean setSender(String sender) {
        this.sender = sender;
        return true;
    }

    public boolean isSelf() {
        return sender.isEmpty() || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return conversation.messages.remove(this);
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerReaded() {
        return peerReaded;
    }

    public int getCustomInt() {
        return customInt;
    }

    public boolean setCustomInt(int value) {
        customInt = value;
        return true;
    }

    public String getCustomStr() {
        return customStr;
    }

    public boolean setCustomStr(String value) {
        customStr = value;
        return true;
    }

    public TIMUserProfile getSenderProfile() {
        return TIMFriendshipManager.getInstance().profile(sender);
    }

    public String getSenderNickname() {
        TIMUserProfile profile = getSenderProfile();
        return profile == null ? sender : profile.getNickName();
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(this);
    }

    public boolean copyFrom(TIMMessage other) {
        elems.clear();
        elems.addAll(other.elems);
        customInt = other.customInt;
        customStr = other.customStr;
        return true;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.getSeq() == seq && locator.getRand() == rand;
    }
}
