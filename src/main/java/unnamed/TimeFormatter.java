package unnamed;

import java.util.Locale;

/**
 * Texts for points in time given in milliseconds: date and time, day, time of day, a lesson's
 * start and its range, and a countdown.
 */
public class TimeFormatter {

    public static String pattern(String pattern, long millis) {
        return TimeUtils.pattern(pattern, millis);
    }

    /** Date and time, e.g. 2026-12-13 09:05. */
    public static String format(long millis) {
        return pattern("yyyy-MM-dd HH:mm", millis);
    }

    public static String formatDate(long millis) {
        return DateUtils.formatDate(millis);
    }

    /** Time of day, e.g. 09:05. */
    public static String formatTime(long millis) {
        return pattern("HH:mm", millis);
    }

    /** e.g. 12月13日 09:05 开始. */
    public static String formatStartTime(long millis) {
        return pattern("MM月dd日 HH:mm", millis) + " 开始";
    }

    /** e.g. 12月13日 09:05-10:30; an end on another day names its day too. */
    public static String formatTimeRange(long startMillis, long endMillis) {
        boolean sameDay = DateUtils.isSameDay(startMillis, endMillis);
        return pattern("MM月dd日 HH:mm", startMillis) + "-" + pattern(sameDay ? "HH:mm" : "MM月dd日 HH:mm", endMillis);
    }

    /** Time left as HH:mm:ss, with days in front when there are any; nothing left gives 00:00:00. */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000L);
        long days = seconds / 86400;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天 " + clock : clock;
    }
}
