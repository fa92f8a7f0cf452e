/*
 * Rounds a bitmap's corners with TransformationUtils at roundingRadius. The id bytes plus the
 * radius identify it in Glide's disk cache, and equals compares only the radius between instances
 * of this class.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the bitmap's corners by the radius in pixels (Glide's RoundedCorners, which is final).
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Encoded once with Key.CHARSET, so every cache key update feeds the digest the same bytes
     * without encoding the string again.
     */
    public static final byte[] ID_BYTES = "unnamed.RoundedCornersTransformation".getBytes(Key.CHARSET);

    public final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Depends only on the constant id length and the radius, so two equal instances (same
        // radius) always hash alike, which Glide's memory cache lookup needs.
        return ID_BYTES.length * 31 + roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
