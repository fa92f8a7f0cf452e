package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decoding pictures for the search screens.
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
}
