/*
 * Saves and loads bitmaps as PNG files named by a key in an app-specific external directory. When
 * loading, the decoded bitmap is reused where possible: it is decoded straight into the caller's
 * bitmap when the sizes match, or into a pooled bitmap that is then scaled into the caller's
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap 存取对象,提供 Bitmap 的存取功能。
 */
public class SmartPenBitmapStore {

    /**
     * Returns null when no file exists for the key. The first decode reads only the image's size
     * so that a bitmap of that size can be chosen for reuse before the real decode.
     */
    public static Bitmap loadBitmap(BitmapPool pool, String key, Bitmap dest) {
        String filePath = getFilePath(key);
        File file = new File(filePath);

        if (!file.exists()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int decodedWidth = options.outWidth;
        int decodedHeight = options.outHeight;

        boolean isKnownEmpty = dest != null && dest.getWidth() == decodedWidth && dest.getHeight() == decodedHeight;
        // A dest of the exact decoded size is reused directly. Otherwise the pool supplies a
        // bitmap of the file's size.
        Bitmap inBitmap = isKnownEmpty ? dest : pool.get(decodedWidth, decodedHeight);
        options.inBitmap = inBitmap;
        options.inJustDecodeBounds = false;
        BitmapFactory.decodeFile(filePath, options);
        // dest 尺寸相符时已被直接复用解码，内容已写入 dest
        if (isKnownEmpty) {
            return dest;
        }
        // 否则需要将解码出的内容画在 dest 里
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setDither(true);
        // Stretches the whole decoded image over the whole of dest. For example, a 200x100 file
        // drawn into a 400x200 dest is doubled in both directions, and dithering smooths the
        // scaled result.
        canvas.drawBitmap(inBitmap, new Rect(0, 0, decodedWidth, decodedHeight), new Rect(0, 0, dest.getWidth(), dest.getHeight()), paint);
        return dest;
    }

    public static String getFilePath(String key) {
        // The key is used unchanged as the file name, so it must be a valid file name. Saving and
        // loading the same key refer to the same file.
        return getCacheDir() + "/" + key + ".png";
    }

    public static String getCacheDir() {
        return getExternalDir("smartpen");
    }

    public static String getExternalDir(String dirName) {
        // Falls back to building the usual app-specific path under external storage when the
        // system directory cannot be found.
        File externalFilesDir = AppContext.get().getExternalFilesDir(dirName);
        return FileChecker.exists(externalFilesDir) ? externalFilesDir.getAbsolutePath()
                : Environment.getExternalStorageDirectory().getPath() +
                        "/Android/data/" + AppContext.get().getPackageName() + "/files/" + dirName;
    }

    public static boolean saveBitmap(String key, Bitmap bitmap) {
        // Creates the directory first so that opening the output stream does not fail on a fresh
        // install.
        FileChecker.ensureDir(getCacheDir());
        String filePath = getFilePath(key);
        File file = new File(filePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect. A failed compress returns
            // false, and the stream is still closed in finally.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                fileOutputStream.flush();
                fileOutputStream.close();
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including after the explicit close on success, so the stream is
            // released even when writing throws.
            if (fileOutputStream != null) {
                StreamUtils.closeQuietly(fileOutputStream);
            }
        }
        return true;
    }

}
