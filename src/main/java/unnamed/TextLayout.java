package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The laid-out document of a UbbView: its blocks, and the text positions (characters counted over
 * the whole document) that selection and marks use.
 */
public class TextLayout {
    public final UbbView ubbView;
    public final List<UbbElement> blocks;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextLayout(UbbView ubbView, List<UbbElement> blocks) {
        this.ubbView = ubbView;
        this.blocks = blocks;
    }

    public List<UbbElement> getBlocks() {
        return blocks;
    }

    public final List<TextElement> getTextElements() {
        List<TextElement> texts = new ArrayList<>();
        UbbView.collectByType(TextElement.class, blocks, texts);
        return texts;
    }

    public void draw(Canvas canvas) {
        for (UbbElement block : blocks) {
            block.draw(canvas);
        }
    }

    /**
     * Masks, and marks of a colour of their own, are drawn as a highlight behind the text.
     */
    public void drawMarkBackground(Canvas canvas, List<MarkInfo> marks) {
        paint.setStyle(Paint.Style.FILL);
        for (MarkInfo mark : marks) {
            paint.setColor(mark.color != 0 ? mark.color : 0x55FFC107);
            if (mark.style == MarkInfo.Style.MASK || mark.color != 0) {
                for (Rect rect : getRects(mark.start, mark.end)) {
                    canvas.drawRect(rect, paint);
                }
            }
        }
    }

    /**
     * Underline marks without a colour of their own are drawn as a line under the text.
     */
    public void drawMarkForeground(Canvas canvas, List<MarkInfo> marks) {
        paint.setColor(0xFFFF9500);
        paint.setStrokeWidth(DensityUtils2.dpToPx(1.5F));
        for (MarkInfo mark : marks) {
            if (mark.style == MarkInfo.Style.UNDERLINE && mark.color == 0) {
                for (Rect rect : getRects(mark.start, mark.end)) {
                    canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
                }
            }
        }
    }

    /**
     * The selected text's background, and a handle at each end: a bar with a dot below it.
     */
    public void drawSelection(Canvas canvas, SelectInfo selection) {
        if (selection == null || selection.isNone()) {
            return;
        }
        List<Rect> rects = getRects(selection.row, selection.column);
        if (rects.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ubbView.getSelectColor());
        for (Rect rect : rects) {
            canvas.drawRect(rect, paint);
        }
        paint.setColor(ubbView.getSelectCursorColor());
        int half = ubbView.getSelectCursorWidth() / 2;
        int radius = ubbView.getSelectCursorCircleRadius();
        Rect first = rects.get(0);
        Rect last = rects.get(rects.size() - 1);
        canvas.drawRect(first.left - half, first.top, first.left + half, first.bottom, paint);
        canvas.drawCircle(first.left, first.bottom + radius, radius, paint);
        canvas.drawRect(last.right - half, last.top, last.right + half, last.bottom, paint);
        canvas.drawCircle(last.right, last.bottom + radius, radius, paint);
    }

    /**
     * The text position under the point, or -1 when there is no text there.
     */
    public int getPositionAt(int x, int y) {
        for (TextElement text : getTextElements()) {
            int offset = text.getOffsetAt(x, y);
            if (offset >= 0) {
                return text.start + offset;
            }
        }
        return -1;
    }

    public List<Rect> getRects(int start, int end) {
        List<Rect> rects = new ArrayList<>();
        for (TextElement text : getTextElements()) {
            if (end > text.start && start < text.start + text.getLength()) {
                rects.addAll(text.getRects(start - text.start, end - text.start));
            }
        }
        return rects;
    }

    public String getText(int start, int end) {
        StringBuilder builder = new StringBuilder();
        for (TextElement text : getTextElements()) {
            builder.append(text.getText(start - text.start, end - text.start));
        }
        return builder.toString();
    }

    /**
     * A long press selects the character under it.
     */
    public SelectInfo getSelectionAt(int x, int y) {
        int position = getPositionAt(x, y);
        if (position < 0) {
            return new SelectInfo(-1, -1);
        }
        return new SelectInfo(position, position + 1);
    }

    public MarkInfo findMark(int x, int y) {
        int position = getPositionAt(x, y);
        if (position < 0) {
            return null;
        }
        for (MarkInfo mark : ubbView.getMarkList()) {
            if (mark.start <= position && position < mark.end) {
                return mark;
            }
        }
        return null;
    }

    public UbbElement findElement(int x, int y) {
        return findElementAt(x, y, true);
    }

    /**
     * The paragraph's element under the point; deep goes on into a formula to the element inside.
     */
    public UbbElement findElementAt(int x, int y, boolean deep) {
        for (UbbElement block : blocks) {
            for (UbbElement child : ((BaseBlockElement) block).getChildren()) {
                if (!contains(child, x, y)) {
                    continue;
                }
                if (deep && child instanceof LatexScrollElement) {
                    LatexScrollElement scroll = (LatexScrollElement) child;
                    // Its children are laid out from its own origin and drawn shifted by the scroll.
                    int localX = x - scroll.getBounds().left - scroll.getScrollOffset();
                    int localY = y - scroll.getBounds().top;
                    for (UbbElement inner : scroll.getChildren()) {
                        if (contains(inner, localX, localY)) {
                            return inner;
                        }
                    }
                }
                return child;
            }
        }
        return null;
    }

    public static boolean contains(UbbElement element, int x, int y) {
        for (Rect rect : element.getRects()) {
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lines of each paragraph: rects taken top down, a new line where one starts below the
     * current line's bottom.
     */
    public int getLineCount() {
        int count = 0;
        for (UbbElement block : blocks) {
            List<Rect> rects = new ArrayList<>(((BlockElement) block).getChildRects());
            Collections.sort(rects, (a, b) -> Integer.compare(a.top, b.top));
            int lineBottom = Integer.MIN_VALUE;
            for (Rect rect : rects) {
                if (rect.top >= lineBottom) {
                    count++;
                }
                lineBottom = Math.max(lineBottom, rect.bottom);
            }
        }
        return count;
    }
}
