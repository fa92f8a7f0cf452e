package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

/**
 * Every read and write takes mLock, so a value set on one thread is seen by later getValue() calls
 * on other threads.
 */
@RequiresApi(21)
public class SynchronizedInt {

  public final Object mLock = new Object();

  @GuardedBy("mLock")
  public int mValue;

  public SynchronizedInt(CameraCharacteristicsCompat mCharacteristics, int value) {
    this.mValue = value;
  }

  /**
   * Returns the value of the synchronized int.
   */
  public int getValue() {
    synchronized (mLock) {
      return mValue;
    }
  }

  /**
   * Sets the value of the synchronized int.
   */
  public void setValue(int value) {
    synchronized (mLock) {
      mValue = value;
    }
  }
}
