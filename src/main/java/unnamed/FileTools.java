package unnamed;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File checks and copies (blankj's FileUtils under the names its callers give them).
 */
public class FileTools {

    /** Asked when the copy's target exists: true replaces it, false keeps it (the copy counts as done). */
    public interface ReplaceListener {
        boolean onReplace(File src, File dst);
    }

    public static boolean exists(File file) {
        return FileUtils.isFileExists(file);
    }

    /** The part of the file name after its last dot, "" when it has none. */
    public static String getExtension(File file) {
        return FileUtils.getFileExtension(file);
    }

    public static boolean copyFile(File src, File dst, ReplaceListener listener) {
        return FileUtils.copy(src, dst, listener == null ? null : listener::onReplace);
    }
}
