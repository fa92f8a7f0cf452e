/*
 * Wraps an input stream and counts the bytes it delivers, so that reaching end of stream before
 * the expected length raises an IOException instead of a quiet short read. Every read path passes
 * its result to addBytesRead.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {

    public final long expectedLength;

    public int bytesRead;

    @NonNull
    public static InputStream wrap(@NonNull InputStream other, long length) {
        return new ExpectedLengthInputStream(other, length);
    }

    public ExpectedLengthInputStream(@NonNull InputStream in, long length) {
        super(in);
        expectedLength = length;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected, so a caller may see more than the wrapped
        // stream has buffered; the long result is cast to int.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        addBytesRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        addBytesRead(result);
        return result;
    }

    /**
     * Example: with 100 expected and 60 already read, a -1 gives 100 - 60 > 0, so it throws. A -1
     * after reaching or passing the expected length never throws.
     */
    public final int addBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return read;
    }
}
