/*
 * Turns a drawable resource into bytes by choosing a delegate transcoder from the drawable's
 * runtime type. A bitmap drawable's bitmap is wrapped as a pooled bitmap resource and handed to
 * the bitmap transcoder. A GIF drawable's resource is passed, recast, to the GIF transcoder. Any
 * other kind of drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder, @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }


    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // BitmapResource.obtain pairs the drawable's bitmap with the shared pool, giving the
            // bitmap transcoder the Resource<Bitmap> it expects.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            ResourceTranscoder<GifDrawable, byte[]> transcoder;
            transcoder = this.gifTranscoder;
            DrawableBytesTranscoder.asGifResource(toTranscode);
            // The cast through the raw Resource type is unchecked; it holds because the instanceof
            // test above confirmed that the drawable is a GifDrawable.
            return transcoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
        }
        return null;
    }

    @NonNull
    public static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> toTranscode) {
        return (Resource<GifDrawable>) (Resource) toTranscode;
    }
}
