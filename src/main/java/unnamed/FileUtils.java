package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files behind uris.
 */
public class FileUtils {

    /**
     * The file of a file uri (or a plain path); a content uri (from the album) is copied into the
     * cache first.
     */
    public static File uriToFile(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new File(uri.getPath());
        }
        File file = new File(AppContext.get().getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = AppContext.get().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Makes dir and its parents; true when the directory is there afterwards. */
    public static boolean mkdirs(File dir) {
        return FileChecker.mkdirs(dir);
    }

    /** Deletes a file, or a directory with all it holds; true when nothing is left at the path. */
    public static boolean delete(File file) {
        return FileChecker.delete(file);
    }
}
