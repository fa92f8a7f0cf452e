/*
 * Accepts only paths that are directories, for example when filtering File.listFiles.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File path) {
        return path.isDirectory();
    }
}
