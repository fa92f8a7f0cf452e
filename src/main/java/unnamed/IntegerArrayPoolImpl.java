/*
 * Adapts int arrays to the ArrayPool contract: a length is array.length, new arrays are
 * zero-filled, and each element counts as 4 bytes, the size of a Java int.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class IntegerArrayPoolImpl implements ArrayPool<int[]> {
  @Override
  public int getArrayLength(@NonNull int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int size) {
    return new int[size];
  }

  @Override
  public int getElementSizeInBytes() {
    return 4;
  }

  @NonNull
  @Override
  public String getTag() {
    return "IntegerArrayPool";
  }
}
