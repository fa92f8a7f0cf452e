/*
 * Wraps an Android Bitmap as a Glide Resource. The bitmap is tied to a pool at construction, Glide
 * reads it through get and getSize, initialize readies it for drawing, and recycle hands it to the
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool3 bitmapPool;

    /**
     * Returns null for a null bitmap, where the constructor would throw instead.
     */
    @Nullable
    public static BitmapResource obtain(@Nullable Bitmap bitmap,
            @NonNull BitmapPool3 bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool3 bitmapPool) {
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    @Override
    public int getSize() {
        // Byte size comes from Glide's Util and is computed from the bitmap's dimensions and
        // config on each call.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override public @NonNull Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }
    @Override public @NonNull Bitmap get() {
        return bitmap;
    }
    @Override public void initialize() {
        bitmap.prepareToDraw();
    }
    @Override public void recycle() {
        // The bitmap goes to bitmapPool.put rather than being recycled here.
        bitmapPool.put(bitmap);
    }
}
