package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;

import java.util.List;

/**
 * Decoding, cropping and scaling pictures for the search and camera screens.
 */
public class BitmapUtils {

    /**
     * Decodes the picture file so that its longer side is at most maxSizePx, keeping its aspect;
     * null when the file is not a picture.
     */
    public static Bitmap decodeScaled(String path, int maxSizePx) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves while the next halving still leaves at least maxSizePx, then scales exactly.
        while (longer / (options.inSampleSize * 2) >= maxSizePx) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSizePx) {
            return bitmap;
        }
        float scale = maxSizePx / (float) side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * The part rect of the picture, scaled to width x height; throws IllegalArgumentException when
     * rect reaches outside the picture.
     */
    public static Bitmap crop(RotatableBitmap image, Rect rect, int width, int height) {
        Bitmap source = image.getBitmap();
        if (source == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        if (cropped.getWidth() == width && cropped.getHeight() == height) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    /** The bitmap scaled to maxWidth wide, keeping its aspect. */
    public static Bitmap scaleDown(Bitmap bitmap, int maxWidth) {
        int height = Math.round(bitmap.getHeight() * (maxWidth / (float) bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
    }

    /**
     * The smallest picture size of the given aspect (long side over short side) whose short side
     * covers minWidth pixels; the largest of that aspect when none does, the first size when no
     * size has it.
     */
    public static Camera.Size choosePictureSize(List<Camera.Size> sizes, int minWidth, double aspectRatio) {
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            if (shortSide == 0 || Math.abs((double) longSide / shortSide - aspectRatio) > 0.05) {
                continue;
            }
            if (largest == null || shortSide > Math.min(largest.width, largest.height)) {
                largest = size;
            }
            if (shortSide >= minWidth && (best == null || shortSide < Math.min(best.width, best.height))) {
                best = size;
            }
        }
        if (best != null) {
            return best;
        }
        return largest != null ? largest : sizes.get(0);
    }
}
