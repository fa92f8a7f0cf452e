package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a bitmap from a source of type T with the given options.
 */
public abstract class BitmapDecoder<T> {
    public abstract Bitmap decode(T source, BitmapFactory.Options options);
}
