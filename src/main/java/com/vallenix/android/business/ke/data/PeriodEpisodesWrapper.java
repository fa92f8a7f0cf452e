/*
 * Pairs a user's daily episode data with a map of course configurations keyed by integer. It also
 * exposes the scheduled episode list straight from the wrapped data.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;
import java.util.Map;

public class PeriodEpisodesWrapper extends BaseData {


    public final UserTodayEpisode userTodayEpisode;
    public final Map<Integer, LectureCourse> courseConfigs;

    public PeriodEpisodesWrapper(UserTodayEpisode userTodayEpisode, Map<Integer, LectureCourse> courseConfigs) {
        this.userTodayEpisode = userTodayEpisode;
        this.courseConfigs = courseConfigs;
    }

    public Map<Integer, LectureCourse> getCourseConfigs() {
        return courseConfigs;
    }

    /**
     * Returns null when no UserTodayEpisode was supplied; otherwise it passes on that object's
     * userEpisodes unchanged.
     */
    public List<ContentEpisodePeriod> getPeriodEpisodes() {
        return userTodayEpisode == null ? null : userTodayEpisode.getUserEpisodes();
    }

    public UserTodayEpisode getUserTodayEpisode() {
        return userTodayEpisode;
    }
}
