package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.vallenix.android.ui.indicator.ViewPagerIndicator;

/**
 * Round dots in a centred row: the current page's dot in the colour given (alpha, red, green,
 * blue) at full opacity, the others at the given alpha.
 */
public class DefaultIndicatorPainter implements ViewPagerIndicator.IndicatorPainter {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;

    public DefaultIndicatorPainter(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void paint(Canvas canvas, int width, int height, int count, int current) {
        float radius = DensityUtils2.dpToPx(3.0F);
        float spacing = radius * 4;
        float x = (width - spacing * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(Color.argb(i == current ? 255 : alpha, red, green, blue));
            canvas.drawCircle(x + spacing * i, height / 2f, radius, paint);
        }
    }
}
