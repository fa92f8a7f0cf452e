package unnamed;

import java.util.Calendar;

/**
 * Day boundaries for the sign-in strip.
 */
public final class SignInTimes {

    /** The start (00:00 local time) of today, in milliseconds. */
    public static long todayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
