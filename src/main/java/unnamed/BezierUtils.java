package unnamed;

import android.graphics.PointF;

/**
 * BezierUtils evaluates points on a cubic Bezier curve.
 */
public class BezierUtils {

    /**
     * calculates a 2D coordinate point on the cubic bezier curve defined by four points.
     *
     * @param percentage the progress along the curve, from 0 to 1.
     * @param p0         the start point.
     * @param p1         the first control point.
     * @param p2         the second control point.
     * @param p3         the end point.
     * @return the coordinate point at the percentage in the cubic bezier.
     */
    public static PointF cubicBezier(float percentage, PointF p0, PointF p1, PointF p2, PointF p3) {
        PointF point = new PointF();
        // Bernstein form: (1-t)^3 p0 + 3t(1-t)^2 p1 + 3t^2(1-t) p2 + t^3 p3. At t=0 the result is
        // p0, at t=1 it is p3, and at t=0.5 the weights are 1/8, 3/8, 3/8, 1/8. Values of t
        // outside 0..1 are not clamped.
        point.x = p0.x * (1 - percentage) * (1 - percentage) * (1 - percentage)
                + p1.x * 3 * percentage * (1 - percentage) * (1 - percentage)
                + p2.x * 3 * percentage * percentage * (1 - percentage)
                + p3.x * percentage * percentage * percentage;
        point.y = p0.y * (1 - percentage) * (1 - percentage) * (1 - percentage)
                + p1.y * 3 * percentage * (1 - percentage) * (1 - percentage)
                + p2.y * 3 * percentage * percentage * (1 - percentage)
                + p3.y * percentage * percentage * percentage;
        return point;
    }
}
