/*
 * Callbacks for camera setup (API 21 and up): a capture request, the chosen preview size, and a
 * usable surface with its rotation.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface CameraSurfaceListener {
   void onCaptureRequest(bg request);

   void onPreviewSizeSelected(Size size);

   void onSurfaceAvailable(Surface surface, int rotation);
}
