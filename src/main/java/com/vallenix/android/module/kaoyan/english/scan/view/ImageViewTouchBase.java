package com.vallenix.android.module.kaoyan.english.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.RotatableBitmap;

/**
 * An image view that fits its bitmap in the view (the base matrix) and zooms and pans it on top of
 * that (the user matrix).
 */
public class ImageViewTouchBase extends AppCompatImageView {

    /** Hears of each bitmap that the view stops showing, so that it can be freed. */
    public interface Recycler {
        void recycle(Bitmap bitmap);
    }

    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final RotatableBitmap displayedBitmap = new RotatableBitmap(null, 0);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float maxZoom = 1f;
    public Recycler recycler;
    // Set when a bitmap arrives before the view has a size; run at the next layout.
    public Runnable onLayoutRunnable;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(Recycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        if (displayedBitmap.getBitmap() != null) {
            computeBaseMatrix(displayedBitmap, baseMatrix);
            setImageMatrix(getUnrotatedMatrix());
        }
    }

    public void setImageBitmap(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Bitmap old = displayedBitmap.getBitmap();
        displayedBitmap.setBitmap(bitmap);
        displayedBitmap.setRotation(rotation);
        if (old != null && old != bitmap && recycler != null) {
            recycler.recycle(old);
        }
    }

    /** Shows nothing and gives the shown bitmap to the recycler. */
    public void clear() {
        setImageRotateBitmapResetBase(new RotatableBitmap(null, 0), true);
    }

    /** Shows the bitmap fitted in the view; resetUser drops the user's zoom and pan too. */
    public void setImageRotateBitmapResetBase(final RotatableBitmap bitmap, final boolean resetUser) {
        if (getWidth() <= 0) {
            onLayoutRunnable = () -> setImageRotateBitmapResetBase(bitmap, resetUser);
            return;
        }
        if (bitmap.getBitmap() != null) {
            computeBaseMatrix(bitmap, baseMatrix);
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            setImageBitmap(null, 0);
        }
        if (resetUser) {
            userMatrix.reset();
        }
        setImageMatrix(getUnrotatedMatrix());
        maxZoom = computeMaxZoom();
    }

    /** Fits the shown bitmap in the view again, without zoom or pan. */
    public void resetBase() {
        if (displayedBitmap.getBitmap() != null) {
            computeBaseMatrix(displayedBitmap, baseMatrix);
        }
        userMatrix.reset();
        setImageMatrix(getUnrotatedMatrix());
        maxZoom = computeMaxZoom();
    }

    /** The matrix from bitmap pixels to view pixels: the fit, then the user's zoom and pan. */
    public Matrix getUnrotatedMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(userMatrix);
        return matrix;
    }

    /** The user's zoom on top of the fit; 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Centres the bitmap where it is smaller than the view, else pulls its edges to the view's. */
    public void center() {
        Bitmap bitmap = displayedBitmap.getBitmap();
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getUnrotatedMatrix().mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        int viewHeight = getHeight();
        if (rect.height() < viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        int viewWidth = getWidth();
        if (rect.width() < viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getUnrotatedMatrix());
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        scale = Math.min(scale, maxZoom);
        float deltaScale = scale / getScale();
        userMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getUnrotatedMatrix());
        center();
    }

    /** Zooms to scale step by step over durationMs. */
    public void animateZoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
        final float oldScale = getScale();
        final float incrementPerMs = (scale - oldScale) / durationMs;
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                float currentMs = Math.min(durationMs, System.currentTimeMillis() - startTime);
                zoomTo(oldScale + incrementPerMs * currentMs, centerX, centerY);
                if (currentMs < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    public void postTranslate(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
    }

    public void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getUnrotatedMatrix());
    }

    /** Fits the bitmap in the view, centred, at most twice its size. */
    public final void computeBaseMatrix(RotatableBitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        matrix.reset();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(Math.min(viewWidth / width, 2f), Math.min(viewHeight / height, 2f));
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
    }

    /** The largest zoom: four times the size at which the bitmap shows pixel for pixel. */
    public final float computeMaxZoom() {
        if (displayedBitmap.getBitmap() == null || getWidth() <= 0 || getHeight() <= 0) {
            return 1f;
        }
        float fw = (float) displayedBitmap.getWidth() / getWidth();
        float fh = (float) displayedBitmap.getHeight() / getHeight();
        return Math.max(fw, fh) * 4;
    }
}
