/*
 * Glide Encoder that copies an InputStream into a File through a 64 KiB buffer borrowed from the
 * ArrayPool. It returns true only after all bytes are written and the file is closed. An
 * IOException is logged at debug level and yields false. The input stream is left open.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamToFileEncoder implements Encoder<InputStream> {
    public final ArrayPool byteArrayPool;

    public StreamToFileEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull InputStream inputStream, @NonNull File file, @NonNull Options options) {
        boolean success = false;
        // The buffer must go back to the pool, and the finally block returns it on every path.
        byte[] buffer = this.byteArrayPool.get(65536, byte[].class);
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as failure; the later close in
            // finally has no effect on an already closed stream.
            fos.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so this logs only when debug logging is enabled for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            this.byteArrayPool.put(buffer);
        }
        return success;
    }
}
