package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * The audio of an article: its source, length in seconds, and the listener's place in it.
 */
public class Audio extends BaseData implements Serializable {
    private long id;
    private String name;
    private String singer;
    private String sourceURL;
    private int duration;
    private boolean unread;
    /** Position to resume from, in milliseconds. */
    private long breakpoint;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public long getBreakpoint() {
        return breakpoint;
    }

    public void setBreakpoint(long breakpoint) {
        this.breakpoint = breakpoint;
    }
}
