/*
 * Keeps line segments inside a bounds rectangle, draws them, and turns touches into selection and
 * endpoint dragging. Endpoints are stored as fractions of the bounds, as dragSelectedPoint writes
 * them, and turned into pixels through the segment's startX/endX helpers. A gesture is beginDrag
 * on touch down, dragSelectedPoint on each move, then endDrag; beginDrag records the touch that
 * drags measure from.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class SegmentEditor {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<LineSegment> segments = new LinkedList<>();
    /**
     * Null when nothing is selected; draw gives the selected segment endpoint circles.
     */
    public LineSegment selectedSegment;
    public final Rect bounds = new Rect();
    // this is for dragging anchor points updating.
    @Nullable
    public PointF draggingPoint;
    /**
     * Last touch position a drag has consumed; it advances only by whole pixels.
     */
    public float lastTouchX;
    public float lastTouchY;

    public void addSegment(LineSegment segment, boolean isSelected) {
        // Selecting here replaces any earlier selection; false leaves the current selection
        // unchanged.
        segments.add(segment);
        if (isSelected) {
            selectedSegment = segment;
        }
    }

    public void drawSegments(Canvas canvas, List<LineSegment> segments, @Nullable LineSegment selectedSegment,
                             Rect bounds) {
        // First the bounds are drawn as a dashed grey outline, with 20px dashes and 20px gaps.
        paint.setColor(0xFFE4E8EF);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);

        // Unselected segments use a translucent colour; the selected one is skipped here and drawn
        // last, on top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x74B9D0FF);
        paint.setStrokeWidth(4);
        paint.setPathEffect(null);
        for (LineSegment segment : segments) {
            if (segment == selectedSegment) {
                continue;
            }
            canvas.drawLine(segment.startX(bounds), segment.startY(bounds),
                    segment.endX(bounds), segment.endY(bounds), paint);
        }

        if (selectedSegment != null) {
            paint.setColor(0xFF3C7CFC);
            paint.setStrokeWidth(4);
            // The circles have radius 30, matching the 30px tolerance beginDrag uses to grab an
            // endpoint.
            canvas.drawCircle(selectedSegment.startX(bounds), selectedSegment.startY(bounds), 30, paint);
            canvas.drawCircle(selectedSegment.endX(bounds), selectedSegment.endY(bounds), 30, paint);
            canvas.drawLine(selectedSegment.startX(bounds), selectedSegment.startY(bounds),
                    selectedSegment.endX(bounds), selectedSegment.endY(bounds), paint);
        }
    }

    public void draw(Canvas canvas) {
        drawSegments(canvas, segments, selectedSegment, bounds);
    }

    public void endDrag() {
        draggingPoint = null;
    }

    @Nullable
    public final LineSegment findSegmentAt(float touchX, float touchY) {
        for (LineSegment segment : segments) {
            if (GeometryUtils.isPointOnLine(touchX, touchY,
                    segment.startX(bounds), segment.startY(bounds), segment.endX(bounds), segment.endY(bounds))) {
                return segment;
            }
        }
        return null;
    }

    public List<LineSegment> getSegments() {
        return segments;
    }

    public boolean dragSelectedPoint(float touchX, float touchY) {
        // Nothing moves unless beginDrag grabbed an endpoint of the selected segment.
        if (selectedSegment == null || draggingPoint == null) {
            return false;
        }

        Point startPoint;
        // Identity comparison against the segment's own PointF objects, the ones beginDrag stored.
        if (draggingPoint == selectedSegment.start) {
            startPoint = new Point(selectedSegment.startX(bounds), selectedSegment.startY(bounds));
        } else if (draggingPoint == selectedSegment.end) {
            startPoint = new Point(selectedSegment.endX(bounds), selectedSegment.endY(bounds));
        } else {
            return false;
        }

        // An endpoint on the top or bottom edge slides only horizontally, and any other endpoint,
        // including one inside the bounds, slides only vertically. A corner endpoint follows
        // whichever axis moved more. Example: bounds 0..100 with an endpoint at (100,40) on the
        // right edge; dx=5 and dy=-8 moves it to (100,32).
        boolean onHorizontalEdge = startPoint.y == bounds.bottom || startPoint.y == bounds.top;
        boolean onVerticalEdge = startPoint.x == bounds.left || startPoint.x == bounds.right;
        // The cast truncates toward zero, and lastTouch advances only by the whole pixels taken,
        // so moves under 1px carry over to the next event.
        int dx = (int) (touchX - lastTouchX);
        int dy = (int) (touchY - lastTouchY);
        if (!onHorizontalEdge) {
            // Clamped to the bounds: y 95 plus dy 10 with bottom 100 stays at 100.
            startPoint.y = Math.min(bounds.bottom, Math.max(bounds.top, startPoint.y + dy));
        } else if (!onVerticalEdge) {
            startPoint.x = Math.min(bounds.right, Math.max(bounds.left, startPoint.x + dx));
        } else {
            if (Math.abs(dx) > Math.abs(dy)) {
                startPoint.x = Math.min(bounds.right, Math.max(bounds.left, startPoint.x + dx));
            } else {
                startPoint.y = Math.min(bounds.bottom, Math.max(bounds.top, startPoint.y + dy));
            }
        }
        lastTouchX += dx;
        lastTouchY += dy;
        // Written back into the segment as a fraction of the bounds: x 150 in bounds 100..300
        // becomes 0.25.
        draggingPoint.set(1.f * (startPoint.x - bounds.left) / bounds.width(),
                1.f * (startPoint.y - bounds.top) / bounds.height());
        return true;
    }

    @Nullable
    public LineSegment removeSelectedSegment() {
        // With no selection, nothing is removed and null is returned.
        if (selectedSegment != null) {
            segments.remove(selectedSegment);
        }
        LineSegment removedSegment = selectedSegment;
        selectedSegment = null;
        return removedSegment;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.bounds.set(left, top, right, bottom);
    }

    public boolean beginDrag(float touchX, float touchY) {
        // Without a selection, a touch only selects the segment under it; no endpoint drag starts
        // in that gesture, and lastTouch is not updated.
        if (selectedSegment == null) {
            selectedSegment = findSegmentAt(touchX, touchY);
            return selectedSegment != null;
        } else {
            // If selected an end point?
            if (Math.abs(touchX - selectedSegment.startX(bounds)) < 30 &&
                    Math.abs(touchY - selectedSegment.startY(bounds)) < 30) {
                // The start point is tested first, so when both endpoints lie within 30px of the
                // touch, the start wins.
                draggingPoint = selectedSegment.start;
            } else if (Math.abs(touchX - selectedSegment.endX(bounds)) < 30 &&
                    Math.abs(touchY - selectedSegment.endY(bounds)) < 30) {
                draggingPoint = selectedSegment.end;
            } else {
                draggingPoint = null;
            }

            // Recorded whenever a segment was already selected, so the next dragSelectedPoint
            // measures from this touch.
            lastTouchX = touchX;
            lastTouchY = touchY;
            if (draggingPoint == null) {
                // A touch away from both endpoints can move the selection to the segment under it;
                // true is then returned, but draggingPoint stays null, so moves drag nothing.
                LineSegment segment = findSegmentAt(touchX, touchY);
                if (segment != null) {
                    selectedSegment = segment;
                    return true;
                }
            }
            // False when the touch hit neither an endpoint nor any segment; the current selection
            // stays.
            return draggingPoint != null;
        }
    }
}
