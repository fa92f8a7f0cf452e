package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The running application, as utilcode's Utils holds it; the application hands itself over in
 * init before anything reads it.
 */
public class AppContext {

    public static void init(Application app) {
        Utils.init(app);
    }

    public static Application get() {
        return Utils.getApp();
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Application getContext() {
        return Utils.getApp();
    }

    public static Application getInstance() {
        return Utils.getApp();
    }
}
