/*
 * Pairs an SDK message with its decoded one-to-one prompt payload and a type code. The summary is
 * the payload's content rather than a title, and a missing payload gives empty text instead of
 * failing.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.One2OnePromptInfo;
import com.tencent.imsdk.TIMMessage;

public class One2OnePromptMessage extends Message {
    public final One2OnePromptInfo one2onePromptInfo;

    public One2OnePromptMessage(TIMMessage timMessage, One2OnePromptInfo one2onePromptInfo, int type) {
        this.timMessage = timMessage;
        this.one2onePromptInfo = one2onePromptInfo;
        this.type = type;
    }

    public One2OnePromptInfo getOne2onePromptInfo() {
        return one2onePromptInfo;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (one2onePromptInfo != null) {
            return one2onePromptInfo.getContent();
        }
        return "";
    }
}
