/*
 * Wraps a raw short and treats its 16 bits as an unsigned number when printing and comparing,
 * while equality and hashing use the raw value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An unsigned 16-bit value held in a {@code short}.
 */
public final class UnsignedShort implements Comparable {

    public final short data;

    public UnsignedShort(short data) {
        this.data = data;
    }

    public static short normalize(short var) {
        return var;
    }

    /**
     * Returns the unsigned decimal representation of the given value.
     */
    public static String toUnsignedString(short data) {
        // Masking widens the value without sign extension, so (short) -1 prints as 65535.
        return String.valueOf(data & 0xffff);
    }

    /**
     * Compares both values as unsigned numbers.
     */
    @Override
    public int compareTo(Object that) {
        short other = ((UnsignedShort) that).getData();
        // Both sides are masked, so -1 (65535) orders after 1. An argument that is not an
        // UnsignedShort fails the cast with ClassCastException.
        return Intrinsics.compare(this.getData() & 0xffff, other & 0xffff);
    }

    public static int toInt(short data) {
        return data;
    }

    public static final UnsignedShort of(short data) {
        return new UnsignedShort(data);
    }

    public static boolean equalsValue(short data, Object object) {
        if (object instanceof UnsignedShort) {
            return data == ((UnsignedShort) object).getData();
        } else {
            return false;
        }
    }

    public final short getData() {
        return data;
    }

    @Override
    public String toString() {
        return toUnsignedString(data);
    }

    @Override
    public boolean equals(Object object) {
        return equalsValue(data, object);
    }

    @Override
    public int hashCode() {
        // The hash is the sign-extended raw value, -1 for 65535. This stays consistent with equals
        // because both use the raw short.
        return toInt(data);
    }
}
