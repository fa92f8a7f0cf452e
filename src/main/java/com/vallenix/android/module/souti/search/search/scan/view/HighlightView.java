package com.vallenix.android.module.souti.search.search.scan.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import unnamed.Callback;

/**
 * The crop box over a ZoomImageView. The box is kept in picture pixels (cropRect, inside
 * imageRect) and drawn through matrix, the view's picture-to-screen matrix. A touch on an edge
 * grows the box; a touch inside moves it.
 */
public class HighlightView {

    public enum ModifyMode { None, Move, Grow }

    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /** How near (view pixels) a touch must be to an edge to grow it. */
    public static final float HYSTERESIS = 40f;
    /** The smallest box side, in view pixels. */
    public static final float MIN_SIZE = 50f;

    public final ZoomImageView view;
    public final Matrix matrix = new Matrix();
    public final RectF imageRect = new RectF();
    public final RectF cropRect = new RectF();
    public final RectF savedCropRect = new RectF();
    public final Rect drawRect = new Rect();
    public ModifyMode mode = ModifyMode.None;
    public Callback<Rect> onChanged;

    public final Paint outsidePaint = new Paint();
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightView(ZoomImageView view) {
        this.view = view;
        outsidePaint.setColor(0x99000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.WHITE);
    }

    public void setup(Matrix m, RectF imageRect, RectF cropRect) {
        matrix.set(m);
        this.imageRect.set(imageRect);
        this.cropRect.set(cropRect);
        savedCropRect.set(cropRect);
        refresh();
    }

    /** Told, with the box on screen, each time the user moves or grows it. */
    public void setOnChanged(Callback<Rect> onChanged) {
        this.onChanged = onChanged;
    }

    public void setMode(ModifyMode mode) {
        if (this.mode != mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /** The box on screen (view pixels). */
    public Rect getCropRect() {
        return new Rect(drawRect);
    }

    /** Places the box at the given picture rect (or keeps it) under the view's current matrix. */
    public void applyCropRect(RectF rect) {
        matrix.set(view.getUnrotatedMatrix());
        if (rect != null && !rect.isEmpty()) {
            cropRect.set(rect);
        }
        refresh();
    }

    /** Recomputes the box on screen from the box in the picture and the matrix. */
    public void refresh() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        drawRect.set(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        path.addRect(new RectF(drawRect), Path.Direction.CW);
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), outsidePaint);
        canvas.restore();
        canvas.drawRect(drawRect, outlinePaint);
    }

    /** Which edges (or MOVE inside, GROW_NONE outside) a touch at x, y falls on. */
    public int getHit(float x, float y) {
        Rect r = drawRect;
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        int retval = GROW_NONE;
        if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_LEFT_EDGE;
        }
        if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
            retval |= GROW_RIGHT_EDGE;
        }
        if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_TOP_EDGE;
        }
        if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
            retval |= GROW_BOTTOM_EDGE;
        }
        if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
            retval = MOVE;
        }
        // An edge hit is reported without the GROW_NONE bit.
        return retval == GROW_NONE || retval == MOVE ? retval : retval & ~GROW_NONE;
    }

    /** Moves (MOVE) or grows (edge flags) the box by a finger movement of dx, dy view pixels. */
    public void handleMotion(int edge, float dx, float dy) {
        if (edge == GROW_NONE || drawRect.width() == 0 || drawRect.height() == 0) {
            return;
        }
        // View pixels to picture pixels.
        float xDelta = dx * (cropRect.width() / drawRect.width());
        float yDelta = dy * (cropRect.height() / drawRect.height());
        if (edge == MOVE) {
            cropRect.offset(xDelta, yDelta);
            cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
            cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        } else {
            float min = MIN_SIZE * (cropRect.width() / drawRect.width());
            if ((edge & GROW_LEFT_EDGE) != 0) {
                cropRect.left = Math.max(imageRect.left, Math.min(cropRect.left + xDelta, cropRect.right - min));
            }
            if ((edge & GROW_RIGHT_EDGE) != 0) {
                cropRect.right = Math.min(imageRect.right, Math.max(cropRect.right + xDelta, cropRect.left + min));
            }
            if ((edge & GROW_TOP_EDGE) != 0) {
                cropRect.top = Math.max(imageRect.top, Math.min(cropRect.top + yDelta, cropRect.bottom - min));
            }
            if ((edge & GROW_BOTTOM_EDGE) != 0) {
                cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.bottom + yDelta, cropRect.top + min));
            }
        }
        savedCropRect.set(cropRect);
        refresh();
        if (onChanged != null) {
            onChanged.accept(getCropRect());
        }
    }
}
