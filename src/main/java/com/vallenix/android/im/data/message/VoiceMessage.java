/*
 * Represents a voice chat message, either wrapping a received SDK message or built locally from a
 * recorded file path and duration as a single sound element. Its summary is empty when there is no
 * wrapped message, the revoke notice when one is set, and otherwise a fixed voice label. Voice
 * messages are marked as forwardable.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import unnamed.AppContext;
import unnamed.StringUtils2;

public class VoiceMessage extends Message {

    /**
     * Starts null and is filled only through setConvertedResult; nothing in this class reads it.
     */
    public String convertedResult;

    public VoiceMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    public String getConvertedResult() {
        return convertedResult;
    }

    public void setConvertedResult(String convertedResult) {
        this.convertedResult = convertedResult;
    }

    @NonNull
    @Override
    public String getSummary() {
        if (timMessage == null) {
            return "";
        }
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        // 非撤回消息，返回语音摘要
        return AppContext.getApp().getString(R.string.summary_voice);
    }

    /**
     * Creates a new message holding one sound element with the given path and duration. The type
     * is passed in rather than fixed.
     */
    public VoiceMessage(long duration, String filePath, int type) {
        this.timMessage = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        this.timMessage.addElement(elem);

        this.type = type;
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
