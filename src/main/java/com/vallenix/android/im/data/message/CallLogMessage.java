/*
 * Wraps an SDK message together with its parsed call log data, and picks the summary text
 * according to which side sent the message.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.CallLogInfo;
import com.tencent.imsdk.TIMMessage;

public class CallLogMessage extends Message {
    public CallLogInfo callLogInfo;

    public CallLogMessage(TIMMessage timMessage, CallLogInfo callLogInfo, int type) {
        this.timMessage = timMessage;
        this.type = type;
        this.callLogInfo = callLogInfo;
    }

    public CallLogInfo getCallLogInfo() {
        return callLogInfo;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // Without call log data the summary is empty. Otherwise own messages show the sender text
        // and the other party's messages show the receiver text.
        if (callLogInfo == null) {
            return "";
        }
        return isSelf() ? callLogInfo.getSenderText() : callLogInfo.getReceiverText();
    }

    @Override
    public boolean isSupportForward() {
        return false;
    }
}
