/*
 * Collects a user's episodes for today as two lists, public classes and scheduled periods, with a
 * separate count of public episodes. PeriodEpisodesWrapper reads the period list through
 * getUserEpisodes.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.StringUtils;

public class UserTodayEpisode extends BaseData {

    public List<PublicClassEpisode> publicEpisodes; //公开课数据源

    public List<ContentEpisodePeriod> userEpisodes; // 排课数据源

    /**
     * Stored on its own, not derived from publicEpisodes, so it can differ from that list's size.
     */
    public int publicEpisodeCount; // 公开课数量

    public PublicClassEpisode getPublicEpisode() {
        // Returns only the first public episode, or null when StringUtils.isEmpty reports the list
        // as empty.
        return StringUtils.isEmpty(publicEpisodes) ? null : publicEpisodes.get(0);
    }

    public int getPublicEpisodeCount() {
        return publicEpisodeCount;
    }

    public List<ContentEpisodePeriod> getUserEpisodes() {
        return userEpisodes;
    }

    public void setUserEpisodes(List<ContentEpisodePeriod> userEpisodes) {
        this.userEpisodes = userEpisodes;
    }
}
