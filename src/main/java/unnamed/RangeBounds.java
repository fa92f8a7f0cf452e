/*
 * Immutable pair of lower and upper values. Equality compares each bound with
 * ApproximationKt.approxEquals instead of equals. getLowerValue and getLower return the same
 * field, as do getUpperValue and getUpper. toString labels the pair ApproximationBounds.
 */
package unnamed;

public final class RangeBounds<T> {

    public final T lower;

    public final T upper;

    public RangeBounds(T lowerValue, T upperValue) {
        this.lower = lowerValue;
        this.upper = upperValue;
    }

    public final T getLowerValue() {
        return this.lower;
    }

    public final T getUpperValue() {
        return this.upper;
    }

    public final T getLower() {
        return this.lower;
    }

    public final T getUpper() {
        return this.upper;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RangeBounds)) {
            return false;
        } else {
            // Raw cast, so bounds of any element type reach approxEquals.
            RangeBounds otherRange = (RangeBounds)obj;
            if (!ApproximationKt.approxEquals(this.lower, otherRange.lower)) {
                return false;
            } else if (!ApproximationKt.approxEquals(this.upper, otherRange.upper)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Null bounds count as 0. For example, a lower hash of 2 and an upper hash of 5 give
        // 31*2+5 = 67.
        int lowerHash = 31 * (this.lower == null ? 0 : this.lower.hashCode());
        return lowerHash + (this.upper != null ? this.upper.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
