/*
 * Draws freehand strokes whose points are stored as fractions of the canvas size. For each stroke,
 * onDraw rebuilds the shared path as a chain of quadratic curves through the points, styles the
 * shared strokePaint with applyStrokeStyle, and draws it. Type 2 strokes erase through a CLEAR
 * transfer mode, type 1 strokes draw translucently, and the rest draw opaque with round ends. The
 * list is a CopyOnWriteArrayList, so onDraw iterates a snapshot and is not disturbed by adds or
 * clears made meanwhile.
 */
package com.vallenix.android.module.video.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Point;
import com.vallenix.android.truman.common.data.Stroke;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrokeView extends View {

    public final CopyOnWriteArrayList<Stroke> strokes = new CopyOnWriteArrayList<>();
    public final Paint strokePaint = new Paint() {{
        setStyle(Style.STROKE);
        setAntiAlias(true);
    }};
    /**
     * Reused and reset for every stroke instead of being allocated on each draw.
     */
    public Path path;
    /**
     * Pixel size of one line-width unit.
     */
    public int strokeWidth;

    public StrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StrokeView(Context context) {
        super(context);
        init();
    }

    public void setStrokes(List<Stroke> strokes) {
        this.strokes.clear();
        // Copies the elements, so later changes to the caller's list are not seen.
        this.strokes.addAll(strokes);
        invalidate();
    }

    public void addStroke(Stroke stroke) {
        strokes.add(stroke);
        invalidate();
    }

    public void clearStrokes() {
        strokes.clear();
        invalidate();
    }

    public final float toPixelX(Canvas canvas, Point point) {
        int width = canvas.getWidth();
        return width * point.getX();
    }

    public final float toPixelY(Canvas canvas, Point point) {
        int height = canvas.getHeight();
        return height * point.getY();
    }

    public final void init() {
        // A software layer renders into an offscreen bitmap, where the CLEAR mode of eraser
        // strokes turns earlier strokes transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.stroke_width_unit);
        path = new Path();
    }

    public final void moveToPoint(Canvas canvas, Path path, Point point) {
        path.moveTo(toPixelX(canvas, point), toPixelY(canvas, point));
    }

    public final void quadToPoints(Canvas canvas, Path path, Point srcPoint, Point enterPoint) {
        path.quadTo(toPixelX(canvas, srcPoint), toPixelY(canvas, srcPoint),
                toPixelX(canvas, enterPoint), toPixelY(canvas, enterPoint));
    }

    public final void lineToPoint(Canvas canvas, Path path, Point point) {
        path.lineTo(toPixelX(canvas, point), toPixelY(canvas, point));
    }

    public final void applyStrokeStyle(Stroke stroke) {
        // A color of 0 means opaque red, whatever the stroke type.
        if (stroke.getLineColor() == 0) {
            strokePaint.setColor(0XFFFF0000);
            strokePaint.setAlpha(255);
        } else {
            if (stroke.getStrokeType() == 2) {
                strokePaint.setColor(Color.TRANSPARENT);
            } else {
                // The alpha byte is masked off; type 1 then gets alpha 76 of 255 (about 30%), and
                // other types are fully opaque.
                String lineColor32 = String.format("#%06X", 0xFFFFFF & stroke.getLineColor());
                strokePaint.setColor(Color.parseColor(lineColor32));
                strokePaint.setAlpha(stroke.getStrokeType() == 1 ? 76 : 255);
            }
        }
        // Types 1 and 2 get flat butt caps and beveled joins; all other types get round caps and
        // joins.
        if (stroke.getStrokeType() != 1 && stroke.getStrokeType() != 2) {
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
        } else {
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.BEVEL);
        }
        // A line width of 0 means 2 units; any other width is half the value rounded up, in
        // strokeWidth-pixel units.
        int unitCount = stroke.getLineWidth() == 0 ? 2 : (int) Math.ceil((double) stroke.getLineWidth() / 2);
        // Erasers with a positive ratio are sized from the view width once the view is measured;
        // for example, 1000 px × 0.05 gives 50 px.
        if (stroke.getStrokeType() == 2 && stroke.getLineWidthRatio() > 0 && getWidth() > 0) {
            int lineWidth = (int) (getWidth() * stroke.getLineWidthRatio());
            strokePaint.setStrokeWidth(lineWidth);
        } else {
            strokePaint.setStrokeWidth(unitCount / 1.0f * strokeWidth);
        }
        // The xfermode is set to null for non-erasers because the paint is shared; without this, a
        // stroke drawn after an eraser would also clear.
        final PorterDuffXfermode xfermode = stroke.getStrokeType() == 2 ? new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR) : null;
        strokePaint.setXfermode(xfermode);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokes == null || strokes.isEmpty()) {
            canvas.drawColor(Color.TRANSPARENT);
            return;
        }
        for (Stroke stroke : strokes) {
            Point[] points = stroke.getPoints();
            if (points == null) {
                continue;
            }
            int length = points.length;
            // Strokes with fewer than two points are not drawn.
            if (length < 2) {
                continue;
            }

            // The first curve uses p0 as its own control point, so it runs straight to p1. Each
            // later curve starts at an odd-indexed point, bends toward the next even-indexed point
            // and ends at the following odd one.
            Point beginPoint = points[0];
            Point lastPoint = points[1];

            path.reset();
            moveToPoint(canvas, path, beginPoint);
            int i = 1;
            while (i < length - 1) {
                Point srcPoint = points[i];
                Point enterPoint = points[i + 1];
                quadToPoints(canvas, path, beginPoint, srcPoint);
                beginPoint = enterPoint;
                lastPoint = enterPoint;
                i += 2;
            }
            // With 5 points the loop ends at i = 5 and a line goes to p4; with 4 points it ends at
            // i = 3 and lines go to p2 and then p3; with 2 points it draws p0 to p1.
            if (i == length - 1) {
                lineToPoint(canvas, path, lastPoint);
                lineToPoint(canvas, path, points[i]);
            } else if (i == length) {
                lineToPoint(canvas, path, lastPoint);
            }
            // The style is applied per stroke, right before drawing, because each stroke can
            // differ.
            applyStrokeStyle(stroke);
            canvas.drawPath(path, strokePaint);
        }
    }
}
