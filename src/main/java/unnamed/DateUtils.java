/*
 * Static helpers that turn millisecond timestamps and spans into page text, compare calendar days
 * in the default time zone, and read yyyy-MM-dd dates back.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates, clock texts and durations as the pages show them.
 */
public class DateUtils {

    public static final long SECOND = 1000L;
    public static final long MINUTE = 60 * SECOND;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    /** A timestamp in milliseconds as 2024-03-08. */
    public static String formatDate(long timeMillis) {
        // A new SimpleDateFormat is made for each call because that class keeps state and can't be
        // shared across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(timeMillis);
    }

    /** Milliseconds of play as 05:07, or 1:05:07 from an hour on. */
    public static String formatTime(long millis) {
        return formatSeconds(millis / SECOND);
    }

    /** A timer's seconds as 05:07, or 1:05:07 from an hour on. */
    public static String formatSeconds(long seconds) {
        // Negative input is clamped to 0, so it shows as 00:00. For example, 3907 s splits into 1
        // h, 5 min and 7 s, giving 1:05:07.
        seconds = Math.max(0, seconds);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /** A span of milliseconds in words: 2天3小时, 1小时20分钟, 45秒. */
    public static String formatDuration(long millis) {
        millis = Math.max(0, millis);
        long days = millis / DAY;
        // Days come first, then the hours and minutes left over; seconds show only when all three
        // are zero. For example, 93784000 ms gives 1天2小时3分钟 and drops the 4 seconds.
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        if (minutes > 0) {
            text.append(minutes).append("分钟");
        }
        if (text.length() == 0) {
            text.append(millis / SECOND).append("秒");
        }
        return text.toString();
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timeMillis1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timeMillis2);
        // The year and day of year are compared in the default time zone, so two times a minute
        // apart across local midnight count as different days.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long timeMillis) {
        return isSameDay(timeMillis, System.currentTimeMillis());
    }

    /** A date written 2024-03-08 as a timestamp in milliseconds; 0 when it can't be read. */
    public static long parseDate(String date) {
        try {
            // A null date makes parse throw NullPointerException, which is caught like a malformed
            // date. Text after a valid leading date is ignored by parse.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getDayOfMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
