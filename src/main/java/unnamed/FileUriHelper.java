package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * The uri under which another app (the camera) may write a file of this app: from Android 7 on, the
 * app's file provider's, as a file uri may not leave the app.
 */
public class FileUriHelper {

    public static Uri toUri(File file) {
        return UriUtils.file2Uri(file);
    }
}
