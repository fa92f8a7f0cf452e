/*
 * Exposes a static Logger, assigned a new FeatureControl at class load, and a static enabled flag
 * that stays false until assigned.
 */
package unnamed;

public final class AppConfigHolder {
    public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    public static Logger config;
    public static boolean enabled;

    static {
        config = new FeatureControl();
    }

    public final Logger getConfig() {
        return config;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
