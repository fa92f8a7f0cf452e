/*
 * Thin static wrappers over WindowUtils for the status bar, with several names for the same call:
 * four each for transparent, light icons and immersive mode, and two for the color. Only the
 * status bar height and the top padding built from it are worked out here, from the system's own
 * dimension resource.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar set-ups of the screens; see WindowUtils for the window flags.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Window window, int color) {
        WindowUtils.setStatusBarColor(window, color);
    }

    /**
     * An alias of setStatusBarColor.
     */
    public static void setColor(Window window, int color) {
        WindowUtils.setStatusBarColor(window, color);
    }

    /**
     * The content draws under a transparent status bar.
     */
    public static void makeTransparent(Window window) {
        WindowUtils.setStatusBarTransparent(window);
    }

    public static void setTransparent(Window window) {
        WindowUtils.setStatusBarTransparent(window);
    }

    public static void setTransparentStatusBar(Window window) {
        WindowUtils.setStatusBarTransparent(window);
    }

    public static void setTranslucent(Window window) {
        WindowUtils.setStatusBarTransparent(window);
    }

    /**
     * The pages with a light header under a transparent status bar: dark icons on it.
     */
    public static void applyStatusBar(Window window) {
        WindowUtils.setStatusBarTransparent(window);
        WindowUtils.setLightStatusBar(window);
    }

    public static void setLightStatusBar(Window window) {
        WindowUtils.setLightStatusBar(window);
    }

    /**
     * The only method here that turns light icons off: false clears the flag rather than leaving
     * it as it was.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (light) {
            WindowUtils.setLightStatusBar(activity.getWindow());
        } else {
            WindowUtils.clearLightStatusBar(activity.getWindow());
        }
    }

    public static void setLightMode(Window window) {
        WindowUtils.setLightStatusBar(window);
    }

    public static void lightMode(Window window) {
        WindowUtils.setLightStatusBar(window);
    }

    public static void applyLightMode(Window window) {
        WindowUtils.setLightStatusBar(window);
    }

    public static void setImmersive(Window window) {
        WindowUtils.applyImmersiveMode(window);
    }

    public static void immersive(Window window) {
        WindowUtils.applyImmersiveMode(window);
    }

    public static void immerse(Window window) {
        WindowUtils.applyImmersiveMode(window);
    }

    public static void enableImmersive(Window window) {
        WindowUtils.applyImmersiveMode(window);
    }

    /**
     * Resources.getSystem() reads the framework's own status_bar_height dimension, so no activity
     * is needed; getIdentifier returns 0 when the name is not found, and the height is then 0.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Pads the view's top by the status bar height, for a view drawn under a transparent bar.
     */
    public static void setStatusBarPadding(View view) {
        if (view == null) {
            return;
        }
        // Adds to the current top padding instead of replacing it, so an 8px padding with a 24px
        // bar becomes 32px; each further call adds the height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * An alias of setStatusBarPadding; a null view is ignored there.
     */
    public static void fitStatusBar(View view) {
        setStatusBarPadding(view);
    }
}
