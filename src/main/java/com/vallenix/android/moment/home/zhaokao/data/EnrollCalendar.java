/*
 * One calendar entry: a date held as a key/value pair of longs, an enrollment count and a tag
 * string.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class EnrollCalendar extends BaseData {

    public DayTime date;
    public int enrollCount;
    public String tagContent;


    public static class DayTime extends BaseData {

        public long key;
        public long value;

    }
}
