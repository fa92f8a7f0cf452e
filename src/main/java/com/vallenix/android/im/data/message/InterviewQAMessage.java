/*
 * Wraps an SDK message together with its interview Q&A data, and derives a short summary label
 * from the status in that data.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.InterviewQAInfo;
import com.tencent.imsdk.TIMMessage;

import unnamed.ImLoginManager;

public class InterviewQAMessage extends Message {
    public InterviewQAInfo interviewQAInfo;

    public InterviewQAMessage(TIMMessage timMessage, InterviewQAInfo interviewQAInfo, int type) {
        this.timMessage = timMessage;
        this.interviewQAInfo = interviewQAInfo;
        this.type = type;
    }

    public InterviewQAInfo getInterviewQAInfo() {
        return interviewQAInfo;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // Status 4 and status 3 each map to a fixed label. Any other status gives one of two
        // labels, depending on whether the login manager reports special mode. Without data the
        // summary is empty.
        if (interviewQAInfo != null) {
            if (interviewQAInfo.getStatus() == 4) {
                return "查看批改";
            } else if (interviewQAInfo.getStatus() == 3) {
                return "等待批改";
            } else {
                return ImLoginManager.getInstance().isSpecialMode() ? "等待作答" : "开始作答";
            }
        }
        return "";
    }
}
