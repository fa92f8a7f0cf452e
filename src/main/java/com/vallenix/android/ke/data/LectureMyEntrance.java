/*
 * Read-only flags hasHidden and hasInterview, plus a daily episode count, exposed through getters.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

@SuppressWarnings("unused")
public class LectureMyEntrance extends BaseData {

    public boolean hasHidden;
    public boolean hasInterview;
    public int dailyEpisodeCount;

    public int getDailyEpisodeCount() {
        return dailyEpisodeCount;
    }

    public boolean isHasHidden() {
        return hasHidden;
    }

    public boolean isHasInterview() {
        return hasInterview;
    }
}
