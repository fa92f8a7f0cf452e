/*
 * format takes the first matching bucket in order: under a minute, under an hour, still today,
 * yesterday, this calendar year, else the full date from DateUtils.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Times as the feed shows them: 刚刚, 5分钟前, 3小时前, 昨天 08:30, then 03-08 within the year and
 * 2023-03-08 before it.
 */
public class TimeFormat {

    public static String format(long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        if (diff < DateUtils.MINUTE) {
            return "刚刚";
        }
        if (diff < DateUtils.HOUR) {
            return diff / DateUtils.MINUTE + "分钟前";
        }
        // Reached only at an hour or more, so a time 3 h 40 min ago today reads 3小时前 by integer
        // division.
        if (DateUtils.isToday(timeMillis)) {
            return diff / DateUtils.HOUR + "小时前";
        }
        // Yesterday is the day holding the instant exactly one day before now.
        if (DateUtils.isSameDay(timeMillis, now - DateUtils.DAY)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(timeMillis);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(timeMillis);
        }
        return DateUtils.formatDate(timeMillis);
    }

    public static String formatDate(long timeMillis) {
        return DateUtils.formatDate(timeMillis);
    }
}
