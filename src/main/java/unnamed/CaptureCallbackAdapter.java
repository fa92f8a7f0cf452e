/*
 * Bridges camera2 capture callbacks to a CameraCallback. Completed captures are wrapped together
 * with their request's TagBundle into a CaptureResultWrapper, and failures are reported as a
 * CameraCaptureFailure. The wrapped callback is fixed at construction and must not be null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.CameraCaptureFailure;

@RequiresApi(21)
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final CameraCallback cameraCaptureCallback;

    public CaptureCallbackAdapter(CameraCallback callback) {
        if (callback == null) {
            throw new NullPointerException("cameraCaptureCallback is null");
        } else {
            this.cameraCaptureCallback = callback;
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        Object requestTag = request.getTag();
        TagBundle tagBundle;
        // A request with no tag still produces a result, paired with TagBundle.emptyBundle(); a
        // tag of any other type fails the Preconditions check before the callback runs.
        if (requestTag != null) {
            Preconditions.checkArgument(requestTag instanceof TagBundle, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (TagBundle)requestTag;
        } else {
            tagBundle = TagBundle.emptyBundle();
        }

        this.cameraCaptureCallback.onCaptureResult(new CaptureResultWrapper(tagBundle, result));
    }

    @Override
    public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        // The platform CaptureFailure details are not passed on; every failure is reported with
        // Reason.ERROR.
        CameraCaptureFailure captureFailure = new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR);
        this.cameraCaptureCallback.onCaptureFailure(captureFailure);
    }
}
