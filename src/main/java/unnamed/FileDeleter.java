/*
 * Deletes the file at the given path on close, so a try-with-resources block removes the file when
 * it exits, even by an exception.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;

import java.io.Closeable;
import java.io.IOException;

public class FileDeleter implements Closeable {

    public final String path;

    public FileDeleter(@NonNull String path) {
        this.path = path;
    }

    @Override
    public void close() throws IOException {
        FileUtils.delete(path);
    }
}
