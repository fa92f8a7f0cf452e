package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

/**
 * Loads images by URL, synchronously; subclasses say how one bitmap is fetched.
 */
public abstract class ImageLoader2 {

    public abstract Bitmap loadBitmap(String url, boolean isOffline) throws ApiException, RequestAbortedException;

    /**
     * The image scaled down, keeping its ratio, to at most maxHeight pixels high; null when it
     * can't be loaded.
     */
    public Bitmap load(String url, int maxHeight) {
        Bitmap bitmap;
        try {
            bitmap = loadBitmap(url, false);
        } catch (ApiException | RequestAbortedException e) {
            return null;
        }
        if (bitmap == null || maxHeight <= 0 || bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
    }

    /** Told on the main thread how a load by loadBitmap(url, isOffline, callback) ended. */
    public interface LoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    /** Loads on a background thread; a null bitmap or an error counts as a failure. */
    public void loadBitmap(String url, boolean isOffline, LoadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap;
            try {
                bitmap = loadBitmap(url, isOffline);
            } catch (ApiException | RequestAbortedException e) {
                bitmap = null;
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }
}
