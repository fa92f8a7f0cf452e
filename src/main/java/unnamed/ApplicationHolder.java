package unnamed;

import android.app.Application;

/**
 * The app's Application, as ActivityManager2 keeps it from the app's start.
 */
public final class ApplicationHolder {

    public static final ApplicationHolder INSTANCE = new ApplicationHolder();

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return ActivityManager2.getInstance().getApplication();
    }
}
