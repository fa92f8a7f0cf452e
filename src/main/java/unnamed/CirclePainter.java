/*
 * Draws a circle on a canvas from a CircleData's center and radius, using the paint the caller
 * passes in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CirclePainter implements ShapeDrawer {

    public void drawCircle(Canvas canvas, CircleData circleData, Paint paint) {
        canvas.drawCircle(circleData.getCenterX(),
                circleData.getCenterY(),
                circleData.getRadius(),
                paint);
    }

    @Override
    public void draw(Canvas canvas, TertiaryInfo circleData, Paint paint) {
        // The cast requires a CircleData; any other TertiaryInfo throws ClassCastException.
        drawCircle(canvas, (CircleData) circleData, paint);
    }
}
