package unnamed;

import java.util.Calendar;

/**
 * Days as plain numbers in yyyyMMdd form (e.g. 20261214), for remembering on which day something
 * was last done.
 */
public class DayUtils {

    public static int today() {
        return of(Calendar.getInstance());
    }

    public static int of(Calendar day) {
        return day.get(Calendar.YEAR) * 10000 + (day.get(Calendar.MONTH) + 1) * 100 + day.get(Calendar.DAY_OF_MONTH);
    }
}
