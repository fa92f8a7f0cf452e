package unnamed;

/**
 * Abstract implementation of the basic buffer handling for codecs.
 * <p>
 * <p> provide encodeByte(byte[] bytes) / encodeString(String str) method
 */
public abstract class AbstractBaseCodec {


    /**
     * Write position: the number of bytes placed in the buffer so far.
     */
    public int pos;

    /**
     * Read position in the buffer.
     */
    public int readPos;

    /**
     * Indicates whether there is more data available.
     */
    public boolean eof;

    /**
     * Current buffer holding the  data.
     */
    public byte[] buffer;

    /**
     * Reset to 0 on every {@link #processBytes(byte[])} call.
     */
    public int totalBytes;

    /**
     * encodeByte data in a buffer. The position of the data consumed is
     * tracked by [@link #pos 'pos'].
     */
    public abstract void encode(byte[] in, int pos, int length);

    /**
     * Constructs a new instance
     */
    public AbstractBaseCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength) {
        if (lineLength > 0 && chunkSeparatorLength > 0) {
            int useChunking = lineLength / encodedBlockSize;
        }
    }

    /**
     * Grow the internal buffer array.
     */
    public final void growBuffer() {
        if (buffer == null) {
            // create a new buffer
            buffer = new byte[getDefaultBufferSize()];
            pos = 0;
            readPos = 0;
        } else {
            byte[] b = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, b, 0, buffer.length);
            buffer = b;
        }
    }


    /**
     * Ensure that the buffer has room for {@code size} bytes
     *
     * @param size minimum spare space required
     */
    public void ensureCapacity(final int size) {
        // Grows at most once per call, regardless of how large size is.
        if (buffer == null || buffer.length < pos + size) {
            growBuffer();
        }
    }

    /**
     * Tests a given byte array to see if it contains any characters within the alphabet or PAD.
     * <p>
     * Intended for use in checking line-ending arrays
     *
     * @param arrayOctet byte array to test
     * @return {@code true} if any byte is a valid character in the alphabet or PAD; {@code false} otherwise
     */
    public boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // 61 is the ASCII code of '=', the PAD byte.
            if (61 == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns whether or not the {@code octet} is in the current alphabet. Does not allow whitespace or PAD.
     *
     * @param octet The value to test
     * @return {@code true} if the value is defined in the current alphabet, {@code false}
     * otherwise.
     */
    public abstract boolean isInAlphabet(byte octet);

    /**
     * Returns the amount of buffered data available for reading.
     *
     * @return The amount of buffered data available for reading.
     */
    public int available() {
        // Zero once the buffer has been fully read and released.
        return buffer != null ? pos - readPos : 0;
    }


    /**
     * Attempts to read {@code length} bytes of data from the internal buffer.
     *
     * @param b      The byte array where the data will be copied.
     * @param offset The starting offset of the byte array.
     * @param length The maximum number of bytes to attempt to read.
     * @return The number of bytes returned or {@code EOF} if the end of stream has been reached.
     */
    public int readBytes(byte[] b, int offset, int length) {
        if (buffer != null) {
            // Copies at most what is buffered.
            final int len = Math.min(available(), length);
            System.arraycopy(buffer, readPos, b, offset, len);
            readPos += len;
            // When everything written has been read, the buffer is released. After that, reads
            // return -1 if eof is set, or 0 otherwise.
            if (readPos >= pos) {
                buffer = null;
            }
            return len;
        }
        return eof ? -1 : 0;
    }

    public int getDefaultBufferSize() {
        return 8192;
    }


    /**
     * encodeByte method in which all buffers are handled.
     *
     * @param input byte[] array of ascii data to Abstract  at one time.
     * @return Abstract  {@code byte[]} buffer.
     */
    public byte[] processBytes(final byte[] input) {
        // Discards state from any previous call. Null or empty input is returned unchanged, as the
        // same reference.
        reset();
        if (input == null || input.length == 0) {
            return input;
        }
        encode(input, 0, input.length);
        // A length of -1 marks the end of input.
        encode(input, 0, -1); // Notify encoder of EOF.

        // Done encoding
        final int len = pos;
        // The output is sized to exactly the bytes written. Reading them also releases the buffer.
        final byte[] output = new byte[len];
        readBytes(output, 0, len);
        return output;
    }

    public byte[] decodeString(String content) {
        // Runs the content's UTF-8 bytes through processBytes.
        return processBytes(CharsetUtils.encodeUtf8(content));
    }

    /**
     * Reset the encode to the initial state and discard any buffered data, the
     * call before every encodeByte/decode operation.
     */
    public final void reset() {
        buffer = null;
        pos = 0;
        readPos = 0;
        totalBytes = 0;
        eof = false;
    }


}
