package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GIF by transforming its first frame and handing it to the
 * GifImage as the frame transformation.
 */
public class GifBitmapTransformation implements ImageTransformation<GifImage> {
    public final ImageTransformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(ImageTransformation<Bitmap> transformation) {
        // The wrapped transformation is required; equals, hashCode and the digest all depend on
        // it.
        Checks.checkNotNull(transformation);
        this.bitmapTransformation = transformation;
    }

    @Override
    public ImageResource<GifImage> transform(Context context, ImageResource<GifImage> resource, int i, int i2) {
        GifImage gif = resource.get();
        BitmapStore bitmapStore = ImageLoader.get(context).getBitmapStore();
        ImageResource<Bitmap> bitmapResource = new BitmapImageResource(gif.getFirstFrame(), bitmapStore);
        ImageResource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
        // The wrapper around the first frame is recycled only when the transformation produced a
        // different resource; recycling a returned-as-is resource would free the frame still in
        // use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        gif.setFrameTransformation(this.bitmapTransformation, transformed.get());
        // The same resource is returned; the GIF is changed in place.
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The cache key follows the wrapped transformation alone, matching equals and hashCode.
        this.bitmapTransformation.updateDigest(messageDigest);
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
