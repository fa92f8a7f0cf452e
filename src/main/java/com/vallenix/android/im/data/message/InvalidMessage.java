/*
 * Represents a message of the invalid kind, carrying an optional tip text that its summary can
 * show.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMMessage;

import unnamed.AppContext;
import unnamed.StringUtils2;

public class InvalidMessage extends Message {
    public String invalidTips;

    public InvalidMessage(TIMMessage timMessage, String invalidTips, int type) {
        this.timMessage = timMessage;
        this.invalidTips = invalidTips;
        this.type = type;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // The summary is chosen in this order: the revoke notice, then the stored tip if it is not
        // empty, then the generic invalid-message string.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        if (!StringUtils2.isEmpty(invalidTips)) {
            return invalidTips;
        }
        return AppContext.get().getString(R.string.summary_invalid);
    }
}
