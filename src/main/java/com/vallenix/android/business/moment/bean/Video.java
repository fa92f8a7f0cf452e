/*
 * Serializable description of one video: its source address, its cover image address and its
 * duration. All three are exposed through plain getters and setters and through public fields.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Video extends BaseData implements Serializable {
    public String sourceURL;
    public String coverURL;
    public long duration;

    public String getCoverURL() {
        return coverURL;
    }

    public long getDuration() {
        return duration;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }
}
