package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The episode calendar's two answers joined: the month's timetable (days to mark) and the picked
 * day's episodes. containTimetableList tells whether the month list was asked for in this load.
 */
public class TimetableMergeData {

    public List<TimetableEpisode> listData;
    public List<ContentEpisode> detailData;
    public boolean containTimetableList;

    /** The answer of the timetable list request (whole body). */
    public static class ListData extends BaseRsp<List<TimetableEpisode>> {
    }

    /** The answer of the day detail request (whole body). */
    public static class DetailData extends BaseRsp<TimetableDetailData> {
    }
}
