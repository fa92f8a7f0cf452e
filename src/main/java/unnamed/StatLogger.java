package unnamed;

import android.util.Log;

/**
 * The {@link ClickLogger} under the name some screens log their statistics events by: an event
 * id with key/value pairs.
 */
public class StatLogger extends ClickLogger {

    public static void log(long eventId, Object... keyValues) {
        StringBuilder text = new StringBuilder(String.valueOf(eventId));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            text.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.d("StatLogger", text.toString());
    }
}
