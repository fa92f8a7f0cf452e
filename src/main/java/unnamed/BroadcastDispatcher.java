package unnamed;

import android.content.Intent;

/**
 * Hands app-wide broadcasts to a listener.
 */
public class BroadcastDispatcher {

    public interface OnBroadcastListener {
        void onBroadcast(Intent intent);
    }
}
