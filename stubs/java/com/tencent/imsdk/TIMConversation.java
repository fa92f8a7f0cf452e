// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A conversation kept on this machine: sent messages are stored and handed to the message listeners. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    private long readSeq;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public String getGroupName() {
        return type == TIMConversationType.Group ? TIMGroupManager.getInstance().groupName(peer) : "";
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.setSender(TIMManager.getInstance().getLoginUser());
        msg.setConversation(this);
        msg.setStatus(TIMMessageStatus.SendSucc);
        synchronized (messages) {
            messages.add(msg);
        }
        readSeq = msg.getSeq();
        // As with the SDK, a message sent from this device is not handed to the new-message
        // listeners.
        if (callback != null) {
            callback.onSuccess(msg);
        }
    }

    /** Keeps a message that arrived from the peer, as the cloud would. */
    public void receiveMessage(TIMMessage msg) {
        msg.setConversation(this);
        msg.setStatus(TIMMessageStatus.SendSucc);
        synchronized (messages) {
            messages.add(msg);
        }
        TIMManager.getInstance().deliver(Collections.singletonList(msg));
    }

    /** Up to count messages before lastMsg (or the newest), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        // as with the SDK, the answer comes on the main thread after the call has returned
        List<TIMMessage> result = messagesBefore(count, lastMsg);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        callback.onSuccess(messagesBefore(count, lastMsg));
    }

    private List<TIMMessage> messagesBefore(int count, TIMMessage lastMsg) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        return result;
    }

    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> callback) {
        List<TIMMessage> result = new ArrayList<>();
        synchronized (messages) {
            for (TIMMessage m : messages) {
                for (TIMMessageLocator l : locators) {
                    if (l.getSeq() == m.getSeq() && l.getRand() == m.getRand()) {
                        result.add(m);
                    }
                }
            }
        }
        callback.onSuccess(result);
    }

    public TIMMessage getLastMsg() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getUnreadMessageNum() {
        long n = 0;
        synchronized (messages) {
            for (TIMMessage m : messages) {
                if (m.getSeq() > readSeq && !m.isSelf()) {
                    n++;
                }
            }
        }
        return n;
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        TIMMessage last = msg != null ? msg : getLastMsg();
        readSeq = last == null ? readSeq : last.getSeq();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callback) {
        msg.setStatus(TIMMessageStatus.HasRevoked);
        TIMManager.getInstance().revoked(msg.getMessageLocator());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void deleteMessages(List<TIMMessage> msgs, TIMCallBack callback) {
        synchronized (messages) {
            messages.removeAll(msgs);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
