package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The scan screen's camera: shows the back camera's preview in a SurfaceView, takes a JPEG into
 * the cache and hands back its uri, and switches the torch. Without a camera (none on the device,
 * or it can't be opened) the preview stays empty, no picture is taken and the torch reports false.
 */
public class CameraHelper {

    public final Activity activity;
    public final SurfaceView previewView;
    public Camera camera;

    public CameraHelper(Activity activity, SurfaceView previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public void startPreview() {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            SurfaceHolder holder = previewView.getHolder();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            AppLog.logger.error("souti camera preview", e);
            release();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            release();
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Takes a picture; the callback gets the uri of the JPEG file, on the main thread. */
    public void takePicture(Callback<Uri> callback) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            File file = new File(activity.getCacheDir(), "souti_scan_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                AppLog.logger.error("souti camera picture", e);
                return;
            }
            callback.accept(Uri.fromFile(file));
        });
    }

    /** Switches the torch; false when there is no camera or it has no torch. */
    public boolean setFlash(Activity activity, boolean on) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes == null || !modes.contains(mode)) {
            return false;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return true;
    }
}
