/*
 * Holds episode counts for three tab categories and a flag for whether there is an episode
 * tomorrow, read through getters.
 */
package com.vallenix.android.ke.publicclass.data;

import com.vallenix.android.common.data.BaseData;

public class PublicClassNumbers extends BaseData {
    public int lastEpisodeCount;
    public int todayEpisodeCount;
    public int upcomingEpisodeCount;
    public boolean hasEpisodeTomorrow;

    public int getLastEpisodeCount() {
        return lastEpisodeCount;
    }

    /**
     * Maps a tab position to its count: 0 gives last, 1 gives today, and any other value,
     * negatives included, gives upcoming.
     */
    public int getTabPositionEpisodeCount(int pos) {
        if (pos == 0) {
            return lastEpisodeCount;
        }
        if (pos == 1) {
            return todayEpisodeCount;
        }
        return upcomingEpisodeCount;
    }

    public int getTodayEpisodeCount() {
        return todayEpisodeCount;
    }

    public int getUpcomingEpisodeCount() {
        return upcomingEpisodeCount;
    }

    public boolean isHasEpisodeTomorrow() {
        return hasEpisodeTomorrow;
    }
}
