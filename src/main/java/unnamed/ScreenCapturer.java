/*
 * Takes a single screenshot through the media-projection API. requestScreenshot runs the setup on
 * the main thread in order: reuse or create the projection, check it is still running, rebuild the
 * ImageReader, then mirror the screen into it through a virtual display, each step running only if
 * the earlier ones returned true. On success listenForFrame turns the first frame into a Bitmap
 * for the callback; any failure passes null instead. The projection is kept across calls until
 * release, while the reader and display are rebuilt on each request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.nio.ByteBuffer;
import java.util.HashMap;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenCapturer {
    @NonNull
    public final Context context;

    @NonNull
    public final Intent resultIntent;

    @Nullable
    public MediaProjection mediaProjection;

    /**
     * Set true when a projection is created and false by its onStop callback, so a projection the
     * system stopped makes requestScreenshot return null instead of capturing.
     */
    public boolean projectionStarted = false;

    @Nullable
    public ImageReader imageReader;

    @Nullable
    public VirtualDisplay virtualDisplay;

    public ScreenCapturer(@NonNull Context context, @NonNull Intent resultIntent) {
        this.context = context;
        this.resultIntent = resultIntent;
    }

    public final boolean recreateImageReader(int finalWidth, int finalHeight) {
        if (imageReader != null) {
            imageReader.close();
        }
        // RGBA_8888 gives four bytes per pixel, matching the ARGB_8888 bitmap the buffer is later
        // copied into; closing the old reader first frees its surface and buffers.
        imageReader = ImageReader.newInstance(finalWidth, finalHeight, PixelFormat.RGBA_8888, 2);
        return true;
    }

    public final boolean createMediaProjection() {
        if (StringUtils.isNull(resultIntent)) {
            ErrorReporter.getInstance().report("souti_error", new HashMap<>(), "Create MediaProjection error: no intent.");
            return false;
        }
        try {
            MediaProjectionManager mpManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            // The stored intent goes in with RESULT_OK as the result code; a failure here is only
            // reported, and the null check below then makes the method return false.
            mediaProjection = mpManager.getMediaProjection(Activity.RESULT_OK, resultIntent);
        } catch (Exception e) {
            ErrorReporter.getInstance().report("souti_error", new HashMap<>(), "Create MediaProjection error:" + e.getMessage());
        }
        if (StringUtils.isNull(mediaProjection)) {
            ErrorReporter.getInstance().report("souti_error", new HashMap<>(), "Create MediaProjection error: object null.");
            return false;
        }
        projectionStarted = true;
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                projectionStarted = false;
            }
        }, new Handler(Looper.getMainLooper()));
        return true;
    }

    /**
     * Needs mediaProjection and imageReader to be set; if either is null, the exception is caught,
     * reported and false is returned.
     */
    public final boolean createVirtualDisplay(int finalWidth, int finalHeight, int screenDensity) {
        if (virtualDisplay != null) {
            virtualDisplay.release();
        }
        try {
            // The display renders into the reader's surface at the given size and density, so
            // every new screen frame becomes an image in the reader.
            virtualDisplay = mediaProjection.createVirtualDisplay("appco-virtual-display",
                    finalWidth, finalHeight, screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), new VirtualDisplay.Callback() {
                        @Override
                        public void onStopped() {
                            super.onStopped();
                            virtualDisplay.release();
                        }
                    }, null);
            return true;
        } catch (Exception e) {
            ErrorReporter.getInstance().report("souti_error", new HashMap<>(), "Create VirtualDisplay error:" + e.getMessage());
        }
        return false;
    }

    // Delivers only the first captured frame, then tears down the reader and display.
    public final void listenForFrame(Callback<Bitmap> resultCallback) {
        final boolean[] loaded = {true};
        imageReader.setOnImageAvailableListener(reader -> {
            // acquireLatestImage skips older queued frames, and try-with-resources closes the
            // image so the reader, which holds at most two, keeps receiving frames.
            try (Image image = reader.acquireLatestImage()) {
                if (image == null) {
                    return;
                }
                int width = image.getWidth();
                int height = image.getHeight();
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows may be padded past the visible width. Example: width 1080, pixel stride 4
                // and row stride 4352 give 32 bytes of padding, so the bitmap is made 1080 + 32/4
                // = 1088 pixels wide to take the buffer as is, then cropped back to 1080.
                int rowPadding = rowStride - pixelStride * width;
                Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                // loaded is a one-element array so the lambda can change it; after the first
                // bitmap is delivered, later frames are still converted but never passed on.
                if (bitmap != null && loaded[0]) {
                    loaded[0] = false;
                    resultCallback.accept(bitmap);
                    imageReader.close();
                    virtualDisplay.release();
                }
            } catch (Exception | OutOfMemoryError e) {
                ErrorReporter.getInstance().report("souti_error", new HashMap<>(), "Screen Capture error:" + e.getMessage());
            }
        }, new Handler(Looper.getMainLooper()));
    }

    /**
     * Stopping the projection also fires onStop, clearing projectionStarted; nulling the field
     * makes the next requestScreenshot create a new projection.
     */
    public void release() {
        if (StringUtils.isNotNull(mediaProjection)) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (StringUtils.isNotNull(virtualDisplay)) {
            virtualDisplay.release();
        }
        if (StringUtils.isNotNull(imageReader)) {
            imageReader.close();
        }
    }

    public void requestScreenshot(Callback<Bitmap> resultCallback) {
        int initialWidth = ScreenUtils.getScreenWidth();
        int initialHeight = ScreenUtils.getScreenHeight();
        int density = ScreenUtils.getDensityDpi();
        // The chain starts from whether a projection already exists; || and && short-circuit, so
        // once a step yields false every later step is skipped.
        Observable.just(StringUtils.isNotNull(mediaProjection))
                .map(b -> b || createMediaProjection())
                .map(b -> b && projectionStarted)
                .map(b -> b && recreateImageReader(initialWidth, initialHeight))
                .map(b -> b && createVirtualDisplay(initialWidth, initialHeight, density))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean b) {
                        if (b) {
                            listenForFrame(resultCallback);
                        } else {
                            resultCallback.accept(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An exception thrown in any map step arrives here and reaches the caller
                        // as a null bitmap.
                        resultCallback.accept(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
