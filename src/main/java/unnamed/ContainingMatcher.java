package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

/**
 * An element matcher that matches an iterable's elements in order against a list of matchers.
 * A collection only matches if it has as many elements as there are matchers.
 *
 * @param <T> The element type of the examined iterable.
 */
@HashCodeAndEqualsPlugin.Enhance
public class ContainingMatcher<T> extends ElementMatcher.Junction.AbstractJunction<Iterable<? extends T>> {

    /**
     * The represented element matchers in the expected order.
     */
    public final List<? extends ElementMatcher<? super T>> matchers;

    /**
     * Creates a new containing element matcher.
     *
     * @param matchers The represented element matchers in the expected order.
     */
    public ContainingMatcher(List<? extends ElementMatcher<? super T>> matchers) {
        this.matchers = matchers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean matches(Iterable<? extends T> target) {
        // Collections of the wrong size fail without running any matcher. Other iterables are
        // checked element by element.
        if (target instanceof Collection<?> && ((Collection<?>) target).size() != matchers.size()) {
            return false;
        }
        Iterator<? extends ElementMatcher<? super T>> iterator = matchers.iterator();
        // Stops at the first element that fails its matcher.
        for (T element : target) {
            // More elements than matchers fails.
            if (!iterator.hasNext()) {
                return false;
            } else if (!iterator.next().matches(element)) {
                return false;
            }
        }
        // A non-collection iterable shorter than the matcher list still matches here. Only
        // collections are held to the exact count, by the size check.
        return true;
    }

    @Override
    public String toString() {
        // Renders as containing(a, b); an empty list gives containing().
        StringBuilder stringBuilder = new StringBuilder("containing(");
        boolean first = true;
        for (Object matcher : matchers) {
            if (first) {
                first = false;
            } else {
                stringBuilder.append(", ");
            }
            stringBuilder.append(matcher);
        }
        return stringBuilder.append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || ContainingMatcher.class != other.getClass()) {
            return false;
        }
        ContainingMatcher<?> that = (ContainingMatcher<?>) other;
        return matchers.equals(that.matchers);
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which compares only the matcher list.
        return 527 + matchers.hashCode();
    }
}
