package com.vallenix.android.module.kaoyan.english.scan.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * The crop box over the picture of a CropImageView: kept in picture pixels (cropRect) and drawn in
 * view pixels (drawRect) through the view's matrix. A touch on an edge grows it, inside moves it.
 */
public class HighlightView {

    public enum ModifyMode { None, Move, Grow }

    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /** How near to an edge, in view pixels, a touch takes that edge. */
    public static final float HYSTERESIS = 40f;
    /** The smallest side of the box, in view pixels. */
    public static final float MIN_SIZE = 50f;

    public final CropImageView view;
    public final Matrix matrix = new Matrix();
    public final RectF imageRect = new RectF();
    public final RectF cropRect = new RectF();
    public final Rect drawRect = new Rect();
    public ModifyMode mode = ModifyMode.None;
    public boolean focused;

    public final Paint outsidePaint = new Paint();
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightView(CropImageView view) {
        this.view = view;
        outsidePaint.setColor(0x99000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4f);
        outlinePaint.setColor(Color.WHITE);
    }

    public void setup(Matrix m, Rect imageRect, RectF cropRect) {
        matrix.set(m);
        this.imageRect.set(imageRect);
        this.cropRect.set(cropRect);
        updateDrawRect();
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setMode(ModifyMode mode) {
        if (this.mode != mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    /** The box in picture pixels, times scale (1 for the picture as it is). */
    public Rect getCropRect(int scale) {
        return new Rect((int) (cropRect.left * scale), (int) (cropRect.top * scale),
                (int) (cropRect.right * scale), (int) (cropRect.bottom * scale));
    }

    /** Recomputes the box on screen from the box in the picture and the matrix. */
    public void updateDrawRect() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        drawRect.set(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        // Only the focused box dims the picture around it.
        if (focused) {
            canvas.save();
            Path path = new Path();
            path.addRect(new RectF(drawRect), Path.Direction.CW);
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), outsidePaint);
            canvas.restore();
        }
        canvas.drawRect(drawRect, outlinePaint);
    }

    /** Which edges (or MOVE inside, GROW_NONE outside) a touch at x, y falls on. */
    public int getHit(float x, float y) {
        Rect r = drawRect;
        boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
        boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
        int hit = 0;
        if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck) {
            hit |= GROW_LEFT_EDGE;
        }
        if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck) {
            hit |= GROW_RIGHT_EDGE;
        }
        if (Math.abs(r.top - y) < HYSTERESIS && horizCheck) {
            hit |= GROW_TOP_EDGE;
        }
        if (Math.abs(r.bottom - y) < HYSTERESIS && horizCheck) {
            hit |= GROW_BOTTOM_EDGE;
        }
        if (hit != 0) {
            return hit;
        }
        return r.contains((int) x, (int) y) ? MOVE : GROW_NONE;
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
        updateDrawRect();
    }
}
