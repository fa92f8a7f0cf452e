// Stand-in for Nordic Semiconductor's Android DFU library (no.nordicsemi.android:dfu, not served here): only the members the app calls.
package no.nordicsemi.android.dfu;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;

/**
 * Base of a firmware update service. There is no pen to update here, so a started update ends at
 * once without touching any device.
 */
public abstract class DfuBaseService extends IntentService {

    public DfuBaseService() {
        super("DfuBaseService");
    }

    /**
     * The screen that the progress notification opens, or null for none.
     */
    protected abstract Class<? extends Activity> getNotificationTarget();

    protected boolean isDebug() {
        return false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
