package unnamed;

import android.content.Context;

/**
 * The app's in-process broadcasts: androidx's LocalBroadcastManager under the name its callers
 * import.
 */
public class LocalBroadcastManager {

    public static androidx.localbroadcastmanager.content.LocalBroadcastManager getInstance(Context context) {
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }
}
