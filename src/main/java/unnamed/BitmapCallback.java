/*
 * Gets a loaded bitmap; the failure and clearing hooks do nothing unless overridden.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    default void onLoadFailed() {
    }

    default void onLoadCleared() {
    }
}
