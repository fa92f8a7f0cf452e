package unnamed;

public final class GrowableArray<E> extends AbstractList2<E> {

  public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Resize algorithm.
     */
    public static final class Sizing {
        public Sizing() {
        }

        /**
         * Grow the array capacity.
         *
         * @param oldCapacity the old array size
         * @param minCapacity the minimum capacity needed
         */
        public final int growCapacity(int oldCapacity, int minCapacity) {
            // Grow by 50%, at least to minCapacity, capped near Integer.MAX_VALUE
            int newCapacity;
            // For example, a capacity of 10 grows to 15.
            newCapacity = oldCapacity + (oldCapacity >> 1);

            // Comparing by difference stays correct when the 50% growth overflows to a negative
            // value.
            if (newCapacity - minCapacity < 0) newCapacity = minCapacity;

            // 2147483639 is Integer.MAX_VALUE - 8. Anything larger is given only when minCapacity
            // itself exceeds it.
            if (newCapacity - 2147483639 > 0) {
                if (minCapacity > 2147483639) newCapacity = Integer.MAX_VALUE;
                else newCapacity = 2147483639;
            }

            return newCapacity;
        }
    }

    public static final Sizing SIZING = new Sizing();
}
