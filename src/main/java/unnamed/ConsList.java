/*
 * An immutable singly linked list in which each node holds one element, its cached length and the
 * rest of the list. prepend builds a new node on top of an existing list and shares that list as
 * its tail, so older lists never change. get and removeAt walk the nodes from the front through
 * nodeAt and ConsIterator. remove rebuilds only the nodes in front of the match and reuses
 * everything after it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConsList<E> implements Iterable<E> {
    /**
     * A single sentinel with size 0 and a null tail ends every chain.
     */
    private static final ConsList<Object> EMPTY = new ConsList<>();
    private final E head;
    private final int size;
    private final ConsList<E> tail;

    private ConsList(E head, ConsList<E> tail) {
        this.head = head;
        this.tail = tail;
        // Each node stores its length as the tail's length plus one, so size() never walks the
        // list. For example, prepending to a two-element list gives 3.
        this.size = sizeOf(tail) + 1;
    }

    private ConsList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    public static <E> ConsList<E> empty() {
        // One empty instance can serve every element type because it holds no element.
        return (ConsList<E>) EMPTY;
    }

    public static int sizeOf(ConsList<?> list) {
        return list.size;
    }

    public ConsList<E> prepend(E value) {
        return new ConsList<>(value, this);
    }

    public ConsList<E> removeAt(int index) {
        // This removes the first element equal to the value at index. With duplicates, that
        // element can come before index: in [a, b, a], removeAt(2) drops the first a.
        return remove(get(index));
    }

    @Override
    public Iterator<E> iterator() {
        return iteratorFrom(0);
    }

    public int size() {
        return this.size;
    }

    public E get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        try {
            return iteratorFrom(index).next();
        } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
    }

    private ConsList<E> nodeAt(int index) {
        // index == size is accepted and reaches the empty sentinel, whose iterator has no
        // elements. Recursion depth equals index.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException();
        } else if (index == 0) {
            return this;
        } else {
            return this.tail.nodeAt(index - 1);
        }
    }

    private ConsList<E> remove(Object e) {
        if (this.size == 0) {
            return this;
        }
        // On a match the old tail is returned as it is, so later nodes are shared and not copied.
        if (this.head.equals(e)) {
            return this.tail;
        }
        ConsList<E> newTail = this.tail.remove(e);
        // The reference comparison detects that nothing was removed further down, so the original
        // list is returned and no new node is allocated.
        if (newTail == this.tail) {
            return this;
        }
        return new ConsList<>(this.head, newTail);
    }

    private Iterator<E> iteratorFrom(int from) {
        return new ConsIterator<>(nodeAt(from));
    }

    private static class ConsIterator<E> implements Iterator<E> {
        private ConsList<E> list;

        public ConsIterator(ConsList<E> list) {
            this.list = list;
        }

        @Override
        public boolean hasNext() {
            // Iteration stops at the size-0 sentinel rather than at a null tail.
            return ConsList.sizeOf(this.list) > 0;
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            ConsList<E> current = this.list;
            E value = current.head;
            this.list = current.tail;
            return value;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
