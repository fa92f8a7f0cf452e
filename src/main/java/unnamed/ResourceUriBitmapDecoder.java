/*
 * Decodes android.resource URIs into bitmaps in two stages. First the drawable decoder loads the
 * resource as a Drawable at the requested size. Then DrawableToBitmapConverter turns it into a
 * Bitmap resource using the shared pool.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

    public final ResourceDrawableDecoder drawableDecoder;
    public final BitmapPool bitmapPool;


    public ResourceUriBitmapDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull Uri source, int width, int height, @NonNull Options options) {
        Resource<Drawable> current = this.drawableDecoder.decode(source, width, height, options);
        // A null from the drawable decoder means nothing was decoded, and the null is passed on
        // without conversion.
        if (current == null) {
            return null;
        }
        Drawable drawable = current.get();
        return DrawableToBitmapConverter.convert(this.bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only URIs whose scheme equals ContentResolver.SCHEME_ANDROID_RESOURCE are handled; a
        // content or file URI returns false.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

}
