/*
 * Lays out and draws one line of the node's text as a single rectangle. layout measures the width
 * of the first line with a StaticLayout wrapped to the remaining space and takes the height from
 * TextMeasureUtils.getTextHeight. For LatexBlockElement nodes it widens the box by padding on both
 * sides, then appends the box to the caller's sibling list. setCenterY moves the box vertically,
 * and draw places the text at its left edge plus padding, with the baseline taken from the font
 * metrics.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.Arrays;
import java.util.List;

public class BlankTextElement extends BaseUbbElement {

    public int padding;
    public Rect bounds = new Rect();

    public BlankTextElement(UbbView ubbView, MessageException messageException) {
        super(ubbView, messageException);
    }

    @Override
    public void layout(int startX, int startY, int maxWidth, List<Rect> siblings) {
        paint.setTextSize(LatexScrollElement.getDefaultTextSize(ubbView));

        int descent = TextMeasureUtils.getTextHeight(paint);
        bounds.left = startX;
        bounds.top = startY;
        // When startX has reached maxWidth there is no room, so the box collapses to a zero-size
        // rect at the start point.
        if (startX < maxWidth) {
            StaticLayout layout = new StaticLayout(
                    this.node.getText(), new TextPaint(paint), maxWidth - startX, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
            bounds.right = (int) (bounds.left + layout.getLineWidth(0));
            bounds.bottom = bounds.top + descent;
        } else {
            bounds.right = startX;
            bounds.bottom = startY;
        }

        if (this.node instanceof LatexBlockElement) {
            // Padding is 10dp in the editable style and 5dp otherwise. Example: if padding comes
            // to 20px, a 100px text becomes a 140px box.
            padding = DensityUtils2.dpToPx(ubbView.getLatexStyle() == LatexElement.Style.EDITABLE ? 10.0F : 5.0F);

            int width = bounds.width();
            bounds.right = bounds.left + padding * 2 + width;
        } else {
            padding = 0;
        }
        siblings.add(bounds);
    }

    @Override
    public void setCenterY(int lineCenterY) {
        int halfHeight = bounds.height() / 2;
        // Example: a box 30px tall centred on y=100 gets top 85 and bottom 115; with an odd
        // height, integer division loses a pixel.
        bounds.top = lineCenterY - halfHeight;
        bounds.bottom = lineCenterY + halfHeight;
    }

    @Override
    public List<Rect> getRects() {
        return Arrays.asList(bounds);
    }

    @Override
    public int getHalfHeight() {
        return bounds.height() / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(ubbView.getTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline sits fm.bottom above the box bottom, so descenders stay inside the box.
        float baseLineY = bounds.bottom - (int) fm.bottom;
        canvas.drawText(this.node.getText(), bounds.left + padding, baseLineY, paint);
    }
}
