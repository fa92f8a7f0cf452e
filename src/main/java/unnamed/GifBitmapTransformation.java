/*
 * Applies a bitmap transformation to an animated GIF in Glide. The first frame is wrapped as a
 * pooled bitmap resource and run through the wrapped transformation. The GifDrawable is then given
 * that transformation together with the transformed first frame. Disk cache keys, equality and
 * hash all delegate to the wrapped transformation, so wrappers of equal transformations share
 * cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(Transformation<Bitmap> transformation) {
        Preconditions.checkNotNull(transformation);
        this.bitmapTransformation = transformation;
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int i, int i2) {
        GifDrawable gif = resource.get();
        // The first frame is wrapped with the shared bitmap pool, so recycling the wrapper hands
        // its bitmap back to that pool.
        BitmapPool bitmapStore = Glide.get(context).getBitmapPool();
        Resource<Bitmap> bitmapResource = new BitmapResource(gif.getFirstFrame(), bitmapStore);
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
        // If the transformation returned a new resource, the first-frame wrapper is no longer
        // needed and is recycled. If it returned the same one, recycling it would free the bitmap
        // passed on below.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        gif.setFrameTransformation(this.bitmapTransformation, transformed.get());
        // The input resource itself is returned, because the drawable was changed in place.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GifBitmapTransformation) {
            return this.bitmapTransformation.equals(((GifBitmapTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
