/*
 * Exposes a ByteBuffer as an InputStream. Reads advance the buffer's position, and -1 signals end
 * of stream once nothing remains.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buf;

    public ByteBufferInputStream(ByteBuffer buf) {
        this.buf = buf;
    }

    @Override
    public int available() {
        return this.buf.remaining();
    }

    @Override
    public int read() throws IOException {
        if (this.buf.hasRemaining()) {
            // Masking with 255 maps a signed byte to 0–255, so byte -1 returns 255 and is not
            // mistaken for end of stream.
            return this.buf.get() & 255;
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        if (!this.buf.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains. A request for 10 bytes with 4 remaining copies 4 and
        // returns 4.
        int finalLen = Math.min(len, this.buf.remaining());
        this.buf.get(bytes, off, finalLen);
        return finalLen;
    }
}
