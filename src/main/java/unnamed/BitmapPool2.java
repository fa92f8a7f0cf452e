/*
 * Keeps spare bitmaps of one fixed size for reuse. acquire takes the first pooled bitmap, or
 * creates a new ARGB_8888 bitmap of width by height when the pool is empty. release puts a bitmap
 * back unless the list already holds it, and always returns true.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BitmapPool2 implements ReusablePool<Bitmap> {


    public List<Bitmap> bitmaps = new CopyOnWriteArrayList<>();
    public Object lock = new Object();

    public int width;
    public int height;

    public BitmapPool2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Nullable
    @Override
    public Bitmap acquire() {
        Bitmap bitmap = null;
        // Reading and removing the first entry under the lock keeps two acquiring threads from
        // taking the same pooled bitmap.
        synchronized (lock) {
            if (bitmaps.size() > 0) {
                bitmap = bitmaps.get(0);
            }
            if (bitmap != null) {
                bitmaps.remove(bitmap);
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    @Override
    public boolean release(@NonNull Bitmap instance) {
        if (!bitmaps.contains(instance)) {
            bitmaps.add(instance);
        }
        return true;
    }

}
