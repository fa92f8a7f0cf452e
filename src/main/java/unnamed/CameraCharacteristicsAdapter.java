/*
 * Exposes a CameraCharacteristics object through the Reader interface by passing each key straight
 * to its get method, so a key the camera does not report yields null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class CameraCharacteristicsAdapter implements CameraCharacteristicsHolder.Reader {
   @NonNull
   public final CameraCharacteristics characteristics;

   public CameraCharacteristicsAdapter(@NonNull CameraCharacteristics characteristics) {
      this.characteristics = characteristics;
   }

   @Override
   @Nullable
   public <T> T get(@NonNull CameraCharacteristics.Key<T> key) {
      return this.characteristics.get(key);
   }
}
