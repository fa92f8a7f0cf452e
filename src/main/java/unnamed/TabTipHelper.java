package unnamed;

import android.app.Activity;

/**
 * The tip the discovery page puts on one of its tabs (the zhaokao tab): show marks the tab that has
 * it, dismiss takes it away when the page goes.
 */
public class TabTipHelper {

    public int tipPosition = -1;
    public String tipText;

    public static TabTipHelper create(Activity activity) {
        return new TabTipHelper();
    }

    public void show(int position, String text) {
        tipPosition = position;
        tipText = text;
    }

    public void dismiss() {
        tipPosition = -1;
        tipText = null;
    }
}
