/*
 * Accepts a file name only when it is non-empty and does not end in .lock, compared after
 * lowercasing, so FOO.LOCK is rejected too.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class LockFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        } else if (filename.toLowerCase().endsWith(".lock")) {
            return false;
        } else {
            return true;
        }
    }
}
