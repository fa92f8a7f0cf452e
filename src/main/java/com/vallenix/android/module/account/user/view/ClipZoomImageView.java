/*
 * Handles the avatar crop view, which keeps one Matrix that every gesture edits. fitToClip sets
 * the starting matrix so the picture just covers the clip square and is centred. It runs when a
 * bitmap is set, or at the first layout that has a size. Touch events feed a ScaleGestureDetector
 * for pinches (onScale), and one-finger drags move the picture. After each change, keepCovering
 * pushes the picture back over the square before the matrix is applied. clip() renders the view
 * and crops out that square.
 */
package com.vallenix.android.module.account.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DimenUtils;

/**
 * The picture under the avatar clip circle: drag to move it, pinch to zoom. It always covers the
 * circle (a square of the view's shorter side less clipPadding each way), and clip() cuts that
 * square out.
 */
public class ClipZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {

    /** Space between the view's shorter edges and the clip circle, in px. */
    public static int clipPadding = DimenUtils.dp2px(20);

    /**
     * Zoom limit relative to the cover scale, so pinching stays within [minScale, 4 × minScale].
     */
    public static final float MAX_SCALE = 4f;

    /**
     * Shared by fitToClip, the drag and onScale; edits take effect only on setImageMatrix.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Scratch array for getScale, reused to avoid allocating.
     */
    public final float[] values = new float[9];
    public ScaleGestureDetector scaleDetector;
    public float lastX;
    public float lastY;
    /**
     * True once fitToClip has run with a drawable and a non-zero size; reset on a new bitmap so
     * the next layout refits.
     */
    public boolean laidOut;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw with imageMatrix exactly as set.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // If the view has no size yet, fitToClip returns early and leaves laidOut false, so
        // onLayout tries again.
        laidOut = false;
        fitToClip();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            fitToClip();
        }
    }

    public RectF getClipRect() {
        // Example: a 1080×1920 view with clipPadding 60 gives side 960, left (1080−960)/2 = 60 and
        // top (1920−960)/2 = 480.
        float side = Math.min(getWidth(), getHeight()) - 2 * clipPadding;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /** Scales the picture to just cover the clip square, centred. */
    public void fitToClip() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF clip = getClipRect();
        // Takes the larger ratio so both sides cover the square. Example: a 2000×1000 bitmap with
        // side 960 gives max(0.48, 0.96) = 0.96, so the picture becomes 1920×960 and overflows
        // sideways.
        float scale = Math.max(clip.width() / d.getIntrinsicWidth(), clip.height() / d.getIntrinsicHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        // Centres the scaled picture in the view. Continuing the example gives dx = (1080−1920)/2
        // = −420 and dy = (1920−960)/2 = 480, so the picture's top meets the square's top.
        imageMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f,
                (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(imageMatrix);
        laidOut = true;
    }

    public float getScale() {
        imageMatrix.getValues(values);
        // Only uniform scales are ever applied, so the X scale is the scale.
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that it still covers the clip square. */
    public void keepCovering() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF image = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the picture's bounds into view coordinates.
        imageMatrix.mapRect(image);
        RectF clip = getClipRect();
        float dx = 0;
        float dy = 0;
        // Example: with image.left 100 and clip.left 60, dx becomes −40. Only one side per axis
        // can show a gap, because the picture is never smaller than the square.
        if (image.left > clip.left) {
            dx = clip.left - image.left;
        } else if (image.right < clip.right) {
            dx = clip.right - image.right;
        }
        if (image.top > clip.top) {
            dy = clip.top - image.top;
        } else if (image.bottom < clip.bottom) {
            dy = clip.bottom - image.bottom;
        }
        // Does not apply the matrix; callers follow with setImageMatrix.
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress reflects the pinch as of this
        // event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch. lastX/lastY are still updated below, so
                // the picture does not jump when a pinch ends.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovering();
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, tracking continues from the other pointer: index 1 if
                // pointer 0 lifted, otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Drawable d = getDrawable();
        if (d == null) {
            return true;
        }
        RectF clip = getClipRect();
        // The same cover scale that fitToClip uses.
        float minScale = Math.max(clip.width() / d.getIntrinsicWidth(), clip.height() / d.getIntrinsicHeight());
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // Clamps the resulting scale. Example: minScale 0.96, current scale 1.0 and factor 5 give
        // min(3.84, 5.0) = 3.84, so the factor becomes 3.84.
        float target = Math.max(minScale, Math.min(minScale * MAX_SCALE, scale * factor));
        factor = target / scale;
        // Scales about the pinch focus, so the point between the fingers stays put.
        imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepCovering();
        setImageMatrix(imageMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to send onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /** The part of the picture inside the clip square, as the view shows it. */
    public Bitmap clip() {
        RectF clip = getClipRect();
        // Draws the whole view, so the crop matches what is on screen, matrix included.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // The float bounds are truncated to whole pixels.
        return Bitmap.createBitmap(bitmap, (int) clip.left, (int) clip.top, (int) clip.width(), (int) clip.height());
    }
}
