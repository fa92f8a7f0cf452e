package unnamed;

/**
 * A view over a byte array: one length byte, then two bytes per step. The array is stored as
 * passed, not copied.
 */
public final class TypePath {

    /**
     * The byte array containing the path length followed by the type path steps.
     */
    public final byte[] data;

    /** The offset of the path length byte in the 'data' array. */
    public final int offset;

    /**
     * Creates a new type path.
     *
     * @param typePathContainer a byte array holding the path length at 'typePathOffset', followed
     *     by two bytes per step: the step kind, then the step argument.
     * @param typePathOffset the index of the path length byte in 'typePathContainer'.
     */
    public TypePath(final byte[] typePathContainer, final int typePathOffset) {
        this.data = typePathContainer;
        this.offset = typePathOffset;
    }

    /**
     * Returns a new type path generated from the given textual representation.
     *
     * @param typePath a string description of a type path, in the format described in {@link
     *     #toString}.
     * @return a new type path generated from the given textual representation, or null if the
     *     string is null or empty.
     */
    public static TypePath fromString(final String typePath) {
        if (typePath == null || typePath.length() == 0) {
            return null;
        }
        int length = typePath.length();
        ByteSink output = new ByteSink(length);
        // Placeholder for the step count, patched once all steps are written.
        output.putByte(0);
        int index = 0;
        while (index < length) {
            char c = typePath.charAt(index++);
            switch (c) {
                // '[' is an array element step (0), '.' an inner type (1), '*' a wildcard bound
                // (2), and digits a type argument (3).
                case '[':
                    output.putStep(0, 0);
                    break;
                case '.':
                    output.putStep(1, 0);
                    break;
                case '*':
                    output.putStep(2, 0);
                    break;
                default:
                    if (c < '0' || c > '9') {
                        throw new IllegalArgumentException();
                    }
                    int typeArg = c - '0';
                    // digits up to an optional ';' form the type argument index
                    while (index < length) {
                        c = typePath.charAt(index++);
                        if (c >= '0' && c <= '9') {
                            typeArg = typeArg * 10 + c - '0';
                        } else if (c == ';') {
                            break;
                        } else {
                            throw new IllegalArgumentException();
                        }
                    }
                    output.putStep(3, typeArg);
                    break;
            }
        }
        // The length includes the placeholder byte, so integer division gives the step count, e.g.
        // "[*" writes 5 bytes and 5 / 2 = 2.
        output.data[0] = (byte) (output.length / 2);
        return new TypePath(output.data, 0);
    }

    /**
     * Converts this type path to its textual representation: '[' for an array element step, '.'
     * for an inner type step, '*' for a wildcard bound step, and a type argument index followed by
     * ';' for a type argument step.
     *
     * @return a string representation of the type path.
     */
    @Override
    public String toString() {
        int length = getLength();
        StringBuilder result = new StringBuilder(length * 2);
        for (int i = 0; i < length; ++i) {
            switch (getStep(i)) {
                case 0:
                    result.append('[');
                    break;
                case 1:
                    result.append('.');
                    break;
                case 2:
                    result.append('*');
                    break;
                case 3:
                    result.append(getArgument(i)).append(';');
                    break;
                default:
                    throw new AssertionError();
            }
        }
        return result.toString();
    }

    /**
     * Puts the type path represented by 'path' into the given 'output' ByteSink. If the path is null
     * the result is a single 0 byte. Otherwise the result is composed of the path steps length,
     * followed by the type path steps (each consisting of two bytes, first the step kind, then the
     * step argument).
     *
     * @param path a type path, possibly null (meaning an empty path).
     * @param out the ByteSink into which the type path must be put.
     */
    public static void put(final TypePath path, final ByteSink out) {
        // A null path writes a single 0, meaning an empty path. Otherwise the length byte and two
        // bytes per step are copied, e.g. 2 steps make 5 bytes.
        if (path == null) {
            out.putByte(0);
        } else {
            int length = path.data[path.offset] * 2 + 1;
            out.putByteArray(path.data, path.offset, length);
        }
    }

    /**
     * Returns the length of this path.
     *
     * @return the length of this path.
     */
    public int getLength() {
        return data[offset];
    }

    /**
     * Returns the value of the given step of this path.
     *
     * @param index an index between 0 and {@link #getLength()}, exclusive.
     * @return the step kind: 0, 1, 2 or 3.
     */
    public int getStep(final int index) {
        // Step i's kind is at offset + 1 + 2i, and its argument is the byte after it.
        return data[offset + 2 * index + 1];
    }

    /**
     * Returns the argument of the given step of this path.
     *
     * @param index an index between 0 and {@link #getLength()}, exclusive.
     * @return the argument of the given step.
     */
    public int getArgument(final int index) {
        return data[offset + 2 * index + 2];
    }
}
