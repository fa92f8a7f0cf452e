package unnamed;

public final class ObjectUtils {
    public static final ThrowingBiPredicate<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

    public static boolean equal(Object obj, Object obj2) {
        // The identity check comes first, so two nulls are equal. A null first argument with a
        // non-null second is false.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static <T> ThrowingBiPredicate<T, T> equalsPredicate() {
        // One shared instance serves every T; the unchecked cast holds because test only relies on
        // Object.
        return (ThrowingBiPredicate<T, T>) EQUALS_PREDICATE;
    }

    public static <T> T requireNonNullWithMessage(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    public static int checkPositive(int i, String str) {
        if (i > 0) {
            return i;
        }
        // Zero also fails. Example message: "count > 0 required but it was 0".
        throw new IllegalArgumentException(str + " > 0 required but it was " + i);
    }

    public static long checkPositiveLong(long j, String str) {
        if (j > 0) {
            return j;
        }
        throw new IllegalArgumentException(str + " > 0 required but it was " + j);
    }

    public static int compareInts(int i, int i2) {
        // Explicit comparisons avoid subtraction overflow: (MIN_VALUE, 1) gives -1, whereas
        // MIN_VALUE - 1 would wrap to a positive value.
        return i < i2 ? -1 : i > i2 ? 1 : 0;
    }

    public static int compareLongs(long j, long j2) {
        return j < j2 ? -1 : j > j2 ? 1 : 0;
    }

    public static final class EqualsPredicate implements ThrowingBiPredicate<Object, Object> {
        @Override
        public boolean test(Object obj, Object obj2) {
            return ObjectUtils.equal(obj, obj2);
        }
    }
}
