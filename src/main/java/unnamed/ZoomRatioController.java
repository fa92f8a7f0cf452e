/*
 * Controls camera zoom on API 30 or higher through CONTROL_ZOOM_RATIO. The device's zoom range
 * supplies the minimum and maximum, and addRequestOption writes the current ratio into each
 * request. A pending future completes once a capture result carries a ratio equal to
 * targetZoomRatio. resetZoom returns the ratio to 1.0 and fails any pending future.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

@RequiresApi(30)
public final class ZoomRatioController implements CameraZoomControl.ZoomHandler {

    public final CameraCharacteristicsWrapper characteristics;
    /**
     * Read once in the constructor; getMinZoom and getMaxZoom return its lower and upper bounds.
     */
    public final Range<Float> zoomRatioRange;
    /**
     * Written into every built request, and 1.0 means no zoom.
     */
    public float zoomRatio = 1.0f;

    /**
     * 最新下次设置值
     */
    public float targetZoomRatio = 1.0f;

    /**
     * Completes the caller's future for a zoom change. It is null when nothing is waiting, and
     * only one is held at a time.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;

    public ZoomRatioController(
            @NonNull CameraCharacteristicsWrapper characteristics) {

        this.characteristics = characteristics;
        zoomRatioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }

    @Override
    public void onCaptureResult(@NonNull TotalCaptureResult totalCaptureResult) {
        if (pendingCompleter != null) {
            Float requestZoomRatio = null;
            CaptureRequest captureRequest = totalCaptureResult.getRequest();

            if (captureRequest != null) {
                requestZoomRatio = captureRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO);
            }
            // Results without the zoom key are skipped, and the completer stays pending for a
            // later result.
            if (requestZoomRatio == null) {
                return;
            }

            // 请求中的zoomRatio不是最后一次设置的值时，继续监听
            if (targetZoomRatio == requestZoomRatio) {
                pendingCompleter.set(null);
                pendingCompleter = null;
            }
        }
    }

    @Override
    public void addRequestOption(@NonNull RequestOptionSet.Builder bldr) {
        bldr.setRequestOption(CaptureRequest.CONTROL_ZOOM_RATIO, zoomRatio);
    }

    @Override
    public float getMinZoom() {
        return zoomRatioRange.getLower().floatValue();
    }

    @Override
    public void resetZoom() {
        // targetZoomRatio is left unchanged by the reset.
        zoomRatio = 1.0f;
        if (pendingCompleter != null) {
            // The waiting future fails with OperationCanceledException, so its caller is not left
            // waiting forever.
            pendingCompleter.setException(
                    new CameraControl.OperationCanceledException("Camera is not active."));
            pendingCompleter = null;
        }
    }

    @Override
    public float getMaxZoom() {
        return zoomRatioRange.getUpper().floatValue();
    }
}
