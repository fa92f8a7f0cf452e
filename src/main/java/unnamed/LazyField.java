/*
 * Wraps a MessageLite so that equals, hashCode and toString all work on the value resolved by the
 * inherited getValue. It also supplies an iterator and an entry type for map iteration. An entry
 * whose value is a LazyField is wrapped so that reading it yields the resolved message, and
 * writing it accepts only a MessageLite.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map.Entry;

public class LazyField extends LazyFieldBase {
  public MessageLite value;

  /**
   * Passes the stored value to the inherited getValue. equals, hashCode, toString and LazyEntry
   * all read through here.
   */
  public MessageLite getValue2() {
    return getValue(value);
  }

  @Override
  public boolean equals(Object obj) {
    return getValue2().equals(obj);
  }

  @Override
  public int hashCode() {
    return getValue2().hashCode();
  }

  @Override
  public String toString() {
    return getValue2().toString();
  }

  public static class LazyEntryIterator<K> implements Iterator<Entry<K, Object>> {
    public Iterator<Entry<K, Object>> delegate;

    public LazyEntryIterator(Iterator<Entry<K, Object>> delegate) {
      this.delegate = delegate;
    }

    @Override
    public Entry<K, Object> next() {
      Entry entry = delegate.next();
      // Only entries holding a LazyField are wrapped; every other entry is returned unchanged.
      if (entry.getValue() instanceof LazyField) {
        return new LazyEntry<K>(entry);
      }
      return entry;
    }

    @Override
    public boolean hasNext() {
      return delegate.hasNext();
    }

    @Override
    public void remove() {
      delegate.remove();
    }
  }

  public static class LazyEntry<K> implements Entry<K, Object> {
    public Entry<K, LazyField> entry;

    public LazyEntry(Entry<K, LazyField> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField field = entry.getValue();
      // A null field yields a null value instead of an exception.
      if (field == null) {
        return null;
      }
      return field.getValue2();
    }

    @Override
    public Object setValue(Object o) {
      if (!(o instanceof MessageLite)) {
        throw new IllegalArgumentException("LazyField now only used for MessageSet, "
            + "and the value of MessageSet must be an instance of MessageLite");
      }
      // The message is written into the existing LazyField, and whatever its setValue returns is
      // passed back.
      return entry.getValue().setValue((MessageLite)o);
    }
  }
}
