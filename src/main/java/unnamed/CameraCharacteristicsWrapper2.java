/*
 * Wraps a CameraCharacteristics instance on API level 28 and above, passing it unchanged to the
 * adapter base class.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 28)
public class CameraCharacteristicsWrapper2 extends CameraCharacteristicsAdapter {
    public CameraCharacteristicsWrapper2(@NonNull CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
