/*
 * Captures the activity window as a bitmap and saves it to the gallery under a name ending in
 * .jpg, asking for write-storage permission first only on API levels from M up to but not
 * including Q. The base image comes from the decor view's drawing cache, or from a direct draw
 * when the cache is null. The current frame of each visible TextureView, read separately with
 * getBitmap(), is then pasted on top at its window position. After a successful save, the
 * screenshot is laid over the screen, shrunk to nothing over 500 ms, removed and recycled. Results
 * travel through Callback3, and a null bitmap means the capture failed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageUtils2 {

    /**
     * Only forwards to requestWritePermission, so storage access here means the single
     * WRITE_EXTERNAL_STORAGE permission.
     */
    public static void requestStoragePermission(FbActivity activity, Runnable runnable) {
        requestWritePermission(activity, runnable);
    }

    public static void requestWritePermission(@NonNull FbActivity activity, @NonNull Runnable runnable) {
        // The runnable and activity are handed to the PermissionCallback2 passed to start(), so
        // that callback decides when the runnable runs.
        PermissionRequester requester = PermissionRequester.withContext(activity);
        requester.addPermissionNames("android.permission.WRITE_EXTERNAL_STORAGE");
        requester.start(new PermissionCallback2(runnable, activity));
    }


    /**
     * 获取需要截图的 TextureView
     */
    public static List<TextureView> findTextureViews(@NonNull View view) {
        List<TextureView> textureViewList = new ArrayList<>();
        // The walk is depth-first, and an INVISIBLE or GONE view prunes its whole subtree, so a
        // TextureView under a hidden parent is skipped. Results come in child-index order, and an
        // empty list is returned rather than null.
        if (view.getVisibility() != View.VISIBLE) {
            return textureViewList;
        }

        if (view instanceof TextureView) {
            textureViewList.add((TextureView) view);
            return textureViewList;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
                View childView = viewGroup.getChildAt(idx);
                textureViewList.addAll(findTextureViews(childView));
            }
        }
        return textureViewList;
    }

    /**
     * The size comes from the view's current layout. For example, a 1080x1920 view yields a
     * 1080x1920 ARGB_8888 bitmap of 8,294,400 bytes at 4 bytes per pixel.
     */
    public static Bitmap drawViewToBitmap(@NonNull View view) {
        // create a bitmap object
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // render the view's content to the bitmap
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap getViewBitmap2(@NonNull View decorView) {
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap sourceBmp = decorView.getDrawingCache();
        // Falls back to drawing the view into a fresh bitmap. The log records 0x0 because no
        // bitmap size is known yet.
        if (null == sourceBmp) {
            VideoLog.logScreenshotException("decorView.getDrawingCache() return null", 0, 0);
            sourceBmp = drawViewToBitmap(decorView);
        }

        Bitmap targetBmp = null;
        if (null == sourceBmp) {
            VideoLog.logScreenshotException("getViewBitmap() return null", 0, 0);
        } else {
            try {
                // Copies the whole bitmap so the result survives sourceBmp.recycle() below. An
                // IllegalArgumentException leaves targetBmp null and logs the source size.
                targetBmp = Bitmap.createBitmap(sourceBmp, 0, 0, sourceBmp.getWidth(), sourceBmp.getHeight());
            } catch (IllegalArgumentException e) {
                VideoLog.logScreenshotException(e.getMessage(), sourceBmp.getWidth(), sourceBmp.getHeight());
            }
        }

        decorView.setDrawingCacheEnabled(false);
        decorView.destroyDrawingCache();
        // Recycles whichever source was used, cache or fallback, after the cache has been switched
        // off and destroyed.
        if (null != sourceBmp) {
            sourceBmp.recycle();
        }
        return targetBmp;
    }

    public static void showStoragePermissionDialog(Runnable runnable, FbActivity activity, boolean more) {

        // When more is true the action runs at once with no dialog.
        if (more) {
            runnable.run();
        } else {
            // When requests are suppressed, only a toast is shown and the runnable never runs.
            if (PermissionManager.getInstance().isRequestSuppressed()) {
                ToastUtils.showShort("此功能需要允许存储权限");
                return;
            }

            // The dialog cannot be dismissed by back or outside touch. Confirm restarts the
            // permission request with the same runnable; cancel does nothing.
            final MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("此功能需要允许存储权限");
            builder.setCancelable2(false);
            builder.setConfirmText("申请权限");
            builder.setCancelText("退出");
            builder.setListener(
                    new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            ImageUtils2.requestStoragePermission(activity, runnable);
                        }

                        @Override
                        public void onCancel2() {

                        }
                    }
            );
            builder.build().show();
        }
    }

    public static Bitmap drawOverlay(@NonNull Bitmap bgBitmap, @NonNull Overlay overlay) {
        // Copies the background into a new bitmap of the same size and config. The overlay is then
        // drawn at its window coordinates; for example, position {0, 210} puts its top-left corner
        // 210 pixels below the top edge.
        Bitmap newBitmap = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), bgBitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        //Draw the image bitmap into the canvas
        canvas.drawBitmap(bgBitmap, new Matrix(), null);
        //Draw the overlay bitmap at its position
        canvas.drawBitmap(overlay.getBitmap(), overlay.getPosition()[0], overlay.getPosition()[1], null);
        // Both inputs are recycled here, so callers must use only the returned bitmap afterwards.
        bgBitmap.recycle();
        overlay.getBitmap().recycle();
        return newBitmap;
    }

    public static void saveBitmapToAlbum(@NonNull Activity activity, @NonNull Bitmap corpImage, Callback3<Boolean> callback3) {
        // The name embeds the current epoch millis, as in screenshot-<millis>.jpg. The callback
        // gets true only when FileChecker.isValid accepts what saveToGallery returned. A null
        // callback3 still saves but reports nothing.
        if (FileChecker.isValid(ImageSaver.saveToGallery(activity, corpImage,
                String.format("screenshot-%s.%s", System.currentTimeMillis(), "jpg")))) {
            if (null != callback3) {
                callback3.accept(true);
            }
        } else {
            if (null != callback3) {
                callback3.accept(false);
            }
        }
    }

    public static class Overlay {
        public final Bitmap bitmap;
        /**
         * position[0] is x and position[1] is y, as filled by getLocationInWindow.
         */
        public final int[] position;

        public Overlay(Bitmap bitmap, int[] position) {
            this.bitmap = bitmap;
            this.position = position;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int[] getPosition() {
            return position;
        }
    }

    public static void captureScreenshot(Activity activity, Callback3<Bitmap> callback3) {

        // get a bitmap of the view
        View decorView = activity.getWindow().getDecorView();
        // Runs synchronously on the calling thread. A non-null callback3 is called exactly once:
        // with null on capture failure, otherwise with the composited bitmap.
        Bitmap mainScreenBitmap = getViewBitmap2(decorView);
        if (mainScreenBitmap == null) {
            if (null != callback3) {
                callback3.accept(null);
            }
            return;
        }

        // The search starts from the same decor view as the base capture, so window coordinates
        // line up with the base bitmap's pixels.
        List<TextureView> textureViews = ImageUtils2.findTextureViews(decorView);
        List<Overlay> overlays = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(textureViews)) {
            for (TextureView textureView : textureViews) {
                Bitmap textureINScreenBitmap = textureView.getBitmap();
                // getBitmap() returns null when the texture is not yet available, and such views
                // are left out of the composite.
                if (null == textureINScreenBitmap) {
                    continue;
                }
                int[] position = new int[2];
                textureView.getLocationInWindow(position);
                overlays.add(new Overlay(textureINScreenBitmap, position));
            }
        }

        if (!CollectionUtils2.isEmpty(overlays)) {
            for (Overlay overlay : overlays) {
                // Each drawOverlay call recycles the previous bitmap and returns a new one, so the
                // variable must be reassigned. Later overlays paint over earlier ones where they
                // overlap.
                mainScreenBitmap = ImageUtils2.drawOverlay(mainScreenBitmap, overlay);
            }
        }
        if (null != callback3) {
            callback3.accept(mainScreenBitmap);
        }
    }

    public static void takeScreenshotAndSave(FbActivity activity) {
        Callback3<Bitmap> callback = screenshotBitmap -> {
            // A capture failure uses the plain toast, while a save failure uses the activity-bound
            // showToastIn.
            if (null == screenshotBitmap) {
                DimenUtils.showToast("截图失败");
            } else {
                saveBitmapToAlbum(activity, screenshotBitmap, success -> {
                    if (!success) {
                        DimenUtils.showToastIn(activity, "保存失败");
                    } else {
                        DimenUtils.showToastIn(activity, "已保存到手机相册");
                        // The full-size preview is added over the first child of the content
                        // frame, then scaled from 1 to 0 around its centre.
                        ImageView imageView = new ImageView(activity);
                        imageView.setImageBitmap(screenshotBitmap);
                        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                        ViewUtils.addMatchParent(viewGroup, imageView);

                        ScaleAnimation scaleAnimation = new ScaleAnimation(
                                1f, 0f, 1f, 0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                        );
                        scaleAnimation.setDuration(500);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The image is cleared from the view before the bitmap is
                                // recycled, so the view never draws a recycled bitmap.
                                imageView.setImageBitmap(null);
                                imageView.clearAnimation();
                                viewGroup.removeView(imageView);
                                screenshotBitmap.recycle();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        imageView.startAnimation(scaleAnimation);
                    }
                });
            }
        };

        // Asks only on API 23 through 28. Other levels capture at once without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils2.requestWritePermission(activity, () -> {
                ImageUtils2.captureScreenshot(activity, callback);
            });
        } else {
            ImageUtils2.captureScreenshot(activity, callback);
        }
    }
}
