/*
 * Lays out a paragraph's children from left to right, groups their rectangles into visual lines,
 * centres items vertically within each line, and can shift each line for centre or right
 * alignment. layout hands each visible child a running left/top cursor and a shared lineRects
 * list, and collects each child's rects into childRects. Its own bounds span the full maxWidth,
 * with a height equal to the larger of the children's union height and the lowest image bottom.
 * draw paints every visible non-image child first and the images last, so images appear on top.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlockElement extends BaseBlockElement {
    public Rect bounds = new Rect();

    public List<Rect> childRects = new CopyOnWriteArrayList<>();

    public BlockElement(UbbView ubbView, BaseTagElement tag) {
        super(ubbView, tag);
    }

    @Override
    public void layout(int startX, int startY, int maxWidth, List<Rect> siblings) {
        // The bounds start as an empty rect at the start point, so a block with no children
        // reports zero size.
        int left = bounds.left = startX;
        bounds.right = startX;
        int top = bounds.top = startY;
        bounds.bottom = startY;

        if (StringUtils.isEmpty(children)) {
            return;
        }
        int indentNum =  ubbView.getIndentNum();
        // The indent is measured in widths of one full-width character at the view's text size.
        // Example: 2 indents of a 16px glyph move the first child 32px to the right.
        if (indentNum > 0) {
            paint.setTextSize(ubbView.getTextSize());
            left = (int) (left + paint.measureText("汉") * indentNum);
        }

        childRects.clear();
        List<Rect> lineRects = new ArrayList<>();
        int lineBottom = 0;
        int maxImageBottom = 0;
        for (UbbElement ubbElement : children) {
            if (!ubbElement.isVisible()) {
                continue;
            }
            ubbElement.layout(left, top, maxWidth, lineRects);
            // Image bottoms are tracked separately because the final height takes the larger of
            // the text height and the lowest image.
            if (ubbElement instanceof ImageElement) {
                int imageBottom = ((ImageElement) ubbElement).getImageBounds().bottom;
                if (imageBottom > maxImageBottom) {
                    maxImageBottom = imageBottom;
                }
            }

            List<Rect> uRects = ubbElement.getRects();
            if (StringUtils.isEmpty(uRects)) {
                continue;
            }
            int maxLine = ubbView.getMaxLine();
            // Example: with maxLine 2 and a child that produces 5 rects, only the first 2 are
            // kept.
            if (maxLine > 0 && uRects.size() >= maxLine) {
                uRects = uRects.subList(0, maxLine);
            }
            childRects.addAll(uRects);
            Rect elementBounds = RectUtils.boundsOf(uRects);
            // A new visual line starts when lineRects is empty, when the child's first rect is at
            // or below the current line's bottom, or when the child spans more than one rect. In
            // that last case, the child's first rect joins the old line before that line is
            // centred.
            boolean newLine = StringUtils.isEmpty(lineRects);
            if (!newLine) {
                Rect firstRect = uRects.get(0);
                newLine = firstRect.top >= RectUtils.getBottom(lineRects);
                if (!newLine && uRects.size() > 1) {
                    newLine = true;
                    lineRects.add(firstRect);
                }
                if (newLine) {
                    centerVertically(lineRects);
                    lineRects.clear();
                }
            }
            // The child's union bounds start the next line, and the cursor continues from its
            // right edge and its top.
            lineRects.add(elementBounds);
            left = elementBounds.right;
            top = elementBounds.top;
        }
        centerVertically(lineRects);
        int align = ((LayoutStyle) getElement()).getParagraphStyle().getAlign();
        // The alignment pass regroups every child's rects into lines, comparing each rect's top
        // with the bottom of the first rect of the current line, and then shifts each line.
        if (1 == align || 2 == align) {
            List<Rect> lineRects2 = new ArrayList<>();
            for (UbbElement ubbElement : children) {
                for (Rect bound : ubbElement.getRects()) {
                    if (0 == lineBottom) {
                        lineBottom = bound.bottom;
                    }
                    if (bound.top >= lineBottom) {
                        alignLine(lineRects2, align, maxWidth);
                        lineRects2.clear();
                        lineBottom = bound.bottom;
                    }
                    lineRects2.add(bound);
                }
            }
            alignLine(lineRects2, align, maxWidth);
        }

        Rect elementBounds = RectUtils.unionOf(childRects);
        int contentHeight = elementBounds.bottom - elementBounds.top;
        // The width always equals maxWidth whatever the content; the height is the content height
        // or maxImageBottom, whichever is larger.
        bounds.right = bounds.left + maxWidth;
        bounds.bottom = Math.max(bounds.top + contentHeight, maxImageBottom);
    }

    // 1: centered, 2: right aligned
    public final void alignLine(List<Rect> lineRects, int align, int maxWidth) {
        if (1 == align) {
            centerHorizontally(lineRects, maxWidth);
        } else if (2 == align) {
            alignRight(lineRects, maxWidth);
        }
    }

    public final void centerHorizontally(List<Rect> lineRects, int maxWidth) {
        // Example: with maxWidth 300 and rects 100 wide in total, the line starts at x=100 and the
        // rects are packed edge to edge, which removes any gaps between them.
        int left = (maxWidth - RectUtils.getTotalWidth(lineRects)) / 2;
        for (Rect rect : lineRects) {
            int width = rect.right - rect.left;
            rect.left = left;
            rect.right = left + width;
            left = rect.right;
        }
    }

    public final void alignRight(List<Rect> lineRects, int maxWidth) {
        // Every rect moves by the same offset, so the spacing between them is kept.
        int xOffset = maxWidth - RectUtils.getTotalWidth(lineRects) - lineRects.get(0).left;
        for (Rect rect : lineRects) {
            rect.left += xOffset;
            rect.right += xOffset;
        }
    }

    @Override
    public List<Rect> getRects() {
        List<Rect> rects = new ArrayList<>();
        rects.add(bounds);
        return rects;
    }

    @Override
    public void draw(Canvas canvas) {
        // Debug mode fills the block bounds with a translucent colour and restores the paint
        // colour afterwards.
        if (ubbView.isDebug()) {
            int originColor = paint.getColor();
            paint.setColor(0x88E3D5CC);
            canvas.drawRect(getBounds(), paint);
            paint.setColor(originColor);
        }

        List<ImageElement> imageElements = new ArrayList<>();
        for (UbbElement ubbElement : children) {
            if (ubbElement.isVisible()) {
                if (ubbElement instanceof ImageElement) {
                    imageElements.add((ImageElement) ubbElement);
                } else {
                    ubbElement.draw(canvas);
                }
            }
        }

        for (ImageElement imageElement : imageElements) {
            imageElement.draw(canvas);
        }
    }

    public final void centerVertically(List<Rect> lines) {
        // An empty list or a single rect needs no centring.
        if (lines.size() <= 1) {
            return;
        }

        int top = RectUtils.getTop(lines);
        int bottom = RectUtils.getBottom(lines);
        for (Rect r: lines) {
            int imageCenterY = r.centerY();
            // Example: for rects spanning 0..40, a rect at 10..20 (centre 15) gets an offset of -5
            // and moves to 15..25, centred on 20.
            int blockCenterY = (top + bottom) / 2;
            int offset = imageCenterY - blockCenterY;
            r.top -= offset;
            r.bottom -= offset;
        }
    }

    public List<Rect> getChildRects() {
        return childRects;
    }

    public int getBlockHeight() {
        return bounds.bottom - bounds.top;
    }

    public int getBlockWidth() {
        return bounds.right - bounds.left;
    }
}
