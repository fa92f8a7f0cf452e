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
}
