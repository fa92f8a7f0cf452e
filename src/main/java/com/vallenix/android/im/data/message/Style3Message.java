/*
 * Pairs an SDK message with its decoded Style3 payload and a type code. The summary is the
 * payload's title, and a missing payload gives empty text instead of failing.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.Style3Info;
import com.tencent.imsdk.TIMMessage;

public class Style3Message extends Message {
    public final Style3Info style3Info;

    public Style3Message(TIMMessage timMessage, Style3Info style3Info, int type) {
        this.timMessage = timMessage;
        this.style3Info = style3Info;
        this.type = type;
    }

    public Style3Info getStyle3Info() {
        return style3Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (style3Info != null) {
            return style3Info.getTitle();
        }
        return "";
    }
}
