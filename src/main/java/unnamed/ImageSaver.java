package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a picture that the app shows (for example a QR code) to the pictures folder.
 */
public final class ImageSaver {

    public interface Callback {
        /** Called on the main thread with the saved file, or null when the save failed. */
        void onSaved(File file);
    }

    private ImageSaver() {
    }

    /**
     * Downloads the image at url through Glide's cache on a background thread and copies it into
     * the app's pictures folder.
     */
    public static void save(Context context, String url, Callback callback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File saved = null;
            try {
                File cached = Glide.with(app).asFile().load(url).submit().get();
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(app.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                dir.mkdirs();
                File target = new File(dir, "img_" + Integer.toHexString(url.hashCode()) + ".jpg");
                try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                saved = target;
            } catch (Exception e) {
                AppLog.rxLogger.warn("ImageSaver", e);
            }
            File result = saved;
            main.post(() -> callback.onSaved(result));
        }, "image-saver").start();
    }
}
