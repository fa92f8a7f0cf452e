package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for code that has no context of its own; set once in init.
 */
public class AppRuntime {
    private static final AppRuntime instance = new AppRuntime();
    private Application application;

    public static AppRuntime getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }
}
