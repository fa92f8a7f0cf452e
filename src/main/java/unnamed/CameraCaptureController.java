/*
 * Drives a CameraX session for an activity: it shows a live preview in a PreviewView, captures a
 * still photo to a fixed cache file and toggles the torch. startPreview waits for the
 * ProcessCameraProvider future and then binds preview and capture on the view's queue. takePicture
 * is meant to run only after that binding has set imageCapture. bindPreview sets the shared fields
 * cameraProvider, camera and imageCapture, and unbindCamera clears camera and imageCapture, so
 * takePicture and enableFlash do nothing before binding or after release. flashEnabled outlives a
 * rebind and is reapplied when bindPreview runs again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.vallenix.android.base.activity.BaseActivity;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class CameraCaptureController {

    public BaseActivity activity;
    public PreviewView previewView;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public ProcessCameraProvider cameraProvider;
    public ImageCapture imageCapture;
    public Camera camera;
    /**
     * Remembered torch setting: bindPreview reapplies it, and enableFlash changes it only once a
     * camera exists and the device reports a flash.
     */
    public boolean flashEnabled = false;

    public CameraCaptureController(BaseActivity baseActivity, PreviewView previewView) {
        this.activity = baseActivity;
        this.previewView = previewView;
        // The provider future is requested here but only consumed in startPreview.
        cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
    }

    /**
     * Binds preview and image capture to the activity's lifecycle in one bindToLifecycle call and
     * keeps the provider so unbindCamera can undo it. getDisplay() returns null while the view is
     * detached, which would throw here; startPreview catches and logs such failures.
     */
    public final void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;
        Preview preview = new Preview.Builder()
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(1)
                .build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        ImageCapture.Builder builder = new ImageCapture.Builder();
        builder.setCaptureMode(1);
        // Rotation is read once at bind time, so a later display rotation is not reflected until
        // the next bind.
        builder.setTargetRotation(previewView.getDisplay().getRotation());

        imageCapture = builder.build();

        camera = cameraProvider.bindToLifecycle(activity, cameraSelector, imageCapture, preview);
        // Reapplies the remembered torch setting to the newly bound Camera.
        if (flashEnabled) {
            enableFlash(activity, true);
        }
    }


    /**
     * Captures one photo into the cache directory and reports its Uri to the callback on the main
     * thread; returns at once if nothing is bound yet or the camera was released.
     */
    public void takePicture(Callback<Uri> callback) {
        if (imageCapture == null) {
            return;
        }
        try {
            // Every capture uses the same file name, so each new photo replaces the previous one.
            File output = new File(this.activity.getCacheDir() + "/souti_search" + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions =
                    new ImageCapture.OutputFileOptions.Builder(output).build();

            imageCapture.takePicture(
                    outputFileOptions, ContextCompat.getMainExecutor(activity),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            if (callback != null) {
                                // A null callback is allowed; the success is still logged.
                                callback.accept(outputFileResults.getSavedUri());
                            }
                            AppLog.logger.info("CaptureInfo_Suc_takePicture");
                        }

                        @Override
                        public void onError(ImageCaptureException exception) {
                            // A failed capture ends the screen: the camera is released and the
                            // activity finished, but only while the activity is still alive, so an
                            // error arriving after destruction does nothing.
                            if (activity != null && !activity.isActivityDestroyed()) {
                                DimenUtils.showToast("拍照失败");
                                AppLog.logger.error("CaptureInfo_Error_takePicture", exception);

                                releaseCamera();
                                activity.finish();
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures are only logged; the callback is not called in that case.
            AppLog.logger.error("CaptureInfo_Error_doCapture", e);
        }
    }

    /**
     * 检测是否有闪光灯
     */
    public final boolean hasFlash(Context context) {
        try {
            // Checks the system-wide flash feature, not the bound camera; any exception reads as
            // no flash.
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Delegates to unbindCamera.
     */
    public void releaseCamera() {
        unbindCamera();
    }

    /**
     * 摄像头设置闪光灯
     */
    public boolean enableFlash(Context context, boolean enable) {
        // Returns false without touching flashEnabled when nothing is bound, so a request made
        // before binding is not remembered.
        if (camera == null) {
            return false;
        }
        if (!hasFlash(context)) {
            DimenUtils.showToast("当前设备不支持闪光灯");
            return false;
        }


        // The flag is set before the torch call so a later rebind reapplies it.
        flashEnabled = enable;
        camera.getCameraControl().enableTorch(enable);
        return true;
    }

    /**
     * Listens for the provider future on the main executor, then posts the bind to previewView so
     * it runs through the view's message queue; each call adds another listener and so another
     * bind.
     */
    public synchronized void startPreview() {
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                // With no previewView the provider is obtained but nothing is bound.
                if (previewView != null) {
                    previewView.post(() -> {
                        try {
                            bindPreview(cameraProvider);
                            AppLog.logger.info("CaptureInfo_Suc_bindPreview");
                        } catch (Exception e) {
                            AppLog.logger.error("CaptureInfo_Error_bindPreview", e);
                        }
                    });
                }
            } catch (ExecutionException | InterruptedException e) {
                AppLog.logger.error("CaptureInfo_Error_startPreview", e);
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    /**
     * Clears camera and imageCapture even if no provider was ever set, which turns takePicture and
     * enableFlash into no-ops until the next bindPreview.
     */
    public void unbindCamera() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        camera = null;
        imageCapture = null;
    }
}
