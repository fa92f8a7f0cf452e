/*
 * Transforms a bitmap by handing the pool, source and target size to TransformationUtils, and
 * writes a fixed class-name key into a message digest so that every FitCenter yields the same key.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenter extends BitmapTransformation {
    /**
     * Built once when the class loads, so each digest update reuses the same byte array.
     */
    public static final byte[] FIT_CENTER_ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CharsetConstants.a);

    @Override
    public Bitmap c(@NonNull BitmapPool3 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.f(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenter;
    }

    /**
     * All FitCenter instances are equal, so a constant hash code keeps hashCode consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        messageDigest.update(FIT_CENTER_ID);
    }
}
