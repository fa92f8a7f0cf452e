/*
 * Carries one day's episode list as received; getEpisodes returns that same list, which may be
 * null.
 */
package com.vallenix.android.ke.calendar.entity;

import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/** The episodes of one calendar day. */
public class TimetableDetailData extends BaseData {

    public List<ContentEpisode> episodes;

    public List<ContentEpisode> getEpisodes() {
        return episodes;
    }
}
