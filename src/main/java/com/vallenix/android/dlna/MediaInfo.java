package com.vallenix.android.dlna;

import java.io.Serializable;

/**
 * The media cast to a device: its id, name and address, its type and its duration in milliseconds.
 */
public class MediaInfo implements Serializable {
    public String mediaId;
    public String mediaName;
    public String uri;
    public int mediaType;
    public long duration;
    /** Where the local playback stood when casting began. */
    public long progress;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
