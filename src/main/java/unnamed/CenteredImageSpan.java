/*
 * Image span that draws its drawable vertically centred on the text's ascent-to-descent range
 * rather than on the baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        this(drawable, 0);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.save();
        // The text's midpoint is baseline plus (ascent+descent)/2, then half the drawable's bounds
        // bottom is subtracted: y=100, ascent=-40, descent=10 and bottom=30 give (200+10-40)/2 -
        // 15 = 70.
        canvas.translate(x, (((y + y) + fm.descent) + fm.ascent) / 2 - (b.getBounds().bottom / 2));
        b.draw(canvas);
        canvas.restore();
    }
}
