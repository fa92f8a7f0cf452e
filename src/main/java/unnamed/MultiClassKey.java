/*
 * A key built from three classes in fixed positions, with value equality and hashing. The first
 * two must be non-null and the third may be null. Position matters, so (A, B, null) and (B, A,
 * null) are not equal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

/**
 * 多个Class做全局唯一 key
 */
public
class MultiClassKey {
  public Class<?> firstClass;
  public Class<?> secondClass;
  public Class<?> thirdClass;

  /**
   * After this constructor, set must give non-null first and second classes before the key is
   * compared or hashed, since equals and hashCode dereference them.
   */
  public MultiClassKey() {}

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second,
      @Nullable Class<?> third) {
    set(first, second, third);
  }

  public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    this.firstClass = first;
    this.secondClass = second;
    this.thirdClass = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey)o;

    if (!firstClass.equals(that.firstClass)) {
      return false;
    }
    if (!secondClass.equals(that.secondClass)) {
      return false;
    }
    return Util.bothNullOrEqual(thirdClass, that.thirdClass);
  }

  @Override
  public int hashCode() {
    // Combines the hashes as 31 * (31 * h1 + h2) + h3, using 0 for a null third class. Calling set
    // while the key sits in a hash-based map changes this value.
    int result = firstClass.hashCode();
    result = 31 * result + secondClass.hashCode();
    result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{"
        + "first="
        + firstClass
        + ", second="
        + secondClass
        + '}';
  }
}
