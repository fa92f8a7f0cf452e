/*
 * Creates the first and second provider delegates through their implementations only when a
 * context is given, and returns null otherwise. The fallback value is null.
 */
package unnamed;

import android.content.Context;

public class ProviderFactory {

    public static String getFallbackValue() {
        return null;
    }

    public static FirstProvider createFirstDelegate(Context context, String param) {
        if (context != null) {
            return FirstProviderImpl.create(context, param);
        } else {
            return null;
        }
    }

    public static SecondProvider createSecondDelegate(Context context, String param) {
        if (context != null) {
            return SecondProviderImpl.create(context, param);
        } else {
            return null;
        }
    }
}
