/*
 * Wraps the legacy android.hardware.Camera for a portrait photo screen. startPreview opens the
 * camera lazily, binds it to the surface holder and starts preview. takePhoto shoots one JPEG only
 * while previewing, decodes it at half size on low-memory devices, rotates it by orientation,
 * stops preview and hands a RotatableBitmap to the callback. The shared previewing flag blocks
 * repeated starts and overlapping shots, and release frees the camera so the next startPreview
 * reopens it.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vallenix.android.base.activity.BaseActivity;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class CameraController {
    public BaseActivity activity;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    /**
     * Used both as the preview display orientation and as the rotation applied to captured
     * bitmaps, so the photo matches what the preview showed.
     */
    public int orientation = 90;
    public double aspectRatio;

    public int rotation;
    public Camera camera;
    public boolean previewing = false;

    public CameraController(BaseActivity activity, SurfaceView surfaceView, SurfaceHolder surfaceHolder, double aspectRatio) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.surfaceHolder = surfaceHolder;
        this.aspectRatio = aspectRatio;
    }

    public void takePhoto(final Function1<RotatableBitmap, Boolean> callback) {
        if (!previewing) {
            return;
        }

        // Cleared before the asynchronous capture so that a second tap while the picture is
        // pending returns at the check above.
        previewing = false;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // Without data the camera is released and the screen closed, and the callback is
                // never invoked.
                if (data == null) {
                    DimenUtils.showToast("拍照失败");
                    release();
                    activity.finish();
                    return;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Below API 16 the totalMem field cannot be read, so the image is always decoded
                // at half size.
                if (Build.VERSION.SDK_INT < 16) {
                    options.inSampleSize = 2;
                } else {
                    //获取设备总内存
                    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    manager.getMemoryInfo(memoryInfo);
                    try {
                        java.lang.reflect.Field field = memoryInfo.getClass().getField("totalMem");
                        long maxMemory = field.getLong(memoryInfo);         //API 16
                        // 1.5 GiB is 1,610,612,736 bytes, so a 1 GiB device gets inSampleSize 2
                        // and a 4000x3000 JPEG decodes to 2000x1500. If reflection fails, the
                        // default sample size keeps full resolution.
                        if (maxMemory < 1.5 * 1024 * 1024 * 1024) {          //内存小于1.5G时，采样率为2
                            options.inSampleSize = 2;
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                Matrix matrix = new Matrix();               //设置旋转角度，否则显示的图片被旋转了90度
                matrix.postRotate(orientation);
                // Rotating by 90 swaps the dimensions, so 2000x1500 becomes 1500x2000, and the
                // unrotated source is then recycled to free its memory.
                Bitmap cameraBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();

                RotatableBitmap rotatableBitmap = new RotatableBitmap(cameraBitmap, rotation);

                // Preview stops before the callback runs and previewing stays false, so the caller
                // must call startPreview to take another shot.
                stopPreview();

                if (callback != null) {
                    callback.invoke(rotatableBitmap);
                }
            }
        });
    }

    public final boolean isFlashSupported() {
        // Needs an open camera. Only torch support counts, and a null mode list means no flash.
        Camera.Parameters parameters = camera.getParameters();
        List<String> list = parameters.getSupportedFlashModes();
        if (list == null) {
            return false;
        }
        for (String mode : list) {
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                return true;
            }
        }
        return false;
    }

    public final void openCamera() {
        try {
            // Camera.open throws a RuntimeException when the camera is busy or permission is
            // denied. The handler logs it, shows a toast saying capture is disabled and finishes
            // the activity.
            camera = Camera.open();
            camera.setDisplayOrientation(orientation);      //设置SurfaceView竖屏摄像头预览
            configureParameters();
        } catch (RuntimeException e) {
            LogUtils2.logError(activity, e);
            DimenUtils.showToast("拍照被禁用，可在应用管理打开权限");
            activity.finish();
        }
    }

    public final void configureParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);           //连续自动聚焦
        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        // The size depends on the surface view's current width, which is 0 before layout.
        Camera.Size size = BitmapUtils.choosePictureSize(sizeList, surfaceView.getWidth(), aspectRatio);
        parameters.setPictureSize(size.width, size.height);          //设置拍摄的照片大小
        camera.setParameters(parameters);
    }

    public void release() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        // Together with synchronized, this guard makes repeated calls while previewing do nothing.
        if (previewing) {
            return;
        }

        if (camera == null) {
            try {
                openCamera();
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        try {
            camera.startPreview();
            previewing = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void stopPreview() {
        try {
            camera.stopPreview();
            // previewing is cleared only if stopping succeeds. With no camera the exception is
            // caught and the flag keeps its value.
            previewing = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean setFlashEnabled(boolean flashEnabled) {
        // Returns false with no change when there is no camera or no torch mode. Otherwise it
        // applies a mode and restarts the preview.
        if (camera == null) {
            return false;
        }

        if (!isFlashSupported()) {
            DimenUtils.showToast("当前设备不支持闪光灯");
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();
        if (flashEnabled) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);

        stopPreview();
        startPreview();
        return true;
    }

}
