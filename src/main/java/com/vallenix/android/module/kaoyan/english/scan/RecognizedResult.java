/*
 * Data holder for a recognition reply, with plain getters and setters over its four fields. Of
 * these, the scan activity reads only text, which it copies into both result extras.
 */
package com.vallenix.android.module.kaoyan.english.scan;

import com.vallenix.android.common.data.BaseData;

public class RecognizedResult extends BaseData {
    public String imageId;
    public int status;
    public String text;
    public int waitTimeInSeconds;

    public String getImageId() {
        return this.imageId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getText() {
        return this.text;
    }

    public int getWaitTimeInSeconds() {
        return this.waitTimeInSeconds;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWaitTimeInSeconds(int waitTimeInSeconds) {
        this.waitTimeInSeconds = waitTimeInSeconds;
    }
}
