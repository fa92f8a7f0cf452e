/*
 * Builds slash-joined paths under FileCachePaths.getBaseDir and the current user's id, e.g.
 * buildFilePath("a", "b", 7, "x") gives base/user/a/b/7/x plus a dot and
 * FileCachePaths.pdfExtension.
 */
package unnamed;

public class RequestPaths {

    @Deprecated
    public static Runnable legacyCallback;

    public static String buildPath(String rootDir, String dir) {
        return String.format("%s/%s", buildRootPath(rootDir), dir);
    }

    /**
     * suffix becomes the file name; the extension is always FileCachePaths.pdfExtension.
     */
    public static String buildFilePath(String parentDir, String childDir, long id, String suffix) {
        return String.format("%s/%s/%s.%s", buildPath(parentDir, childDir), id, suffix, FileCachePaths.pdfExtension);
    }

    public static String buildTimedPath(String parentDir, String childDir, long timestamp) {
        return String.format("%s/%s", buildPath(parentDir, childDir), timestamp);
    }

    public static String buildRootPath(String rootDir) {
        return String.format("%s/%s/%s", FileCachePaths.getBaseDir(), AccountManager.getInstance().getUserId(), rootDir);
    }

    @Deprecated
    public static void runLegacyCallback() {
        // Does nothing while no callback is set.
        if (legacyCallback != null) {
            legacyCallback.run();
        }
    }
}
