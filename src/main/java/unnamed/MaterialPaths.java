/*
 * Builds per-user download paths of the form baseDir/userId/material_download/type/id/name.ext,
 * taking the extension from FileCachePaths.pdfExtension, and keeps one static Runnable slot that
 * runPendingCallback runs if set.
 */
package unnamed;

public class MaterialPaths {
    public static String materialPath(String type) {
        return String.format("%s/%s", materialDirectory(), type);
    }
    public static String materialFilePath(String type, long id, String name) {
        return String.format("%s/%s/%s.%s", materialPath(type), id, name, FileCachePaths.pdfExtension);
    }

    /**
     * 素材主目录
     */
    public static String materialDirectory() {
        return String.format("%s/%s/material_download", FileCachePaths.getBaseDir(), AccountManager.getInstance().getUserId());
    }

    /**
     * 运行已设置的回调（如果有）
     */
    @Deprecated
    public static void runPendingCallback() {
        // Reading into a local keeps the null check and the run on the same reference.
        Runnable callback = pendingCallback;
        if (callback != null) {
            callback.run();
        }
    }
    @Deprecated
    public static Runnable pendingCallback;
}
