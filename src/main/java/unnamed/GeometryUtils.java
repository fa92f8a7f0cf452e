/*
 * Hit-testing helpers that decide whether a point lies near a segment or another point. They
 * compare squared distances, so no square root is needed.
 */
package unnamed;

public class GeometryUtils {
    public static boolean isNearSegment(double eventX, double eventY, double lineStartX, double lineStartY, double lineEndX, double lineEndY) {
        // Passes 20 as a radius, which is squared to 400 inside. isNearPoint instead compares the
        // squared distance with 20 itself, so its radius is about 4.47.
        return isPointNearSegment(eventX, eventY, lineStartX, lineStartY, lineEndX, lineEndY, 20.0);
    }

    public static boolean isNearPoint(double eventX, double eventY, double px, double py) {
        double distX = px - eventX;
        double distY = py - eventY;
        return distX * distX + distY * distY < 20.0;
    }

    public static boolean isPointNearSegment(double px, double py,
                                             double vx, double vy,
                                             double wx, double wy,
                                             double tolerance
    ) {

        double distX = vx - wx;
        double distY = vy - wy;
        double lineDist = distX * distX + distY * distY;
        // A zero-length segment would divide by zero, so it is treated as the single point v.
        if (lineDist == 0) {
            distX = px - vx;
            distY = py - vy;
            return distX * distX + distY * distY < tolerance * tolerance;
        }
        // t is the projection of p onto the line as a fraction of v to w: below 0 the nearest
        // point is v, above 1 it is w, and otherwise it is v+t(w-v). Example: v(0,0), w(10,0),
        // p(5,3) give t 0.5, foot (5,0) and squared distance 9.
        double t = ((px - vx) * (wx - vx) + (py - vy) * (wy - vy)) / lineDist;
        if (t < 0) {
            distX = px - vx;
            distY = py - vy;
            return distX * distX + distY * distY < tolerance * tolerance;
        }
        if (t > 1) {
            distX = px - wx;
            distY = py - wy;
            return distX * distX + distY * distY < tolerance * tolerance;
        }
        distX = px - (vx + t * (wx - vx));
        distY = py - (vy + t * (wy - vy));
        return distX * distX + distY * distY < tolerance * tolerance;
    }
}
