package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Gives a throwable with its stack trace as text, for error reports.
 */
public final class ExceptionFormatter {

    public static String format(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer, true));
        return writer.toString();
    }
}
