/*
 * Draws a blank as one box on a text line. layout measures the shown text plus 4dp padding on each
 * side and moves the box to the next line when it overflows. It then records a single rect, which
 * draw and getRects use. layout must run before draw, because draw reads the bounds that layout
 * set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * A question's blank in a UBB material, drawn as a box on the line: the answer text that its
 * content holds (or an empty box) in the content's colours.
 */
public class UbbQuestionElement extends UbbElementBase {
    public final Rect bounds = new Rect();

    public UbbQuestionElement(UbbView ubbView, QuestionElementContent content) {
        super(ubbView, content);
    }

    public QuestionElementContent getContent() {
        return (QuestionElementContent) element;
    }

    public final String getShownText() {
        String text = getContent().text;
        // An empty or null answer shows four spaces, so the box keeps a visible width.
        return text == null || text.isEmpty() ? "    " : text;
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> siblings) {
        paint.setTextSize(ubbView.getTextSize());
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int padding = DensityUtils2.dpToPx(4.0F);
        int width = (int) paint.measureText(getShownText()) + padding * 2;
        // The box wraps only when it overflows and is not already at the line start, so a box
        // wider than maxWidth at left 0 stays put. The line height is descent minus ascent at the
        // view's text size.
        if (left + width > maxWidth && left > 0) {
            left = 0;
            top += fm.descent - fm.ascent;
        }
        bounds.set(left, top, left + width, top + fm.descent - fm.ascent);
        siblings.add(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        QuestionElementContent.BlankInfo info = getContent().getBlankInfo();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(info.backgroundColor);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A border or text colour of 0 falls back to the view's text colour; the background colour
        // is used as given.
        paint.setColor(info.borderColor == 0 ? ubbView.getTextColor() : info.borderColor);
        canvas.drawRect(bounds, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(info.textColor == 0 ? ubbView.getTextColor() : info.textColor);
        // The baseline is top minus ascent, which puts the glyphs inside the box.
        canvas.drawText(getShownText(), bounds.left + DensityUtils2.dpToPx(4.0F),
                bounds.top - paint.getFontMetricsInt().ascent, paint);
    }

    @Override
    public List<Rect> getRects() {
        return Collections.singletonList(bounds);
    }
}
