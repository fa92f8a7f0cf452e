/*
 * Draws a straight line between a LineInfo's start and stop points. Fill and effect drawing go
 * through ShapeRenderHelper, which is passed this renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class LineShapeRenderer implements ShapeDrawer {

    @Override
    public void drawShape(Canvas canvas, TertiaryInfo tertiaryInfo, Paint strokePaint) {
        // The cast requires the info to be a LineInfo; any other type throws ClassCastException.
        drawLine(canvas, (LineInfo) tertiaryInfo, strokePaint);
    }

    public void drawLine(Canvas canvas, LineInfo line, Paint paint) {
        canvas.drawLine(line.getStartX(), line.getStartY(), line.getStopX(), line.getStopY(), paint);
    }

    @Override
    public void drawFill(DrawContext drawContext, TertiaryInfo tertiaryInfo, Paint fillPaint) {
        ShapeRenderHelper.fillShape(this, drawContext, tertiaryInfo, fillPaint);
    }

    @Override
    public void drawWithEffect(DrawContext drawContext, TertiaryInfo tertiaryInfo, EffectInfo effectInfo, Paint strokePaint) {
        ShapeRenderHelper.drawWithEffect(this, drawContext, tertiaryInfo, effectInfo, strokePaint);
    }
}
