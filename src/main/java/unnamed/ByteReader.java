package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Simple abstraction for reading random byte-based input, either from
 * accumulate byte buffer and/or through streaming input source.
 */
public interface ByteReader
{
    /**
     * @return Next byte in the buffer
     *
     * @throws IOException if the End-of-Input is reached
     */
    public byte nextByte() throws IOException;

    /**
     * Method called to ensure that at least one more byte is
     * available for reading via subsequent calls to {@link #nextByte},
     * reading more from the underlying stream if needed.
     *
     * @return True if a byte is available; false if not
     */
    public boolean fillBuffer() throws IOException;

    /**
     * Reads only into the given array. It never grows or compacts it, so at most buffer.length
     * bytes are ever read from the stream.
     */
    public class BufferedByteReader implements ByteReader
    {
        /**
         * Underlying input stream to use, if we need to read more bytes.
         * Null when reading only from a given buffer.
         */
        public final InputStream input;

        /**
         * Array used for buffering initial input for format detection.
         */
        public final byte[] buffer;

        /**
         * Start position in {@link #buffer}, restored by {@link #rewind}
         */
        public final int markPosition;

        /**
         * Pointer to next available byte in {@link #buffer}
         */
        public int position;

        /**
         * Position past all input in {@link #buffer}
         */
        public int limit;

        /**
         * Buffer-only mode: input is null, so fillBuffer returns false once position reaches start
         * + length.
         */
        public BufferedByteReader(byte[] buffer, int start, int length) {
            input = null;
            this.buffer = buffer;
            position = start;
            markPosition = position;
            limit = start+length;
        }

        /**
         * Stream mode starts empty. rewind returns to 0, and every byte read so far stays
         * re-readable.
         */
        public BufferedByteReader(InputStream in, byte[] buffer) {
            input = in;
            this.buffer = buffer;
            markPosition = 0;
            position = 0;
            limit = 0;
        }

        /**
         * Only position is reset. limit is kept, so buffered bytes are read again without touching
         * the stream.
         */
        public void rewind() {
            position = markPosition;
        }

        @Override
        public byte nextByte() throws IOException
        {
            if (position >= limit) {
                if (!fillBuffer()) {
                    throw new EOFException("Failed auto-detect: could not read more than "+position+" bytes (max buffer size: "+buffer.length+")");
                }
            }
            return buffer[position++];
        }

        @Override
        public boolean fillBuffer() throws IOException
        {
            if (position < limit) { // have enough data
                return true;
            }
            if (input == null) { // no more data
                return false;
            }
            // Past the earlier check, position equals limit, so this is the free space left. With
            // a full buffer, input is reported as ended.
            int amount = buffer.length - position;
            if (amount < 1) {
                return false;
            }
            int len = input.read(buffer, position, amount);
            // read returns -1 at end of stream. A zero-length read is treated the same way.
            if (len <= 0) { // EOF?
                return false;
            }
            limit += len;
            return true;
        }
    }
}
