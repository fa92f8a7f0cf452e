package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps bitmaps that are no longer shown, so that a page of the same size reuses one instead of
 * allocating another.
 */
public class BitmapPool {

    /** How many spare bitmaps are kept; more are recycled. */
    public static final int MAX_SIZE = 6;

    public final List<Bitmap> bitmaps = new ArrayList<>();

    /** A bitmap of the size: a kept one of that size, else a new one. */
    public synchronized Bitmap get(int width, int height) {
        width = Math.max(1, width);
        height = Math.max(1, height);
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                bitmaps.remove(i);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmaps.contains(bitmap)) {
            return;
        }
        if (bitmaps.size() >= MAX_SIZE) {
            bitmaps.remove(0).recycle();
        }
        bitmaps.add(bitmap);
    }
}
