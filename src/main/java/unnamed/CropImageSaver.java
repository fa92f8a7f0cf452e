/*
 * Lets a user rotate and crop an image in a crop view, then encodes the crop as JPEG within a size
 * budget. applyRotation writes any pending rotation into the pixels, shows the bitmap and queues a
 * centred default highlight, which becomes highlightView once it is the only highlight.
 * compressToJpeg calls cropBitmap to cut rotatedImage by that highlight, then shrinks and encodes
 * the result and passes the bitmap and bytes to a callback. release frees both bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function1;

public class CropImageSaver {
    public com.vallenix.android.base.activity.BaseActivity activity;

    public int aspectMode = 1;
    public com.vallenix.android.module.kaoyan.english.scan.view.CropImageView cropView;

    public int rotationDegrees = 0;
    /**
     * Set for the length of compressToJpeg, so a second call made meanwhile returns at once
     * without a callback.
     */
    public boolean saving = false;
    public RotatableBitmap rotatedImage;
    public byte[] jpegBytes;
    public Bitmap croppedBitmap;
    public com.vallenix.android.module.kaoyan.english.scan.view.HighlightView highlightView;

    public CropImageSaver(com.vallenix.android.base.activity.BaseActivity activity, com.vallenix.android.module.kaoyan.english.scan.view.CropImageView cropImageView) {
        this.activity = activity;
        cropView = cropImageView;
    }

    /**
     * Returns false when no highlight has been adopted, when the crop yields null or when it
     * throws IllegalArgumentException; on success the cropped bitmap replaces the displayed one
     * and the highlight list is emptied.
     */
    public final boolean cropBitmap() {
        if (highlightView == null) {
            return false;
        }
        Rect rect = highlightView.getCropRect(aspectMode);
        int width = rect.width();
        int height = rect.height();

        try {
            Bitmap bitmap = BitmapUtils.crop(rotatedImage, rect, width, height);
            croppedBitmap = bitmap;
            if (bitmap != null) {
                cropView.setImageRotateBitmapResetBase(new RotatableBitmap(croppedBitmap, rotationDegrees), true);
                cropView.resetBase();
                cropView.highlightViews.clear();
                return true;
            }
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Quality starts at 80 and drops by 5 while the output in whole kilobytes (integer division)
     * exceeds maxKb and quality is above 50, so there are at most seven encodes; with maxKb 200
     * and sizes of 350, 260 and 190 KB, it stops at 70. The callback also runs when cropping
     * failed, and then gets nulls.
     */
    public void compressToJpeg(int maxKb, final Function1<Pair<Bitmap, byte[]>, Boolean> onCompressed) {
        if (saving) {
            return;
        }
        saving = true;
        jpegBytes = null;
        croppedBitmap = null;
        cropBitmap();
        if (croppedBitmap != null) {
            // Bitmaps wider than 1400 pixels go through scaleDown with a 1400 limit before
            // encoding.
            if (croppedBitmap.getWidth() > 1400) {
                croppedBitmap = BitmapUtils.scaleDown(croppedBitmap, 1400);
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 80;

            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            while (byteArrayOutputStream.toByteArray().length / 1024 > maxKb && quality > 50) {
                byteArrayOutputStream.reset();
                quality -= 5;
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            jpegBytes = byteArrayOutputStream.toByteArray();
        }
        if (onCompressed != null) {
            final Pair<Bitmap, byte[]> pair = new Pair<>(croppedBitmap, jpegBytes);
            onCompressed.invoke(pair);
        }
        saving = false;
    }

    /**
     * Recycled bitmaps can no longer be drawn, so call this only once neither the view nor the
     * callback still uses them.
     */
    public void release() {
        cropView.clear();
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        if (rotatedImage != null) {
            rotatedImage.recycle();
        }
        System.gc();
    }

    public class HighlightInitializer {
        public void postInitialHighlight() {
            // Queued on the view so it runs after the bitmap set by applyRotation; the old
            // highlights are cleared first so that only the new default one remains.
            cropView.post(() -> {
                cropView.highlightViews.clear();
                createInitialHighlight();
                cropView.invalidate();
                if (cropView.highlightViews.size() == 1) {
                    highlightView = cropView.highlightViews.get(0);
                    highlightView.setFocused(true);
                }
            });
        }

        public final void createInitialHighlight() {
            if (rotatedImage == null) {
                return;
            }

            com.vallenix.android.module.kaoyan.english.scan.view.HighlightView hv = new com.vallenix.android.module.kaoyan.english.scan.view.HighlightView(cropView);
            final int width = rotatedImage.getWidth();
            final int height = rotatedImage.getHeight();

            // Make the default size about 4/5 of the width and height
            Rect imageRect = new Rect(0, 0, width, height);

            // A 2000-wide image gets a 1600 crop; a 1600-wide one gets 1280, raised to 1400
            // because the image is at least 1400 wide; a 1000-wide one keeps 800. The crop is then
            // centred, for example x = (1600 - 1400) / 2 = 100.
            int cropWidth = width * 4 / 5;
            if (cropWidth < 1400 && width >= 1400) {
                cropWidth = 1400;
            }
            int cropHeight = height * 4 / 5;

            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;

            RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
            hv.setup(cropView.getUnrotatedMatrix(), imageRect, cropRect);
            cropView.addHighlightView(hv);
        }
    }

    public void rotate(int offset) {
        if (rotatedImage == null) {
            return;
        }
        // Java's % keeps the sign, so rotating 0 by -90 gives -90 rather than 270.
        int rotation = (rotatedImage.getRotation() + offset) % 360;

        rotatedImage.setRotation(rotation);

        applyRotation(rotatedImage);
    }

    /**
     * Rotation is 0 after either branch, so rotationDegrees ends at 0; the old bitmap is recycled
     * only after the rotated copy exists.
     */
    public void applyRotation(RotatableBitmap rotatableBitmap) {
        if (rotatableBitmap.getRotation() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotatableBitmap.getRotation());

            Bitmap rotatedBitmap = rotatableBitmap.getBitmap();
            rotatableBitmap.setBitmap(Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true));
            rotatableBitmap.setRotation(0);

            rotatedBitmap.recycle();
        }

        rotatedImage = rotatableBitmap;
        rotationDegrees = rotatableBitmap.getRotation();
        cropView.setImageRotateBitmapResetBase(rotatableBitmap, true);
        cropView.post(() -> {
            // The base is reset only while the view's scale is exactly 1.0.
            if (cropView.getScale() == 1.0F) {
                cropView.resetBase();
            }
        });
        new HighlightInitializer().postInitialHighlight();
    }


}
