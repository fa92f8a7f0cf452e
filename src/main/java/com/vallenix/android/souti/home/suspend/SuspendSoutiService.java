/*
 * Runs a floating search button that captures the screen and hands the image to the scan screen.
 * Each start request inflates the button into the overlay window, or stops the service if overlay
 * permission is missing. A tap starts a screen capture using the consent result stored through
 * setProjectionData. The first frame becomes a bitmap that is saved to the media store and opened
 * in SoutiScanActivity. A long press or onDestroy ends the service, releasing the view, projection
 * and reader.
 */
package com.vallenix.android.souti.home.suspend;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.vallenix.android.module.souti.search.search.scan.SoutiScanActivity;
import com.vallenix.android.souti.home.R;

import java.nio.ByteBuffer;

import unnamed.DensityConverter;
import unnamed.EventLogger;
import unnamed.ObjectChecks;
import unnamed.ScreenMetrics;
import unnamed.ToastHelper;

public class SuspendSoutiService extends BaseSuspendService {
    /**
     * Static, so a consent result set before the service starts is seen by it; null means no
     * capture can start.
     */
    private static Intent projectionData;

    private final LocalBinder binder = new LocalBinder();

    private MediaProjection mediaProjection;
    private ImageReader imageReader;
    /**
     * Set per tap and cleared on the first processed frame, so one tap opens the scan screen at
     * most once.
     */
    private boolean capturePending = false;

    private View suspendView;

    public static void setProjectionData(Intent projectionData) {
        SuspendSoutiService.projectionData = projectionData;
    }

    public static Intent newStartIntent(Context context) {
        return new Intent(context, SuspendSoutiService.class);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy, which clears the running flag.
        if (ObjectChecks.isNotNull(windowManager) && ObjectChecks.isNotNull(suspendView)) {
            windowManager.removeView(suspendView);
        }
        if (ObjectChecks.isNotNull(mediaProjection)) {
            mediaProjection.stop();
        }
        if (ObjectChecks.isNotNull(imageReader)) {
            imageReader.close();
        }

        super.onDestroy();
    }

    @Override
    protected void markRunning() {
        super.markRunning();

        if (PermissionUtils.isGrantedDrawOverlays()) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.souti_home_suspend_view, null);
            // Snaps with zero margin after a drag; a still hold of 750 ms closes the service.
            suspendView.setOnTouchListener(createTouchListener(true, 0, 750, this::onLongPress));
            suspendView.setOnClickListener(this::onViewClicked);

            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            // An 81 dp square placed at x equal to the screen width and 200 dp above the bottom,
            // measured from the top-left gravity.
            layoutParams.width = DensityConverter.dpToPx(81);
            layoutParams.height = DensityConverter.dpToPx(81);
            layoutParams.x = ScreenMetrics.getWidth();
            layoutParams.y = ScreenMetrics.getHeight() - DensityConverter.dpToPx(200);

            // 添加至WindowManager
            windowManager.addView(suspendView, layoutParams);
        } else {
            ToastHelper.show("浮窗搜题启动失败，请重试～");

            // Without overlay permission the service stops itself right after starting, which in
            // turn clears the running flag.
            stopSelf();
        }
    }

    private void onLongPress(Void unused) {
        ToastHelper.show("浮窗搜题已关闭～");

        stopSelf();
    }

    private void onViewClicked(View view) {
        startScreenshot();
    }

    private void startScreenshot() {
        if (ObjectChecks.isNull(projectionData)) {
            ToastHelper.show("请尝试返回应用重新启动悬浮窗～");

            return;
        }

        capturePending = true;

        EventLogger.getInstance().logEvent("st_fwsearch_screenshot");

        // 获取手机屏幕数据
        final int width = ScreenMetrics.getWidth();
        final int height = ScreenMetrics.getHeight();
        final int dpi = ScreenMetrics.getDensityDpi();

        final MediaProjectionManager projectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // Any earlier projection and reader are released before new ones are made, so repeated
        // taps do not stack captures.
        if (ObjectChecks.isNotNull(mediaProjection)) {
            mediaProjection.stop();
        }
        if (ObjectChecks.isNotNull(imageReader)) {
            imageReader.close();
        }
        mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, projectionData);

        // 新建一个画布，获取手机屏幕截图数据流
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);

        // The virtual display mirrors the screen into the reader's surface, which holds at most 2
        // RGBA frames; frames are delivered on the main thread.
        mediaProjection.createVirtualDisplay("vallenix-souti-screen-shot", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);

        imageReader.setOnImageAvailableListener(this::handleScreenshot, new Handler(Looper.getMainLooper()));
    }

    private void handleScreenshot(ImageReader reader) {
        try {
            // acquireLatestImage takes the newest frame; the projection is stopped right after so
            // only this frame is captured.
            try (Image image = reader.acquireLatestImage()) {
                mediaProjection.stop();

                if (image != null) {
                    final int width = image.getWidth();
                    final int height = image.getHeight();

                    final Image.Plane[] planes = image.getPlanes(); // RGBA
                    final Image.Plane plane = planes[0];
                    final ByteBuffer buffer = planes[0].getBuffer();
                    final int pixelStride = plane.getPixelStride(); // = 4
                    final int rowStride = plane.getRowStride();
                    // Rows may be padded; e.g. width 1080, pixelStride 4 and rowStride 4352 give
                    // rowPadding 32 bytes. The bitmap is then 1088 px wide to match the buffer
                    // layout and is cropped back to 1080 below.
                    final int rowPadding = rowStride - pixelStride * width;

                    final Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);

                    bitmap.copyPixelsFromBuffer(buffer);

                    final Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, width, height);

                    if (bitmap1 != null && capturePending) {
                        capturePending = false;

                        final Intent intent = new Intent(this, SoutiScanActivity.class);

                        final String filename = String.format("vallenix_screenshot_%s", System.currentTimeMillis());
                        // insertImage saves the bitmap to the media store and returns its content
                        // URI as a string, which becomes the intent's data.
                        final String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap1, filename, null);

                        intent.setData(Uri.parse(uri));
                        // NEW_TASK is needed to start an activity from a service context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("form", "suspend.souti");

                        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

                        pendingIntent.send();
                    }

                    image.close();
                } else {
                    ToastHelper.show("截图失败，请尝试返回应用重新启动悬浮窗～");
                }
            }
        } catch (Exception e) {
            // Any exception while reading, saving or sending the capture is printed and shown as
            // the same failure toast.
            e.printStackTrace();
            ToastHelper.show("截图失败，请尝试返回应用重新启动悬浮窗～");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder exposes no methods; it only lets clients bind.
        return binder;
    }

    class LocalBinder extends Binder {
        private LocalBinder() {}
    }
}
