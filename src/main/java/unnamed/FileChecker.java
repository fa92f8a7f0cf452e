package unnamed;

import java.io.File;

/**
 * Checks on files that the app writes or reads.
 */
public final class FileChecker {

    private FileChecker() {
    }

    /** A null file does not exist. */
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** Whether a file is at this path; a null or empty path has none. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** The file's length in bytes, 0 while it is empty and -1 when there is no file. */
    public static long getFileLength(String path) {
        return isFileExists(path) ? new File(path).length() : -1;
    }
}
