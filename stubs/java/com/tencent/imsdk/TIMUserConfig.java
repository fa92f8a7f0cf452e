// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

public class TIMUserConfig {
    private TIMMessageRevokedListener messageRevokedListener;
    private TIMMessageReceiptListener messageReceiptListener;
    private TIMGroupEventListener groupEventListener;

    public TIMUserConfig setMessageRevokedListener(TIMMessageRevokedListener listener) {
        messageRevokedListener = listener;
        return this;
    }

    public TIMMessageRevokedListener getMessageRevokedListener() {
        return messageRevokedListener;
    }

    public TIMUserConfig setMessageReceiptListener(TIMMessageReceiptListener listener) {
        messageReceiptListener = listener;
        return this;
    }

    public TIMMessageReceiptListener getMessageReceiptListener() {
        return messageReceiptListener;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        groupEventListener = listener;
        return this;
    }

    public TIMGroupEventListener getGroupEventListener() {
        return groupEventListener;
    }

    private boolean readReceipt;

    public TIMUserConfig enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }

    public boolean isReadReceiptEnabled() {
        return readReceipt;
    }
}
