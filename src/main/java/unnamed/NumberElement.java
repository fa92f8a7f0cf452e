package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * The number badge of a [num=id:…,color:…,background-color:…]n[/num] tag: its text in the tag's
 * colour on a round badge of its background colour, in the line after the text before it. It takes
 * no text position, so marks keep counting the characters of the text around it. A click on it
 * reaches the view's element listener with its StyledNode as the tag.
 */
public class NumberElement extends UbbElementBase {
    public final List<Rect> rects = new ArrayList<>();
    public final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberElement(UbbView ubbView, StyledNode node) {
        super(ubbView, node);
    }

    public final String getText() {
        String text = getTag().getDescription();
        return text == null ? "" : text;
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> siblings) {
        paint.setTextSize(ubbView.getTextSize());
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int height = fm.descent - fm.ascent;
        int padding = height / 4;
        int width = Math.max(height, (int) Math.ceil(paint.measureText(getText())) + 2 * padding);
        int x = left;
        int y = top;
        // A badge that does not fit the rest of the line starts the next one.
        if (x + width > maxWidth && x > 0) {
            x = 0;
            y = (StringUtils.isEmpty(siblings) ? top + height : RectUtils.getBottom(siblings)) + ubbView.getLineSpacing();
        }
        rects.clear();
        rects.add(new Rect(x, y, x + width, y + height));
    }

    @Override
    public void draw(Canvas canvas) {
        if (rects.isEmpty()) {
            return;
        }
        Rect rect = rects.get(0);
        ColorStyle style = ((StyledNode) getTag()).getStyle();
        background.setColor(style.getBackgroundColor());
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(new RectF(rect), radius, radius, background);
        paint.setTextSize(ubbView.getTextSize());
        paint.setColor(style.getColor());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(getText(), rect.exactCenterX(), rect.top - paint.getFontMetricsInt().ascent, paint);
    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }
}
