/*
 * Holds the pieces of a one-to-one prompt: content, a jumpContent and jumpUrl pair, receiver and
 * sender strings, a senderNeedDisplay flag and the cMessageType code. All are read through getters
 * with no logic.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

public class One2OnePromptInfo extends BaseData {

    public String content;
    public String jumpContent;
    public String jumpUrl;
    public String receiver;
    public String sender;
    public boolean senderNeedDisplay;
    public int cMessageType;

    public String getContent() {
        return content;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    /**
     * This boolean getter uses the get prefix rather than is, so callers look for
     * getSenderNeedDisplay.
     */
    public boolean getSenderNeedDisplay() {
        return senderNeedDisplay;
    }

    public int getcMessageType() {
        return cMessageType;
    }
}
