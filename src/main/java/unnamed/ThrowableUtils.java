/*
 * Passes each argument with its label to a39.e, then hands both to g19.a.a unless they are the
 * same object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public class ThrowableUtils {
    public static final void addSuppressed(Throwable throwable, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        a39.e(throwable, "<this>");
        a39.e(exception, "exception");
        if (throwable != exception) {
            g19.a.a(throwable, exception);
        }
    }
}
