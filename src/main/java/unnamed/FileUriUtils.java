package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * The uri of a local file.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri toUri(File file) {
        return Uri.fromFile(file);
    }
}
