package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import java.util.List;

/** Camera (android.hardware.Camera) helpers: the front camera, the preview's rotation and size. */
public class CameraUtils {

    /** The first front-facing camera, else camera 0. */
    public static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /** The preview's rotation for the display's rotation; a front camera's preview is mirrored. */
    public static int displayOrientation(Display display, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (display == null ? Surface.ROTATION_0 : display.getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported preview size whose aspect is nearest the view's (the sensor's width and height
     * swapped when rotated), the larger on a tie; the current size when none is listed.
     */
    public static Point previewSize(Camera.Parameters parameters, boolean rotated, Point viewSize) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size current = parameters.getPreviewSize();
        Point best = current == null ? new Point(viewSize.x, viewSize.y) : new Point(current.width, current.height);
        if (sizes == null || viewSize.x <= 0 || viewSize.y <= 0) {
            return best;
        }
        float target = rotated ? (float) viewSize.y / viewSize.x : (float) viewSize.x / viewSize.y;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (diff < bestDiff || (diff == bestDiff && size.width > best.x)) {
                bestDiff = diff;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }

    /**
     * Scales the surface (which fills the view) so that the preview keeps its aspect and covers the
     * view: 1 on one axis and 1 or more on the other. No offset: a view scales about its centre.
     */
    public static Matrix transformMatrix(Point viewSize, Point previewSize, boolean rotated) {
        Matrix matrix = new Matrix();
        float previewWidth = rotated ? previewSize.y : previewSize.x;
        float previewHeight = rotated ? previewSize.x : previewSize.y;
        if (viewSize.x <= 0 || viewSize.y <= 0 || previewWidth <= 0 || previewHeight <= 0) {
            return matrix;
        }
        float scale = Math.max(viewSize.x / previewWidth, viewSize.y / previewHeight);
        float scaleX = previewWidth * scale / viewSize.x;
        float scaleY = previewHeight * scale / viewSize.y;
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }
}
