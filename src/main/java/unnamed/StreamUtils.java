/*
 * Stream helpers: readToString and the file copy both pump bytes through the buffered copy loop,
 * and closeQuietly lets the file copy close both streams in finally while the copy's own exception
 * still propagates.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    /** Reads the whole stream as UTF-8; the stream is left open. */
    public static String readToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads chunks of up to 8192 bytes; read returns -1 only at end of stream, so an empty
        // stream writes nothing.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /** Writes the stream into the file and closes the stream. */
    public static void copy(File target, InputStream in) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            copy(in, out);
        } finally {
            // The output is closed before the input; if opening the file fails, out is still null
            // and only the input gets closed.
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
