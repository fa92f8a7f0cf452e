/*
 * Pairs an SDK message with its decoded Style4 payload and a type code. The summary is the
 * payload's title, and a missing payload gives empty text instead of failing.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.Style4Info;
import com.tencent.imsdk.TIMMessage;

public class Style4Message extends Message {
    public final Style4Info style4Info;

    public Style4Message(TIMMessage timMessage, Style4Info style4Info, int type) {
        this.timMessage = timMessage;
        this.style4Info = style4Info;
        this.type = type;
    }

    public Style4Info getStyle4Info() {
        return style4Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (style4Info != null) {
            return style4Info.getTitle();
        }
        return "";
    }
}
