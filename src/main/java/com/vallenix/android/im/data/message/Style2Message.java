/*
 * Pairs an SDK message with its decoded Style2 payload and a type code. The summary is the
 * payload's title, and a missing payload gives empty text instead of failing.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.Style2Info;
import com.tencent.imsdk.TIMMessage;

public class Style2Message extends Message {
    public final Style2Info style2Info;

    public Style2Message(TIMMessage timMessage, Style2Info style2Info, int type) {
        this.timMessage = timMessage;
        this.style2Info = style2Info;
        this.type = type;
    }

    public Style2Info getStyle2Info() {
        return style2Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (style2Info != null) {
            return style2Info.getTitle();
        }
        return "";
    }
}
