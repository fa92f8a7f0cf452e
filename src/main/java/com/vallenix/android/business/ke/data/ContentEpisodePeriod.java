/*
 * Groups ContentEpisode entries under one shared startTime. The list is stored by reference and is
 * null until set.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ContentEpisodePeriod extends BaseData {
    public long startTime;
    public List<ContentEpisode> episodes;

    public List<ContentEpisode> getEpisodes() {
        return episodes;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEpisodes(List<ContentEpisode> episodes) {
        this.episodes = episodes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
