package unnamed;

import java.io.File;

/**
 * Paths of the files that the app keeps, built from their parts.
 */
public final class FileUtil {

    public static final String SEPARATOR = File.separator;

    private FileUtil() {
    }

    /**
     * Joins the parts with one separator between each two; a part that ends with the separator
     * (or a separator given as the last part) adds none. E.g. "a", "1", "b", SEPARATOR give "a/1/b/".
     */
    public static String joinPath(String... parts) {
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            if (path.length() > 0 && !path.toString().endsWith(SEPARATOR) && !part.startsWith(SEPARATOR)) {
                path.append(SEPARATOR);
            }
            path.append(part);
        }
        return path.toString();
    }

    /** The folder at the joined path, made with its parents where it is not there yet. */
    public static String getDirectory(String... parts) {
        String dir = joinPath(parts);
        FileChecker.ensureDir(dir);
        return dir;
    }
}
