package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * The transformation that the looping live icon is loaded through: each frame (also each GIF frame,
 * through Glide's GifDrawableTransformation) is drawn as it comes, so the animation keeps its own
 * frames and loops as the GIF says.
 */
public class LoopTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.LoopTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoopTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
