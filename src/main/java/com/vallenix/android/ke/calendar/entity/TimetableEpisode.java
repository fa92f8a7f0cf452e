package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.common.data.BaseData;

/** One timetable entry of the month: the calendar marks the day it starts on. */
public class TimetableEpisode extends BaseData {

    public long id;
    public long startTime;
    public long endTime;

    public long getStartTime() {
        return startTime;
    }
}
