package unnamed;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

/**
 * An element matcher is responsible for matching a value according to a given criteria.
 *
 * @param <T> The type of the value being matched.
 */
public interface ElementMatcher<T> {

    /**
     * Matches the supplied value according to a given criteria.
     *
     * @param target The target of the matching.
     * @return {@code true} if the supplied object matches according to the implemented criteria.
     */
    boolean matches(T target);

    /**
     * An element matcher that is responsible for combining two element matchers resembling a logical operation.
     *
     * @param <S> The type of the value being matched.
     */
    interface Junction<S> extends ElementMatcher<S> {

        /**
         * Returns a conjunction matcher of this and the supplied matcher.
         *
         * @param other The other element matcher.
         * @param <U>   The type of the matched entity.
         * @return A conjunction matcher of this and the supplied matcher.
         */
        <U extends S> Junction<U> and(ElementMatcher<? super U> other);

        /**
         * Returns a disjunction matcher of this and the supplied matcher.
         *
         * @param other The other element matcher.
         * @param <U>   The type of the matched entity.
         * @return A disjunction matcher of this and the supplied matcher.
         */
        <U extends S> Junction<U> or(ElementMatcher<? super U> other);

        /**
         * Represents an abstract base implementation for a junction of an element matcher.
         *
         * @param <V> The type of the matched value.
         */
        abstract class AbstractJunction<V> implements Junction<V> {

            @Override
            public <U extends V> Junction<U> and(ElementMatcher<? super U> other) {
                // Returns a new matcher and leaves this one unchanged. Chaining a.and(b).and(c)
                // nests as ((a and b) and c).
                return new Conjunction<U>(this, other);
            }

            @Override
            public <U extends V> Junction<U> or(ElementMatcher<? super U> other) {
                return new Disjunction<U>(this, other);
            }
        }

        /**
         * A logical conjunction of two element matchers.
         */
        @HashCodeAndEqualsPlugin.Enhance
        class Conjunction<W> extends AbstractJunction<W> {

            /**
             * The first element matcher.
             */
            public final ElementMatcher<? super W> left;

            /**
             * The second element matcher.
             */
            public final ElementMatcher<? super W> right;

            /**
             * Creates a conjunction of two element matchers.
             *
             * @param left  The first element matcher.
             * @param right The second element matcher.
             */
            public Conjunction(ElementMatcher<? super W> left, ElementMatcher<? super W> right) {
                this.left = left;
                this.right = right;
            }

            @Override
            public boolean matches(W target) {
                // Short-circuits, so right is never evaluated when left fails.
                return left.matches(target) && right.matches(target);
            }

            @Override
            public String toString() {
                // Nested junctions print with parentheses, e.g. "((a and b) or c)".
                return "(" + left + " and " + right + ")";
            }
        }

        /**
         * A logical disjunction of two element matchers.
         */
        @HashCodeAndEqualsPlugin.Enhance
        class Disjunction<W> extends AbstractJunction<W> {

            /**
             * The first element matcher.
             */
            public final ElementMatcher<? super W> left;

            /**
             * The second element matcher.
             */
            public final ElementMatcher<? super W> right;

            /**
             * Creates a disjunction of two element matchers.
             *
             * @param left  The first element matcher.
             * @param right The second element matcher.
             */
            public Disjunction(ElementMatcher<? super W> left, ElementMatcher<? super W> right) {
                this.left = left;
                this.right = right;
            }

            @Override
            public boolean matches(W target) {
                // right is evaluated only when left does not match.
                return left.matches(target) || right.matches(target);
            }

            @Override
            public String toString() {
                return "(" + left + " or " + right + ")";
            }
        }
    }
}
