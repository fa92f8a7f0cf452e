/*
 * Immutable pair of a value and a time with its TimeUnit, with equality, hashing and a readable
 * string form based on those three fields.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T value;

    public final long time;

    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws here, so an instance with a null unit can never be created.
        ObjectUtils.requireNonNullWithMessage(unit, "unit is null");
        this.unit = unit;
    }

    public long getTime() {
        return time;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Timed) {
            Timed<T> other = (Timed<T>) obj;
            // Units are compared, not converted, so 1000 ms and 1 s are unequal, and a null value
            // equals only another null value.
            return ObjectUtils.equal(value, other.value) && time == other.time && ObjectUtils.equal(unit, other.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        T v = value;
        int h = v != null ? v.hashCode() : 0;
        long time = this.time;
        // Mixes the time into the hash by XORing it with itself shifted right 31 bits and then
        // cutting it to an int, so a time of 5 adds 5.
        h = h * 31 + (int) (time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
