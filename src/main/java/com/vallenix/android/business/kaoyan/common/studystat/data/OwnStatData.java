/*
 * Holds the user's own study totals, seconds studied today and this week plus the number of study
 * days, with plain getters.
 */
package com.vallenix.android.business.kaoyan.common.studystat.data;

import com.vallenix.android.common.data.BaseData;

public class OwnStatData extends BaseData {

    public int todaySecs;

    public int totalDays;

    public int weekSecs;

    public int getTodaySecs() {
        return todaySecs;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getWeekSecs() {
        return weekSecs;
    }
}
