package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date, time and duration texts. Times are in milliseconds unless a method says otherwise.
 */
public class TimeUtils {

    public static String pattern(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A time given in seconds, as date and time. */
    public static String format(long seconds) {
        return formatDateTime(seconds * 1000L);
    }

    public static String formatDate(long millis) {
        return DateUtils.formatDate(millis);
    }

    public static String formatDateTime(long millis) {
        return pattern("yyyy-MM-dd HH:mm", millis);
    }

    /** Time of day for today, month and day for this year, the full date before that. */
    public static String formatTime(long millis) {
        String day = formatDate(millis);
        if (day.equals(formatDate(System.currentTimeMillis()))) {
            return pattern("HH:mm", millis);
        }
        if (day.substring(0, 4).equals(formatDate(System.currentTimeMillis()).substring(0, 4))) {
            return pattern("MM-dd HH:mm", millis);
        }
        return pattern("yyyy-MM-dd HH:mm", millis);
    }

    /** A length of time, largest units first, zero units left out: 3725000 gives 1小时2分5秒. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000L);
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        if (minutes > 0) {
            builder.append(minutes).append("分");
        }
        if (rest > 0 || builder.length() == 0) {
            builder.append(rest).append("秒");
        }
        return builder.toString();
    }

    /** Seconds as {minutes, seconds}. */
    public static int[] splitDuration(long seconds) {
        return new int[]{(int) (seconds / 60), (int) (seconds % 60)};
    }
}
