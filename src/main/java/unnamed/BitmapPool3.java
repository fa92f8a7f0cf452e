package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap}s.
 */
public interface BitmapPool3 {
    void put(Bitmap bitmap);

    /**
     * Both getters are declared never to return null, so callers need no null check.
     */
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * Clears all {@link android.graphics.Bitmap}s from the pool.
     */
    void clearMemory();

    /**
     * Reduces the size of the pool on the given level.
     */
    void trimMemory(int level);
}
