/*
 * Zoomable image view that draws HighlightView crop frames over the picture and lets touches
 * resize them. A down event either passes the whole gesture to the parent, when the hit code is 1,
 * or puts a frame in grow mode. After that, move deltas feed handleMotion until the finger lifts.
 * Panning and, when enabled, scaling are copied into each frame's matrix, and
 * getScaledCropRectInPic maps the first frame back to picture pixels.
 */
package com.vallenix.android.module.souti.search.search.scan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils;

public class CropImageView extends ZoomImageView {

    /**
     * Only the first frame is used to compute the crop and to restore savedCropRect.
     */
    public final List<HighlightView> highlightViews =  new ArrayList<>();
    public HighlightView activeHighlight;
    public int activePointerId;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Hit code taken at down; 1 means the parent handles the gesture until the next down.
     */
    public int touchMode;
    /**
     * False by default, so onScale ignores pinches.
     */
    public boolean translateEnabled = false;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContext(Context context) {
    }

    public void addHighlightView(HighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }

    /**
     * Returns an empty Rect when there are no frames. Example: the picture is shown 1000px wide at
     * left 100 and top 50, imageRect is 2000 wide, and the crop frame is at left 300, top 150,
     * 400×200. Shifting by (-100,-50) puts the crop at (200,100), scale = 2000/1000 = 2, and the
     * result is left 400, top 200, right 1200, bottom 600.
     */
    public Rect getScaledCropRectInPic() {
        Rect rect = new Rect();

        if (StringUtils.isEmpty(highlightViews)) {
            return rect;
        }

        RectF scaleToRect = highlightViews.get(0).imageRect;

        RectF displayRect = new RectF(getMatrixRectF());

        RectF cropRect = new RectF(highlightViews.get(0).getCropRect());

        // Casting to int drops the fraction of the display offset before the shift.
        int dx = 0 - (int) displayRect.left;
        int dy = 0 - (int) displayRect.top;
        displayRect.offset(dx, dy);
        cropRect.offset(dx, dy);

        float scale = scaleToRect.width() / displayRect.width();

        rect.left = (int) (cropRect.left * scale);
        rect.top = (int) (cropRect.top * scale);
        rect.right = (int) (rect.left + cropRect.width() * scale);
        rect.bottom = (int) (rect.top + cropRect.height() * scale);

        return rect;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        for (HighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        // While touchMode is 1, every event up to the next down goes to the parent.
        if (event.getAction() != MotionEvent.ACTION_DOWN
                && touchMode == 1) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each frame in turn overwrites activeHighlight, so unless an earlier frame
                // returns with code 1, the last frame in the list ends up active.
                for (HighlightView hv : highlightViews) {
                    int edge = hv.getHit(event.getX(), event.getY());
                    this.activeHighlight = hv;
                    this.lastTouchX = event.getX();
                    this.lastTouchY = event.getY();
                    this.activePointerId = event.getPointerId(event.getActionIndex());
                    // 命中值为 1 或 32 时都按 1 处理并交给父类
                    touchMode = edge == 1 ? 32 : edge;
                    touchMode = touchMode == 32 ? 1 : touchMode;

                    if (touchMode == 1) {
                        return super.onTouchEvent(event);
                    }
                    activeHighlight.setMode(HighlightView.ModifyMode.Grow);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.activeHighlight != null) {
                    this.activeHighlight.setMode(HighlightView.ModifyMode.None);
                    this.activeHighlight = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the pointer that went down drags the frame, by its change since the last
                // event; for example, x going from 100 to 110 gives dx 10.
                if (activeHighlight != null
                        && event.getPointerId(event.getActionIndex()) == activePointerId) {
                    activeHighlight.handleMotion(touchMode,
                            event.getX() - lastTouchX,
                            event.getY() - lastTouchY);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }

                // When not zoomed, the image is fitted to bounds again after each move.
                if (getScale() == 1) {
                    fitToBounds();
                }
                break;
        }
        return true;
    }

    @Override
    public void onTranslate(float deltaX, float deltaY) {
        super.onTranslate(deltaX, deltaY);
        for (HighlightView hv : highlightViews) {
            hv.matrix.postTranslate(deltaX, deltaY);
            hv.refresh();
        }
    }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        // The first frame's saved crop rectangle is re-applied about one frame (16 ms) later,
        // after the new matrix has been set.
        postDelayed(() -> {
            if (StringUtils.isEmpty(highlightViews)) {
                return;
            }
            highlightViews.get(0).applyCropRect(highlightViews.get(0).savedCropRect);
        }, 16);
    }

    @Override
    public void onScale(float scale, float focusX, float focusY) {
        // When scaling is enabled, each frame's matrix is reset to the unrotated image matrix, so
        // the frames follow the zoom.
        if (!translateEnabled) {
            return;
        }
        super.onScale(scale, focusX, focusY);
        for (HighlightView hv : highlightViews) {
            hv.matrix.set(getUnrotatedMatrix());
            hv.refresh();
        }
    }
}
