package unnamed;

/**
 * Time checks for the course lists.
 */
public final class TimeFormatUtils {

    /** A week, in milliseconds. */
    public static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private TimeFormatUtils() {
    }

    /** Whether the time lies within the last week (the history list's "一周内观看"). */
    public static boolean isRecent(long millis) {
        return System.currentTimeMillis() - millis < WEEK_MILLIS;
    }
}
