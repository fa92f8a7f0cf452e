/*
 * Wraps an image message. It either adopts an existing SDK message or builds one with a single
 * image element from a local path. The summary is either a revoke notice or a fixed image label.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import unnamed.AppContext;
import unnamed.StringUtils2;

public class ImageMessage extends Message {
    public ImageMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    @NonNull
    @Override
    public String getSummary() {
        if (timMessage == null) {
            return "";
        }
        // A revoke notice takes priority over the image label.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        return AppContext.get().getString(R.string.summary_image);
    }

    public ImageMessage(String filePath, boolean isRaw, int type) {
        this.timMessage = new TIMMessage();
        TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(filePath);
        // Level 0 is chosen for raw images and 1 otherwise; the value goes straight to the SDK
        // image element.
        imageElem.setLevel(isRaw ? 0 : 1);
        timMessage.addElement(imageElem);
        this.type = type;
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
