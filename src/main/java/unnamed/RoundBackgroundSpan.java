package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in the foreground colour on a rounded rectangle of the background colour, the
 * text padded by half the corner radius on each side.
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    public final int backgroundColor;
    public final int foregroundColor;
    public final int radius;

    public RoundBackgroundSpan(int backgroundColor, int foregroundColor, int radius) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + radius;
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(foregroundColor);
        canvas.drawText(text, start, end, x + radius / 2f, y, paint);
        paint.setColor(color);
    }
}
