package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.vallenix.android.module.souti.search.search.scan.view.CropImageView;
import com.vallenix.android.module.souti.search.search.scan.view.HighlightView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture shown in a CropImageView: shows it with a crop box, turns it, and cuts out the
 * box as a JPEG within a size limit, saved to a cache file.
 */
public class CropController {

    /** A cut is scaled down to this width before it is compressed. */
    public static final int MAX_WIDTH = 1400;

    public final CropImageView cropImageView;
    public Bitmap bitmap;
    public HighlightView highlightView;
    public Callback<Rect> onBounds;
    public Callback<Rect> onCropChanged;

    public CropController(CropImageView cropImageView) {
        this.cropImageView = cropImageView;
    }

    /**
     * Shows the picture (turned by its angle) with a crop box over 4/5 of it. onBounds hears where
     * the box is on screen once it is laid out; onCropChanged hears each change the user makes.
     */
    public void setGuide(Screenshot screenshot, Callback<Rect> onBounds, Callback<Rect> onCropChanged) {
        this.onBounds = onBounds;
        this.onCropChanged = onCropChanged;
        Bitmap picture = screenshot.getBitmap();
        if (screenshot.getAngle() % 360 != 0) {
            Matrix turn = new Matrix();
            turn.postRotate(screenshot.getAngle());
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), turn, true);
        }
        show(picture);
    }

    public void show(Bitmap picture) {
        bitmap = picture;
        cropImageView.highlightViews.clear();
        cropImageView.setImageBitmap(picture);
        // Posted, so that the view is laid out and the picture fitted before the box is placed.
        cropImageView.post(() -> {
            cropImageView.resetBase();
            int width = picture.getWidth();
            int height = picture.getHeight();
            int cropWidth = width * 4 / 5;
            int cropHeight = height * 4 / 5;
            int x = (width - cropWidth) / 2;
            int y = (height - cropHeight) / 2;
            highlightView = new HighlightView(cropImageView);
            highlightView.setup(cropImageView.getUnrotatedMatrix(), new RectF(0, 0, width, height),
                    new RectF(x, y, x + cropWidth, y + cropHeight));
            highlightView.setOnChanged(onCropChanged);
            cropImageView.highlightViews.clear();
            cropImageView.addHighlightView(highlightView);
            if (onBounds != null) {
                onBounds.accept(highlightView.getCropRect());
            }
        });
    }

    /** Takes the picture and its box off the view. */
    public void reset() {
        cropImageView.highlightViews.clear();
        cropImageView.setImageBitmap(null);
        bitmap = null;
        highlightView = null;
    }

    /** Turns the picture by the given degrees and shows it again with a new box. */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix turn = new Matrix();
        turn.postRotate(degrees);
        show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true));
    }

    /**
     * Cuts out the box, compresses it as JPEG (quality lowered from 80 in steps of 5, not below
     * 50, until it is within maxKb) and saves it in the cache. The callback gets the file's path
     * and the bytes, or null when there is nothing to cut.
     */
    public void crop(Context context, int maxKb, AnswerLookup<Pair<String, byte[]>, Boolean> callback) {
        Pair<String, byte[]> result = null;
        Rect rect = cropImageView.getScaledCropRectInPic();
        if (bitmap != null && highlightView != null) {
            rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        if (bitmap != null && highlightView != null && rect.width() > 0 && rect.height() > 0) {
            Bitmap cut = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            if (cut.getWidth() > MAX_WIDTH) {
                cut = Bitmap.createScaledBitmap(cut, MAX_WIDTH, cut.getHeight() * MAX_WIDTH / cut.getWidth(), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 80;
            cut.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() / 1024 > maxKb && quality > 50) {
                out.reset();
                quality -= 5;
                cut.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            byte[] bytes = out.toByteArray();
            File file = new File(context.getCacheDir(), "souti_crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fileOut = new FileOutputStream(file)) {
                fileOut.write(bytes);
                result = new Pair<>(file.getAbsolutePath(), bytes);
            } catch (IOException e) {
                AppLog.logger.error("souti crop", e);
            }
        }
        if (callback != null) {
            callback.apply(result);
        }
    }
}
