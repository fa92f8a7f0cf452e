/*
 * Wraps an int whose 32 bits are read as an unsigned number. toString masks the value into a long,
 * so -1 prints as 4294967295, and compareTo orders values with Integer.compareUnsigned. Equality
 * and hashing use the raw bits, so two instances are equal exactly when their ints are equal.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    static public String toUnsignedString(int value) {
        return String.valueOf((long)value & 4294967295L);
    }

    public String toString() {
        return toUnsignedString(this.value);
    }

    static public final UnsignedInt of(int value) {
        return new UnsignedInt(value);
    }

    public final int getValue() {
        return this.value;
    }


    static public int toIntBits(int value) {
        return value;
    }

    static public int hashOfInt(int value) {
        return value;
    }

    static public boolean equalsValue(int value, Object other) {
        if (other instanceof UnsignedInt) {
            int otherValue = ((UnsignedInt)other).getValue();
            return (value == otherValue);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return hashOfInt(value);
    }

    public boolean equals(Object other) {
        return equalsValue(value, other);
    }

    public int compareTo(Object other) {
        // The cast throws ClassCastException for any argument that is not an UnsignedInt.
        int otherValue = ((UnsignedInt)other).getValue();
        return Integer.compareUnsigned(this.getValue(), otherValue);
    }
}
