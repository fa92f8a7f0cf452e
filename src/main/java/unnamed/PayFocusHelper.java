package unnamed;

import android.app.Activity;

/**
 * What a screen does once a paid follow ("pay_focus_success") has gone through: it shows what the
 * payment opened, by running reload.
 */
public class PayFocusHelper {

    public static void afterFocus(Activity activity, Runnable reload) {
        reload.run();
    }
}
