/*
 * Keeps key-value entries in insertion order in a doubly linked list, finds keys by linear scan,
 * and lets its iterators survive entries being removed while they run. Each iterator handed out
 * registers itself in a weak map of removal listeners. remove notifies each listener while the
 * removed node still links to its neighbours, and only then unlinks it. The ascending and
 * descending iterators walk a start-to-end range captured when they are created.
 * IteratorWithAdditions follows the live list, so it also sees entries appended after it started.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    public Node<K, V> tail;

    /**
     * Weak keys let an iterator that is no longer referenced drop out of notification without
     * being unregistered; the Boolean values are never read in this class.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public int size = 0;

    /**
     * Links a new node after the tail without checking whether the key already exists; putIfAbsent
     * is the path that avoids duplicates. On an empty map the new node becomes both head and tail.
     */
    public Node<K, V> append(@NonNull K k, @NonNull V v) {
        Node<K, V> newNode = new Node<>(k, v);
        size++;
        Node<K, V> tail = this.tail;
        if (tail == null) {
            this.head = newNode;
            this.tail = newNode;
            return newNode;
        }
        tail.next = newNode;
        newNode.prev = tail;
        this.tail = newNode;
        return newNode;
    }

    /**
     * Returns the value already stored for the key and leaves it unchanged; otherwise it appends
     * the pair and returns null.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V val) {
        Node<K, V> node = find(key);
        if (node != null) {
            return node.value;
        }
        append(key, val);
        return null;
    }

    public V remove(@NonNull K key) {
        Node<K, V> node = find(key);
        if (node == null) {
            return null;
        }
        size--;

        // Listeners run before unlinking because iterators step through node.prev and node.next to
        // move off the removed node.
        if (!listeners.isEmpty()) {
            Iterator<RemovalListener<K, V>> listenerIterator = listeners.keySet().iterator();

            while (listenerIterator.hasNext()) {
                RemovalListener<K, V> listener = listenerIterator.next();
                listener.onRemoved(node);
            }
        }

        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }

        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }

        // Clearing the removed node's links stops it from reaching back into the list.
        node.next = node.prev = null;
        return node.value;
    }

    /**
     * Walks from the head comparing keys with equals, so a lookup costs up to size steps. It
     * returns null when no key matches, including on an empty map.
     */
    public Node<K, V> find(K key) {
        Node iter;
        for(iter = head; iter != null && !iter.key.equals(key); iter = iter.next) {}

        return iter;
    }

    /**
     * Walks from the tail back to the head, using the ends as they are at this call.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    public IterableLinkedMap<K, V>.IteratorWithAdditions listenerIterator() {
        IterableLinkedMap<K, V>.IteratorWithAdditions iterator = new IteratorWithAdditions();
        listeners.put(iterator, false);
        return iterator;
    }

    public int size() {
        return size;
    }

    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // toString, equals and hashCode all go through iterator(), so each call also registers an
        // iterator as a listener until that iterator is collected.
        Iterator i = iterator();
        while (i.hasNext()) {
            builder.append(i.next().toString());
            if (i.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Two maps are equal when they hold equal entries in the same order, so insertion order
        // matters here.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap map = (IterableLinkedMap) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator = iterator();
        Iterator<Map.Entry<K, V>> iterator1 = map.iterator();
        while (iterator.hasNext() && iterator1.hasNext()) {
            Map.Entry<K, V> currNext = iterator.next();
            Map.Entry<K, V> nexNext = iterator1.next();
            if ((currNext == null && nexNext != null)
                    || (currNext != null && !currNext.equals(nexNext))) {
                return false;
            }
        }
        return !iterator.hasNext() && !iterator1.hasNext();
    }

    @Override
    public int hashCode() {
        // Summing the entry hashes makes the result independent of order.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    /**
     * The head is the earliest appended entry still present; both methods return null on an empty
     * map.
     */
    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    public interface RemovalListener<K, V> {
        void onRemoved(@NonNull Node<K, V> entry);
    }

    public static class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;

        @NonNull
        public final V value;

        public Node<K, V> next;

        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        public K getKey() {
            return key;
        }

        @NonNull
        public V getValue() {
            return value;
        }

        /**
         * Entries cannot change because key and value are final.
         */
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node<?, ?> entry = (Node<?, ?>) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    public static class DescendingIterator<K, V> extends IterableLinkedMap.ListIteratorBase<K, V> {
        public DescendingIterator(IterableLinkedMap.Node<K, V> start, IterableLinkedMap.Node<K, V> end) {
            super(start, end);
        }

        @Override
        public IterableLinkedMap.Node<K, V> forward(IterableLinkedMap.Node<K, V> node) {
            return node.prev;
        }

        @Override
        public IterableLinkedMap.Node<K, V> backward(IterableLinkedMap.Node<K, V> node) {
            return node.next;
        }
    }

    public static class AscendingIterator<K, V> extends IterableLinkedMap.ListIteratorBase<K, V> {
        public AscendingIterator(IterableLinkedMap.Node<K, V> start, IterableLinkedMap.Node<K, V> end) {
            super(start, end);
        }

        @Override
        public IterableLinkedMap.Node<K, V> forward(IterableLinkedMap.Node<K, V> node) {
            return node.next;
        }

        @Override
        public IterableLinkedMap.Node<K, V> backward(IterableLinkedMap.Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Iterates from current up to and including end. Subclasses choose the direction: forward
     * moves toward end and backward moves back toward the start.
     */
    public abstract static class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, IterableLinkedMap.RemovalListener<K, V> {
        public IterableLinkedMap.Node<K, V> end;
        public IterableLinkedMap.Node<K, V> current;

        public ListIteratorBase(IterableLinkedMap.Node<K, V> start, IterableLinkedMap.Node<K, V> end) {
            this.end = end;
            this.current = start;
        }

        /**
         * Example, ascending over A, B, C with current B and end C: removing C moves end back to
         * B, so B is still returned and then iteration stops. Removing B instead moves current on
         * to C, which works because the list is not yet unlinked. When the removed node is both
         * current and end, both become null and iteration ends.
         */
        @Override
        public void onRemoved(@NonNull IterableLinkedMap.Node<K, V> removed) {
            if (end == removed && removed == current) {
                current = null;
                end = null;
            }

            if (end == removed) {
                end = backward(end);
            }

            if (current == removed) {
                current = advance();
            }
        }

        @Override
        public boolean hasNext() {
            return current != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = current;
            current = advance();
            return result;
        }

        public abstract IterableLinkedMap.Node<K, V> forward(IterableLinkedMap.Node<K, V> node);

        public abstract IterableLinkedMap.Node<K, V> backward(IterableLinkedMap.Node<K, V> node);

        /**
         * Returns null once current has reached end or end has been cleared, which makes hasNext
         * false.
         */
        public final IterableLinkedMap.Node<K, V> advance() {
            return current != end && end != null ? forward(current) : null;
        }
    }

    /**
     * Holds the last returned node rather than the next one, so hasNext reads cursor.next at call
     * time and picks up entries appended in the meantime.
     */
    public class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> cursor;

        public boolean beforeStart = true;

        @Override
        public void onRemoved(@NonNull Node<K, V> entry) {
            // Stepping back to the previous node means the next call returns the removed node's
            // successor. If the removed node was the head, beforeStart is set so that iteration
            // restarts from the new head.
            if (entry == cursor) {
                cursor = cursor.prev;
                beforeStart = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }
}
