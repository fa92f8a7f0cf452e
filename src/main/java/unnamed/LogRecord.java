/*
 * Holds the seven string fields of one log entry and turns them into a single comma-separated
 * line. The line is prefixed with the time at which toString is called, not the time the record
 * was created.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 记录的一条内容
 */
public final class LogRecord {

    public String action;
    public String name;
    public String code;
    public String extra;
    public String param1;
    public String param2;
    public String param3;

    public LogRecord(String action, String name, String code, String extra, String param1, String param2,
                     String param3) {
        this.action = action;
        this.name = name;
        this.code = code;
        this.extra = extra;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final String toString() {
        // Formats the time as year, month, day, hour, minute, second and millisecond, giving 17
        // digits with no separators, so lines sort as text in time order.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmssSSS");
        // Fields are joined by string concatenation, so a null field appears as the text "null".
        // Each of the three params is cut to its first 20 characters: a 25-character param keeps
        // characters 0 to 19, a 20-character one is kept whole, and null or empty values pass
        // through unchanged.
        StringBuffer msgBuffer = new StringBuffer(simpleDateFormat.format(
                Calendar.getInstance().getTime()))
                .append("," + action)
                .append("," + name)
                .append("," + code)
                .append("," + extra)
                .append(
                        "," + (TextUtils.isEmpty(
                                param1) || param1.length() < 20 ? param1 : param1.substring(0, 20)))
                .append(
                        "," + (TextUtils.isEmpty(
                                param2) || param2.length() < 20 ? param2 : param2.substring(0, 20)))
                .append(
                        "," + (TextUtils.isEmpty(
                                param3) || param3.length() < 20 ? param3 : param3.substring(0, 20)));

        return msgBuffer.toString();
    }
}
