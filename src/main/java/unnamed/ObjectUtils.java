/*
 * Null-tolerant equality, positive-value argument checks and overflow-free comparisons. One shared
 * equality predicate instance serves every type parameter.
 */
package unnamed;

public final class ObjectUtils {
    public static final ThrowingBiPredicate<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

    public static boolean equal(Object first, Object second) {
        // The reference check comes first, so two nulls are equal. A null first argument with a
        // non-null second gives false.
        return first == second || (first != null && first.equals(second));
    }

    public static <T> ThrowingBiPredicate<T, T> equalsPredicate() {
        // An unchecked cast of the one shared instance is enough because the predicate only calls
        // equals.
        return (ThrowingBiPredicate<T, T>) EQUALS_PREDICATE;
    }

    public static <T> T requireNonNullWithMessage(T object, String message) {
        if (object != null) {
            return object;
        }
        throw new NullPointerException(message);
    }

    public static int checkPositive(int value, String paramName) {
        if (value > 0) {
            return value;
        }
        // Zero and negatives are both rejected. For example, ("count", 0) gives "count > 0
        // required but it was 0".
        throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }

    public static long checkPositiveLong(long value, String paramName) {
        if (value > 0) {
            return value;
        }
        throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
    }

    public static int compareInts(int first, int second) {
        // Compares directly instead of subtracting, so extreme values such as Integer.MIN_VALUE
        // against 1 still give -1.
        return first < second ? -1 : first > second ? 1 : 0;
    }

    public static int compareLongs(long first, long second) {
        return first < second ? -1 : first > second ? 1 : 0;
    }

    public static final class EqualsPredicate implements ThrowingBiPredicate<Object, Object> {
        @Override
        public boolean test(Object first, Object second) {
            return ObjectUtils.equal(first, second);
        }
    }
}
