package com.vallenix.android.module.kaoyan.reciteword.data;

/**
 * One day of the check-in calendar (calendar/record, calendar/currentWeekRecord).
 */
public class DayRecord extends SignCalendar.SignRecord {
}
