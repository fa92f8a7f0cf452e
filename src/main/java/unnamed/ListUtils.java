/*
 * Builds new lists by prepending, appending or concatenating without modifying the inputs, and
 * offers emptiness checks that accept null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static <S> List<S> prepend(S element, List<? extends S> list) {
        // The list must not be null. An empty input yields an immutable singleton list, while a
        // non-empty one yields a mutable ArrayList, so callers cannot rely on either kind.
        if (list.isEmpty()) {
            return Collections.singletonList(element);
        }
        // A capacity of size plus one fits the result without resizing.
        ArrayList arrayList = new ArrayList(list.size() + 1);
        arrayList.add(element);
        arrayList.addAll(list);
        return arrayList;
    }

    public static <S> List<S> append(List<? extends S> list, S element) {
        if (list.isEmpty()) {
            return Collections.singletonList(element);
        }
        ArrayList arrayList = new ArrayList(list.size() + 1);
        arrayList.addAll(list);
        arrayList.add(element);
        return arrayList;
    }

    public static <S> List<S> concat(List<? extends S> list, List<? extends S> list2) {
        // Always returns a new ArrayList, even when both inputs are empty.
        ArrayList arrayList = new ArrayList(list.size() + list2.size());
        arrayList.addAll(list);
        arrayList.addAll(list2);
        return arrayList;
    }

    /**
     * Null counts as empty, so isNotEmpty(null) is false.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
