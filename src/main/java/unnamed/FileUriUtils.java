package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The uri of a local file that another app (the camera) may write: from Android 7 on, the app's
 * file provider's, as a file uri may not leave the app.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri toUri(File file) {
        return UriUtils.file2Uri(file);
    }
}
