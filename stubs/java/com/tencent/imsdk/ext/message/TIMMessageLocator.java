// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageLocator {
    private long seq;
    private long rand;
    private long timestamp;
    private boolean self;
    private String conversationId = "";
    private TIMConversationType conversationType = TIMConversationType.Invalid;

    public TIMMessageLocator() {
    }

    public TIMMessageLocator(TIMMessage msg) {
        seq = msg.getSeq();
        rand = msg.getRand();
        timestamp = msg.timestamp();
        self = msg.isSelf();
        if (msg.getConversation() != null) {
            conversationId = msg.getConversation().getPeer();
            conversationType = msg.getConversation().getType();
        }
    }

    public long getSeq() {
        return seq;
    }

    public TIMMessageLocator setSeq(long seq) {
        this.seq = seq;
        return this;
    }

    public long getRand() {
        return rand;
    }

    public TIMMessageLocator setRand(long rand) {
        this.rand = rand;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TIMMessageLocator setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageLocator setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public String getConversationId() {
        return conversationId;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }
}
