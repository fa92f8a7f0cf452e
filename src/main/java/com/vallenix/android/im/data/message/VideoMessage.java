/*
 * Represents a video chat message and marks it as forwardable. Its summary is the revoke notice
 * when one applies, and otherwise a fixed localized video label from app resources. A null wrapped
 * message gives empty text.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMMessage;

import unnamed.AppContext;
import unnamed.StringUtils2;

public class VideoMessage extends Message {

    public VideoMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null) {
            return "";
        }
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        // 非撤回消息，返回视频摘要
        return AppContext.getApp().getString(R.string.summary_video);
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
