package com.vallenix.android.module.souti.search.search.scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.Callback;

/**
 * An image view whose picture is fitted to the view (the base matrix) and can then be zoomed with
 * two fingers and moved with one (the user matrix). Subclasses hear of each move and zoom through
 * onTranslate and onScale.
 */
public class ZoomImageView extends AppCompatImageView {

    public static final float MAX_SCALE = 4f;

    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;
    public Bitmap shownBitmap;
    public Callback<Bitmap> recycler;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
                ZoomImageView.this.onScale(target / getScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Hears each bitmap that the view stops showing, so that it can be recycled. */
    public void setRecycler(Callback<Bitmap> recycler) {
        this.recycler = recycler;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        Bitmap old = shownBitmap;
        shownBitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetBase();
        if (recycler != null && old != null && old != bitmap) {
            recycler.accept(old);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetBase();
        }
    }

    /** Fits the picture in the view, centred, and drops any zoom or move. */
    public void resetBase() {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        userMatrix.reset();
        if (drawable != null && width > 0 && height > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, width, height);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getUnrotatedMatrix());
    }

    /** The matrix from picture pixels to view pixels: the fit and the user's zoom and move. */
    public Matrix getUnrotatedMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        return new Matrix(displayMatrix);
    }

    /** The zoom the user has added on top of the fit; 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn in the view. */
    public RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getUnrotatedMatrix().mapRect(rect);
        }
        return rect;
    }

    public void onTranslate(float deltaX, float deltaY) {
        userMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getUnrotatedMatrix());
    }

    public void onScale(float scale, float focusX, float focusY) {
        userMatrix.postScale(scale, scale, focusX, focusY);
        setImageMatrix(getUnrotatedMatrix());
        fitToBounds();
    }

    /**
     * Moves the picture back so that it covers the view where it is larger than the view, and is
     * centred where it is smaller.
     */
    public void fitToBounds() {
        RectF rect = getMatrixRectF();
        if (rect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        if (dx != 0 || dy != 0) {
            onTranslate(dx, dy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a zoomed picture can be moved; one finger moves it.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && getScale() > 1f) {
                    onTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int keptIndex = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keptIndex);
                lastY = event.getY(keptIndex);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fitToBounds();
                break;
            default:
                break;
        }
        return true;
    }
}
