/*
 * Holds a call status code with separate text strings for the sender side and the receiver side.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

public class CallLogInfo extends BaseData {

    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_ERROR = 2;

    /**
     * The named values are STATUS_NORMAL (1) and STATUS_ERROR (2). An unset field stays 0, which
     * matches neither.
     */
    public int callStatus;
    public String receiverText;
    public String senderText;

    public int getCallStatus() {
        return callStatus;
    }

    public String getReceiverText() {
        return receiverText;
    }

    public String getSenderText() {
        return senderText;
    }
}
