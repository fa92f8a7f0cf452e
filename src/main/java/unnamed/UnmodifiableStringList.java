/*
 * Read-only List<String> view over a ChatItemList. Reads, size and item lookups go to the
 * delegate. addItem and every mutating iterator call throw UnsupportedOperationException, as do
 * the add, set and remove inherited from AbstractList. Nothing is copied, so later changes to the
 * delegate stay visible through this view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, ChatItemList {
  public final ChatItemList delegate;

  public UnmodifiableStringList(ChatItemList delegate) {
    this.delegate = delegate;
  }

  /**
   * Lets the iterator factories reach the underlying list.
   */
  public static ChatItemList unwrap(UnmodifiableStringList list) {
    return list.delegate;
  }

  @Override
  public ChatItem getItem(int index) {
    // Item lookup bypasses the String view and returns the delegate's ChatItem directly.
    return this.delegate.getItem(index);
  }

  @Override
  public void addItem(ChatItem item) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String get(int index) {
    return delegate.get(index);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public List<?> getItems() {
    return delegate.getItems();
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // Wraps the delegate's iterator so callers can read through it but cannot remove via it.
      public Iterator<String> delegateIterator = UnmodifiableStringList.unwrap(UnmodifiableStringList.this).iterator();

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }
      @Override
      public String next() {
        return delegateIterator.next();
      }
      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      // Positioned at index by the delegate's listIterator, so nextIndex and previousIndex report
      // the delegate's own positions.
      public ListIterator<String> delegateIterator = UnmodifiableStringList.unwrap(UnmodifiableStringList.this).listIterator(index);

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegateIterator.hasPrevious();
      }

      @Override
      public String previous() {
        return delegateIterator.previous();
      }

      @Override
      public int nextIndex() {
        return delegateIterator.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegateIterator.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
      @Override
      public void set(String e) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String e) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ChatItemList snapshot() {
    return this;
  }
}
