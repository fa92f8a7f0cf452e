/*
 * Builds a new LinkedList with each element for which the predicate returns false, keeping
 * iteration order and leaving the input collection untouched.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;

public class CollectionFilter {

    public interface ItemPredicate<T> {
        boolean test(T t);
    }

    /**
     * An empty collection yields an empty list.
     */
    public static <T> LinkedList<T> filterNot(Collection<T> collection, ItemPredicate<T> predicate) {
        LinkedList<T> list = new LinkedList<>();
        for (T item : collection) {
            if (!predicate.test(item)) {
                list.add(item);
            }
        }
        return list;
    }
}
