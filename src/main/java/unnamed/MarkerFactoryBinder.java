/*
 * Resolves the marker factory once, when the class loads, and hands out markers by name through
 * it. If the static binder class is absent, a BasicMarkerFactory is used instead; any other
 * exception is reported through LogUtil.
 */
package unnamed;

import org.slf4j.Marker;

public class MarkerFactoryBinder {
    public static MarkerFactory factory;

    static {
        try {
            factory = bindFactory();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            factory = new BasicMarkerFactory();
        } catch (Exception exception) {
            LogUtil.report("Unexpected failure while binding MarkerFactory", exception);
        }
    }

    /**
     * Prefers the binder's getSingleton accessor and falls back to its SINGLETON field when that
     * method is missing at run time.
     */
    public static MarkerFactory bindFactory() throws NoClassDefFoundError {
        try {
            return StaticMarkerBinder.getSingleton().getMarkerFactory();
        } catch (NoSuchMethodError noSuchMethodError) {
            return StaticMarkerBinder.SINGLETON.getMarkerFactory();
        }
    }

    public static Marker getMarker(String name) {
        return factory.getMarker(name);
    }
}
