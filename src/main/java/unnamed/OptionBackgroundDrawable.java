/*
 * Draws one rounded bar. The setters for radius, color and vertical offset each request a redraw
 * through invalidateSelf, and alpha and the color filter are applied to the same paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An answer option's background: a bar as wide as the view and two radii high, with round ends,
 * drawn offset pixels below the view's top.
 */
public class OptionBackgroundDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius;
    public int offset;

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public int getRadius() {
        return radius;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: with bounds top 0, offset 4 and radius 10, the bar runs from y 4 to y 24. Its
        // corner radius is half its height, so the ends are full semicircles whenever the width is
        // at least 20.
        RectF bar = new RectF(bounds.left, bounds.top + offset, bounds.right, bounds.top + offset + radius * 2);
        canvas.drawRoundRect(bar, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The drawable is reported as translucent whatever its color, because the bar does not
        // need to cover the whole bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
