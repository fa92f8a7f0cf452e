package unnamed;

import android.view.View;
import android.view.Window;

/**
 * The status bar's style on the sale pages: dark icons over the page's white title bar, light
 * icons once the page scrolls under a dimmed one.
 */
public class WindowStyleUtils {

    public static void applyDefaultStyle(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyScrolledStyle(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
