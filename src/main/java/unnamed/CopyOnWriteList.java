/*
 * Wraps a CopyOnWriteArrayList and forwards each call to it, so readers can iterate while other
 * threads add or remove; the list field is public and can also be used directly.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CopyOnWriteList<E> {

    public CopyOnWriteArrayList<E> list = new CopyOnWriteArrayList<>();

    public E get(int index) {
        return list.get(index);
    }

    public E last() {
        // Returns null instead of throwing when the list is empty.
        if (list.size() == 0) {
            return null;
        }
        return get(size() - 1);
    }

    public void add(E element) {
        list.add(element);
    }

    public boolean remove(E element) {
        return list.remove(element);
    }

    public void removeAll(Collection<E> collection) {
        list.removeAll(collection);
    }

    public int size() {
        return list.size();
    }

    /**
     * Returns a view backed by the list, not a copy.
     */
    public List<E> subList(int fromIndex, int toIndex) {
        return this.list.subList(fromIndex, toIndex);
    }
}
