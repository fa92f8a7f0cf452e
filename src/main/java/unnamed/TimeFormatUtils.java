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

    /** The first millisecond of the (local) day that the time lies in. */
    public static long getDayStart(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The last millisecond of the (local) day that the time lies in. */
    public static long getDayEnd(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(getDayStart(millis));
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * A chat message's time (the IM SDK's seconds): "HH:mm" today, "昨天 HH:mm" yesterday,
     * "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long seconds) {
        long millis = seconds * 1000;
        long todayStart = getDayStart(System.currentTimeMillis());
        String pattern;
        if (millis >= todayStart) {
            pattern = "HH:mm";
        } else if (millis >= todayStart - 24L * 60 * 60 * 1000) {
            pattern = "昨天 HH:mm";
        } else {
            java.util.Calendar now = java.util.Calendar.getInstance();
            java.util.Calendar then = java.util.Calendar.getInstance();
            then.setTimeInMillis(millis);
            pattern = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        }
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(millis));
    }
}
