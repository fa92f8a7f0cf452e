package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of text in one style. Layout breaks it into lines to the width: a line that is full goes
 * on at x = 0 below the current line; latin words are kept whole where a space allows; "\n" starts
 * a new line.
 */
public class TextElement extends UbbElementBase implements MultiRectElement {
    public final String text;
    // Position of the first character in the whole document
    public final int start;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public final List<Rect> rects = new ArrayList<>();
    // For each rect, the characters from (inclusive) and to (exclusive) that it shows
    public final List<int[]> ranges = new ArrayList<>();

    public TextElement(UbbView ubbView, BaseTagElement tag, int start) {
        super(ubbView, tag);
        this.text = tag.getDescription();
        this.start = start;
    }

    public final void applyStyle() {
        paint.setTextSize(ubbView.getTextSize());
        paint.setColor(ubbView.getTextColor());
        paint.setLetterSpacing(ubbView.getLetterSpacing());
        paint.setFakeBoldText(bold);
        paint.setTextSkewX(italic ? -0.25f : 0);
        paint.setUnderlineText(underline);
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> siblings) {
        applyStyle();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int lineHeight = fm.descent - fm.ascent;
        rects.clear();
        ranges.clear();
        float x = left;
        int y = top;
        boolean firstLine = true;
        int i = 0;
        int n = text.length();
        while (i < n) {
            boolean breakLine;
            if (text.charAt(i) == '\n') {
                i++;
                breakLine = true;
            } else {
                int segmentEnd = text.indexOf('\n', i);
                if (segmentEnd < 0) {
                    segmentEnd = n;
                }
                int count = paint.breakText(text, i, segmentEnd, true, maxWidth - x, null);
                if (count < segmentEnd - i && count > 0 && isWordChar(text.charAt(i + count))
                        && isWordChar(text.charAt(i + count - 1))) {
                    int space = text.lastIndexOf(' ', i + count - 1);
                    if (space >= i) {
                        count = space - i + 1;
                    } else if (x > 0) {
                        // The word fits on no part of this line: it starts the next one.
                        count = 0;
                    }
                }
                if (count == 0 && x <= 0) {
                    // Not even one character fits a whole line: it stands alone.
                    count = 1;
                }
                if (count > 0) {
                    float width = paint.measureText(text, i, i + count);
                    rects.add(new Rect((int) x, y, (int) Math.ceil(x + width), y + lineHeight));
                    ranges.add(new int[]{i, i + count});
                    x += width;
                    i += count;
                }
                breakLine = i < n && text.charAt(i) != '\n';
            }
            if (breakLine && i < n) {
                int lineBottom = y + lineHeight;
                if (firstLine && !StringUtils.isEmpty(siblings)) {
                    lineBottom = Math.max(lineBottom, RectUtils.getBottom(siblings));
                }
                y = lineBottom + ubbView.getLineSpacing();
                x = 0;
                firstLine = false;
            }
        }
    }

    public static boolean isWordChar(char c) {
        return c < 0x80 && Character.isLetterOrDigit(c);
    }

    @Override
    public void draw(Canvas canvas) {
        applyStyle();
        int ascent = paint.getFontMetricsInt().ascent;
        for (int i = 0; i < rects.size(); i++) {
            Rect rect = rects.get(i);
            int[] range = ranges.get(i);
            canvas.drawText(text, range[0], range[1], rect.left, rect.top - ascent, paint);
        }
    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }

    @Override
    public List<Rect> getRects(int from, int to) {
        applyStyle();
        List<Rect> result = new ArrayList<>();
        for (int i = 0; i < rects.size(); i++) {
            Rect rect = rects.get(i);
            int[] range = ranges.get(i);
            int s = Math.max(from, range[0]);
            int e = Math.min(to, range[1]);
            if (s >= e) {
                continue;
            }
            int l = rect.left + (int) paint.measureText(text, range[0], s);
            int r = rect.left + (int) Math.ceil(paint.measureText(text, range[0], e));
            result.add(new Rect(l, rect.top, r, rect.bottom));
        }
        return result;
    }

    @Override
    public int getLength() {
        return text.length();
    }

    /**
     * The character under (x, y), counted in this element, or -1 when no line holds the point.
     */
    public int getOffsetAt(int x, int y) {
        applyStyle();
        for (int i = 0; i < rects.size(); i++) {
            Rect rect = rects.get(i);
            if (rect.contains(x, y)) {
                int[] range = ranges.get(i);
                int count = paint.breakText(text, range[0], range[1], true, x - rect.left, null);
                return Math.min(range[0] + count, range[1] - 1);
            }
        }
        return -1;
    }

    public String getText(int from, int to) {
        int s = Math.max(0, from);
        int e = Math.min(text.length(), to);
        return s < e ? text.substring(s, e) : "";
    }
}
