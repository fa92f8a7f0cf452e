package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the running application (as AppContext has it) for callers that reach it through an
 * instance: getInstance().getContext(), get().getContext(), getApp().
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static AppHolder get() {
        return INSTANCE;
    }

    public static Application getApp() {
        return AppContext.get();
    }

    public Application getApplication() {
        return AppContext.get();
    }

    public Context getContext() {
        return AppContext.get();
    }
}
