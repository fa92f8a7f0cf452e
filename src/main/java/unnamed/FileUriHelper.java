package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * The uri under which another app (the camera) may write a file of this app.
 */
public class FileUriHelper {

    public static Uri toUri(File file) {
        return Uri.fromFile(file);
    }
}
