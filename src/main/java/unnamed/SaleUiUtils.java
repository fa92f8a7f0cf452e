package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small view rules of the sale pages.
 */
public class SaleUiUtils {

    /** Whether the buy hint shows on a page just created: as given (a buy click hides it). */
    public static boolean isHintVisible(boolean defaultVisible) {
        return defaultVisible;
    }

    /** Keeps the title bar's texts readable on its new background: light on dark, dark on light. */
    public static void onTitleBarColorChanged(View titleBar, int color) {
        if (!(titleBar instanceof ViewGroup)) {
            return;
        }
        boolean dark = Color.alpha(color) > 0 && (Color.red(color) + Color.green(color) + Color.blue(color)) / 3 < 128;
        ViewGroup group = (ViewGroup) titleBar;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                ((TextView) group.getChildAt(i)).setTextColor(dark ? Color.WHITE : Color.BLACK);
            }
        }
    }
}
