/*
 * Lays out and draws a translation block: an icon row followed, when the style makes the
 * translation visible, by a rounded bubble with a pointer triangle holding the node's text wrapped
 * to the padded width. layout() fills lines, iconBounds and textBounds, which draw() and
 * getRects() then read. Rows with null text only reserve space: getRects() reports them but draw()
 * skips them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public class TranslateBlock extends UbbElement {

    /**
     * One laid-out row: its rectangle in view coordinates and, for text rows, the horizontal
     * offset added when drawing.
     */
    public static class Line {
        public String text;
        public Rect bounds;
        public int indent;

        public Line(String text, Rect bounds) {
            this.text = text;
            this.bounds = bounds;
        }

        @NonNull
        @Override
        public String toString() {
            return bounds.toString() + "  " + text;
        }

        public Line(String text, Rect bounds, int indent, int reserved) {
            this.text = text;
            this.bounds = bounds;
            this.indent = indent;
        }
    }

    public UbbElementModel model;

    public Bitmap icon;
    public Rect iconBounds;
    public Rect textBounds;
    public List<Line> lines = new ArrayList<>();

    public Paint trianglePaint;

    public TranslateBlock(UbbView ubbView, UbbElementModel model) {
        super(ubbView, model);
        this.model = model;
        iconBounds = new Rect();
        textBounds = new Rect();
        // A style icon resource id above zero wins; otherwise the built-in default translate
        // drawable is decoded.
        if (model.getStyle().getIconRes() > 0) {
            icon = BitmapFactory.decodeResource(ubbView.getResources(), model.getStyle().getIconRes());
        } else {
            icon = BitmapFactory.decodeResource(ubbView.getResources(), R.drawable.ubb_default_translate);
        }
        paint.setTextSize(ubbView.getTextSize());
        trianglePaint = new Paint();
        trianglePaint.setAntiAlias(true);
        trianglePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        if (iconBounds != null && icon != null) {
            // Centers the bitmap vertically in iconBounds, e.g. a 40px-high bound and a 24px icon
            // give top + 8.
            int top = iconBounds.top + (iconBounds.height() - icon.getHeight()) / 2;
            canvas.drawBitmap(icon, iconBounds.left, top, paint);
        }

        if (!model.getStyle().isTranslationVisible()) {
            return;
        }

        if (textBounds != null) {
            paint.setColor(model.getStyle().getBackgroundColor());
            int triangleRadius = DensityUtils2.dpToPx(30.0F);
            int triangleHeight = DensityUtils2.dpToPx(10.0F);
            int triangleWidth = DensityUtils2.dpToPx(20.0F);
            int radius = DensityUtils2.dpToPx(5.0F);
            RectF rectF = new RectF(textBounds);
            // The rounded rectangle starts triangleHeight below textBounds.top, leaving that strip
            // for the pointer triangle drawn next.
            rectF.top += triangleHeight;
            canvas.drawRoundRect(rectF, radius, radius, paint);

            Path path = new Path();
            // The triangle's apex sits 30dp right of the left edge at the original top; its 20dp
            // base rests on the rectangle's top edge.
            path.moveTo((int) rectF.left + triangleRadius, rectF.top - triangleHeight);
            path.lineTo((int) rectF.left + triangleRadius - triangleWidth/2, rectF.top);
            path.lineTo((int) rectF.left + triangleRadius + triangleWidth/2, rectF.top);
            path.close();
            trianglePaint.setColor(model.getStyle().getBackgroundColor());
            canvas.drawPath(path, trianglePaint);

            Paint.FontMetrics fm = paint.getFontMetrics();
            paint.setColor(model.getStyle().getTextColor());
            for (Line line : lines) {
                if (StringUtils.isEmpty(line.text)) {
                    continue;
                }
                // Subtracting the font's bottom metric from the row bottom keeps descenders inside
                // the row bounds.
                int baseline = line.bounds.bottom - (int) fm.bottom;
                canvas.drawText(line.text, line.bounds.left + line.indent, baseline, paint);
            }
        }
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> reservedBounds) {
        lines.clear();

        if (icon != null) {
            int iconWidth = icon.getWidth();
            int iconHeight = icon.getHeight();

            // If the icon does not fit in the remaining width, it wraps to a new row below the
            // lowest reserved rect plus the view's line spacing.
            if (maxWidth - left < iconWidth) {
                top = Math.max(LayoutUtil.getMaxBottom(reservedBounds), top) + ubbView.getLineSpacing();
                left = 0;
            }
            // The bound is 20dp wider than the bitmap and only one text line high, whatever the
            // icon height.
            iconBounds = new Rect(left, top,
                    left + iconWidth + DensityUtils2.dpToPx(20.0F),
                    top + TextMeasureUtils.getTextHeight(paint));
            lines.add(new Line(null, iconBounds));
            // In effect this advances top by about (iconHeight + textHeight) / 2, e.g. icon 48 and
            // text 20 give 14 + 20 = 34.
            top += (iconHeight - TextMeasureUtils.getTextHeight(paint)) / 2 + TextMeasureUtils.getTextHeight(paint);
        }

        if (!model.getStyle().isTranslationVisible()) {
            return;
        }
        textBounds.set(0, top, maxWidth, top);

        int padding = DensityUtils2.dpToPx(15.0F);
        int commentWidth = maxWidth - 2 * padding;
        int lineSpacing = DensityUtils2.dpToPx(3.0F);
        // line height including spacing
        int fontHeight = lineSpacing + TextMeasureUtils.getTextHeight(paint);
        // The first text row begins 19dp plus one pixel below top; the spacer row added next
        // covers the gap above it.
        int y = top + DensityUtils2.dpToPx(19.0F) + 1;
        lines.add(new Line(null, new Rect(0, top, maxWidth, y - 1)));

        // lay out the text within the padded width
        String comment = getUbbNode().getText();
        if (comment == null) {
            comment = "";
        }

        StaticLayout staticLayout = new StaticLayout(comment, new TextPaint(paint), commentWidth, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            // get line text
            int staticLayoutLineStart = staticLayout.getLineStart(i);
            int staticLayoutLineEnd = staticLayout.getLineEnd(i);
            String line = comment.substring(staticLayoutLineStart, staticLayoutLineEnd);

            // Each row is as wide as its measured text, capped at commentWidth; the padding is
            // applied later through indent.
            int lineWidth = (int) Math.min(Math.ceil(staticLayout.getLineWidth(i)), commentWidth);
            Rect bounds = new Rect(0, y,
                    lineWidth,
                    y + fontHeight);
            lines.add(new Line(line, bounds, padding, 0));
            // fontHeight already includes lineSpacing, so rows are textHeight plus twice
            // lineSpacing apart, and the last row adds no extra. E.g. text 20px and spacing 3px
            // put rows at y and y + 26, and the last row ends 23px on.
            y += fontHeight + ((i < staticLayout.getLineCount() - 1) ? lineSpacing : 0);
        }
        lines.add(new Line(null, new Rect(0, y,
                maxWidth,
                y + DensityUtils2.dpToPx(19.0F))));
        textBounds.bottom = y + DensityUtils2.dpToPx(19.0F);
    }

    @Override
    public List<Rect> getRects() {
        // Returns the rows' own Rect objects, icon and spacer rows included, so callers see the
        // whole occupied area.
        List<Rect> result = new ArrayList<>();
        for (Line line : lines) {
            result.add(line.bounds);
        }
        return result;
    }
}
