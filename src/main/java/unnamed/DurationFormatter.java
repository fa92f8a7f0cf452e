package unnamed;

/**
 * Study and wait times for display: whole minutes under an hour, hours with one decimal from an
 * hour on, and the matching Chinese unit.
 */
public class DurationFormatter {

    /** Whole minutes of a time in seconds; roundUp counts a begun minute as a whole one. */
    public static int toMinutes(int seconds, boolean roundUp) {
        return roundUp ? (seconds + 59) / 60 : seconds / 60;
    }

    public static String formatValue(int seconds, boolean roundUp) {
        if (seconds < 3600) {
            return String.valueOf(toMinutes(seconds, roundUp));
        }
        return String.format("%.1f", seconds / 3600f);
    }

    public static String formatUnit(int seconds, boolean roundUp) {
        return seconds < 3600 ? "分钟" : "小时";
    }

    /** A time in milliseconds as value and unit, e.g. "5分钟" or "1.5小时". */
    public static String format(long millis) {
        int seconds = (int) (millis / 1000);
        return formatValue(seconds, true) + formatUnit(seconds, true);
    }
}
