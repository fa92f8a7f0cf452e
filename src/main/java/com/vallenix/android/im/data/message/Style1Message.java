/*
 * Pairs an SDK message with its decoded Style1 payload and a type code. The summary is the
 * payload's title, and a missing payload gives empty text instead of failing.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.Style1Info;
import com.tencent.imsdk.TIMMessage;

public class Style1Message extends Message {
    public final Style1Info style1Info;

    public Style1Message(TIMMessage timMessage, Style1Info style1Info, int type) {
        this.timMessage = timMessage;
        this.style1Info = style1Info;
        this.type = type;
    }

    public Style1Info getStyle1Info() {
        return style1Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (style1Info != null) {
            return style1Info.getTitle();
        }
        return "";
    }
}
