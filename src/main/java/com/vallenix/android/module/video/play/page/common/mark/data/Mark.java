package com.vallenix.android.module.video.play.page.common.mark.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A bookmark the user set in an episode: its text and type, the keynote page it was set on and
 * where in the video it stands (relativeTime, in milliseconds from the start).
 */
public class Mark extends BaseData {
    public long id;
    public long episodeId;
    public String mark;
    public int markType;
    public int pageNum;
    public long relativeTime;

    public long getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public int getMarkType() {
        return markType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public long getRelativeTime() {
        return relativeTime;
    }
}
