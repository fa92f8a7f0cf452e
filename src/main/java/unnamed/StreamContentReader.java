/*
 * Reads an input stream to its end into memory and returns the bytes as a string in the platform
 * default charset. Any IOException is rethrown without being wrapped or declared.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamContentReader implements StreamReader {
    public InputStream stream;

    public StreamContentReader(int bufferSize, InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final String readAll() {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 only at end of stream, and each pass copies just the n bytes
            // actually read.
            while ((n = stream.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            String result = output.toString();
            output.close();
            return result;
        } catch (IOException e) {
            // The throw keyword is never reached because sneakyThrow always throws, but it lets
            // this branch end without a return value.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
