/*
 * Shows an image with movable, resizable highlight boxes kept aligned with the image's transform.
 * Panning shifts every box's matrix by the same delta; zooming (only when zoomEnabled) and layout
 * reset each box's matrix to the unrotated image matrix, then recompute its draw rectangle. A
 * touch-down selects the first box hit and records the hit mode, position and pointer; moves feed
 * incremental deltas to that box; touch-up zooms and pans toward it, clears the selection and
 * recenters. Boxes are drawn after the image so they appear on top.
 */
package com.vallenix.android.module.kaoyan.english.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ImageViewTouchBase {

    public Context context;
    /**
     * Starts false, so zoomTo ignores every request, including the base-class zoom, until a caller
     * sets it.
     */
    public boolean zoomEnabled = false;
    public ArrayList<HighlightView> highlightViews = new ArrayList<>();
    public HighlightView selectedView;
    /**
     * Hit code returned by getHit at touch-down; handed to handleMotion on each move to decide how
     * the box changes.
     */
    public int modifyMode;
    /**
     * Last touch position, so each move sends only the change since the previous event rather than
     * since touch-down.
     */
    public float lastX;
    public float lastY;
    /**
     * Pointer recorded at touch-down; moves from any other pointer are ignored.
     */
    public int pointerId;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void postTranslate(float dx, float dy) {
        super.postTranslate(dx, dy);
        for (HighlightView next : this.highlightViews) {
            next.matrix.postTranslate(dx, dy);
            next.updateDrawRect();
        }
    }

    @Override
    public void zoomTo(float scale, float centerX, float centerY) {
        if (this.zoomEnabled) {
            super.zoomTo(scale, centerX, centerY);
            for (HighlightView next : this.highlightViews) {
                next.matrix.set(getUnrotatedMatrix());
                next.updateDrawRect();
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView next : this.highlightViews) {
            next.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Highlight matrices are only resynced once an image is displayed.
        if (displayedBitmap.getBitmap() != null) {
            for (HighlightView next : this.highlightViews) {
                next.matrix.set(getUnrotatedMatrix());
                next.updateDrawRect();
                // A focused box is brought into view after every layout pass.
                if (next.isFocused()) {
                    zoomToHighlight(next);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        Iterator<HighlightView> it;
        HighlightView next;
        int hit;
        int action = motionEvent.getAction();
        // Actions other than ACTION_DOWN, ACTION_UP and ACTION_MOVE change nothing but are still
        // consumed.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                HighlightView highlightView = this.selectedView;
                if (highlightView != null) {
                    zoomToHighlight(highlightView);
                    this.selectedView.setMode(HighlightView.ModifyMode.None);
                }
                this.selectedView = null;
                center();
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves apply only while a box is selected and the event's pointer is the one that
                // started the drag.
                if (!(this.selectedView == null || motionEvent.getPointerId(motionEvent.getActionIndex()) != this.pointerId)) {
                    this.selectedView.handleMotion(this.modifyMode, motionEvent.getX() - this.lastX, motionEvent.getY() - this.lastY);
                    this.lastX = motionEvent.getX();
                    this.lastY = motionEvent.getY();
                }
                // At unit scale the image is recentered after every move.
                if (getScale() == 1.0f) {
                    center();
                }
            }
        } else {
            it = this.highlightViews.iterator();
            // pick the first highlight the touch hits
            do {
                if (!it.hasNext()) {
                    // When no box is hit, nothing is selected, yet the down event is still
                    // consumed.
                    return true;
                }
                next = it.next();
                hit = next.getHit(motionEvent.getX(), motionEvent.getY());
            } while (hit == HighlightView.GROW_NONE);
            this.modifyMode = hit;
            this.selectedView = next;
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            // A MOVE hit moves the whole box. Any other hit code resizes it.
            this.selectedView.setMode(this.modifyMode == HighlightView.MOVE ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
        }
        return true;
    }

    public void addHighlightView(HighlightView highlightView) {
        this.highlightViews.add(highlightView);
        invalidate();
    }

    public final void zoomToHighlight(HighlightView highlightView) {
        Rect rect = highlightView.drawRect;
        // The box may fill at most 60% of the view on its tighter axis, and the scale never drops
        // below 1. Example: view 1000x800, box 500x200, scale 1 gives min(1.2, 2.4) * 1 = 1.2.
        float targetScale = Math.max(1.0f, Math.min((((float) getWidth()) / ((float) rect.width())) * 0.6f, (((float) getHeight()) / ((float) rect.height())) * 0.6f) * getScale());
        // Zoom only changes by more than 10% relative to the target: for 1.2 against 1.0 the
        // difference is 0.2 / 1.2 ≈ 0.17, so it animates.
        if (((double) (Math.abs(targetScale - getScale()) / targetScale)) > 0.1d) {
            // The crop rectangle's center is mapped through the image matrix into view coordinates
            // to use as the zoom pivot.
            float[] center = {highlightView.cropRect.centerX(), highlightView.cropRect.centerY()};
            getUnrotatedMatrix().mapPoints(center);
            animateZoomTo(targetScale, center[0], center[1], 300.0f);
        }
        // Panning runs even when the zoom was skipped.
        panToHighlight(highlightView);
    }

    public final void panToHighlight(HighlightView highlightView) {
        Rect rect = highlightView.drawRect;
        int panX = Math.max(0, getLeft() - rect.left);
        int rightOverflow = Math.min(0, getRight() - rect.right);
        int panY = Math.max(0, getTop() - rect.top);
        int bottomOverflow = Math.min(0, getBottom() - rect.bottom);
        // Left and top overflow take priority; right and bottom overflow are used only when the
        // opposite side needs no shift. Example: a box 30 past the left edge gives panX = 30, and
        // a box 20 past the right edge alone gives -20.
        if (panX == 0) {
            panX = rightOverflow;
        }
        if (panY == 0) {
            panY = bottomOverflow;
        }
        if (panX != 0 || panY != 0) {
            panBy((float) panX, (float) panY);
        }
    }
}
