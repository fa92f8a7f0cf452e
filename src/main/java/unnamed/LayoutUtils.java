/*
 * Helpers built on the application context: one reports whether the current locale lays out
 * right-to-left, the other inflates a layout resource with no parent.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.Locale;

public class LayoutUtils {
    public static boolean isLayoutRtl() {
        // Below API 17 left-to-right is assumed.
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the configuration holds a locale list; entry 0 is the primary locale.
            locale = AppContext.get().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = AppContext.get().getResources().getConfiguration().locale;
        }
        int direction = TextUtils.getLayoutDirectionFromLocale(locale);
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return direction == 1;
    }

    public static View inflate2(@LayoutRes int layoutId) {
        // With a null root, the layout's root LayoutParams are not applied.
        return ((LayoutInflater) AppContext.get().getSystemService("layout_inflater")).inflate(layoutId, null);
    }
}
