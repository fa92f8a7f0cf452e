/*
 * Lays out child elements side by side in their own coordinate space and shows them in a clipped
 * window that scrolls horizontally when the row is wider than the space available. layout places
 * the children, sizes the bounds, aligns child baselines and gives the visible and content widths
 * to the nested LatexScrollBar. draw shifts the children by the scroll offset and then paints a
 * track and a slider below them. Touch drags go through onTouchScroll, which updates and clamps
 * the offset stored in the scroll bar.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatexScrollElement extends BaseBlockElement implements BaselineAligned {
    public final LatexScrollBar scrollBar;
    /**
     * Holds the position in parent coordinates. The same rectangle is the clip region during draw,
     * and it is stretched downward to make room for the bar when scrolling is possible.
     */
    public Rect bounds = new Rect();
    /**
     * propagateBaseline raises this to the largest child baseline, starting from its current value
     * rather than from zero.
     */
    public int baselineOffset;

    public LatexScrollElement(UbbView ubbView, LatexElement latexElement) {
        super(ubbView, latexElement);
        scrollBar = new LatexScrollBar(ubbView.getResources());
    }

    public static int getDefaultTextSize(UbbView ubbView) {
        // Scales the view's text size to about five sixths, and the int cast drops any fraction.
        return (int) (ubbView.getTextSize() * .8333333f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (ubbView.isDebug()) {
            paint.setColor(0x88ff88cc);
            canvas.drawRect(getBounds(), paint);
        }
        canvas.save();
        // The clip comes first so that content scrolled outside bounds is hidden. The translate
        // then puts the children, which were laid out from 0,0, at the top-left of bounds, shifted
        // by the offset, which is zero or negative.
        canvas.clipRect(bounds);
        canvas.translate(bounds.left + scrollBar.getScrollOffset(), bounds.top);
        for (UbbElement element : children) {
            element.draw(canvas);
        }
        // Restoring here means the bar is drawn without the clip and without the scroll shift.
        canvas.restore();
        if (isScrollable()) {
            scrollBar.drawScrollBar(canvas, bounds);
        }
    }

    @Override
    public void layout(int left, int top, int width, List<Rect> exclusion) {
        List<Rect> rects = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < children.size(); i++) {
            UbbElement element = children.get(i);
            // Each child starts at the right edge of the previous one and gets unlimited width, so
            // nothing wraps.
            element.layout(position, 0, Integer.MAX_VALUE, rects);//相对原点的坐标
            Rect elementBounds = element.getBounds();
            rects.add(elementBounds);
            position = elementBounds.right;
        }
        int realWidth = RectUtils.getWidth(rects);
        // When the content fits to the right of left, the row stays where it was placed. Otherwise
        // it moves to x 0, and when there are exclusion rects it moves down to the y that
        // RectUtils.getBottom gives for them.
        if (realWidth <= width - left) {
            bounds.left = left;
            bounds.top = top;
        } else {
            bounds.left = 0;
            if (!StringUtils.isEmpty(exclusion)) {
                bounds.top = RectUtils.getBottom(exclusion);
            } else {
                bounds.top = top;
            }
        }
        propagateBaseline(children);
        // The visible width is capped at width. For example, width 300 and content 500 give a
        // 300-wide window with 200 px of travel.
        int boundWidth = Math.min(width, realWidth);
        bounds.right = bounds.left + boundWidth;
        // Measured after baseline propagation, so the height reflects any vertical shift that
        // setBaseline makes to the children.
        int boundHeight = computeContentHeight(children);
        bounds.bottom = bounds.top + boundHeight;
        scrollBar.setWidths(boundWidth, realWidth);
        if (scrollBar.canScroll()) {
            // Adds a 51 dp strip below the content, which holds the bar and the touch zone that
            // updateScrollOffset checks.
            scrollBar.extendBounds(bounds);
        }
    }

    @Override
    public int getBaseline() {
        return bounds.top + baselineOffset;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public List<Rect> getRects() {
        return Arrays.asList(bounds);
    }

    @Override
    public void setBaseline(int baselineY) {
        BaselineAlignedHelper.applyBaseline(this, baselineY);
    }

    //确保滚动视图的元素的基线对齐的，而且这里有一个隐式的赋值给baselineOffset
    public final void propagateBaseline(List<UbbElement> elements) {
        // Works in two passes: find the maximum baseline, then set every aligned child to it. For
        // example, baselines 20 and 26 both end up at 26.
        for (UbbElement element : elements) {
            if (element instanceof BaselineAligned) {
                baselineOffset = Math.max(baselineOffset, ((BaselineAligned) element).getBaseline());
            }
        }
        for (UbbElement element : elements) {
            if (element instanceof BaselineAligned) {
                ((BaselineAligned) element).setBaseline(baselineOffset);
            }
        }
    }

    public final int computeContentHeight(List<UbbElement> elements) {
        // Both bounds start at 0, so the height always includes the origin. A single child with
        // top 4 and bottom 30 gives 30, not 26. An empty list gives 0.
        int min = 0, max = 0;
        for (UbbElement element : elements) {
            min = Math.min(min, element.getBounds().top);
            max = Math.max(max, element.getBounds().bottom);
        }
        return max - min;
    }

    public int getScrollOffset() {
        return scrollBar.getScrollOffset();
    }

    /**
     * 手势移动与滚动条移动
     */
    public void onTouchScroll(float curX, float curY, int oldOffset) {
        scrollBar.updateScrollOffset(curX, curY, oldOffset, bounds);
    }

    public boolean isScrollable() {
        return scrollBar.canScroll();
    }

    public static class LatexScrollBar {

        public final Resources resources;

        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int scrollOffset;
        public int viewWidth;
        public int contentWidth;

        public LatexScrollBar(Resources resources) {
            this.resources = resources;
        }

        public int getScrollOffset() {
            return scrollOffset;
        }

        public void updateScrollOffset(float curX, float curY, int oldOffset, Rect bounds) {
            // A touch inside the bottom 51 dp strip is treated as a position on the bar and mapped
            // in proportion. With view 300, content 500 and curX 150, the offset is 150*(-200)/300
            // = -100. Any other touch moves the offset by curX - oldOffset, like dragging the
            // content.
            if (canScroll() && (bounds.bottom - DensityUtils2.dpToPx(51) < curY && curY < bounds.bottom)) {
                scrollOffset = (int) (curX * 1.f * (viewWidth - contentWidth) / viewWidth);
            } else {
                scrollOffset = (int) (scrollOffset + (curX - oldOffset));
            }
            // Keeps the offset between viewWidth - contentWidth and 0, and at 0 when scrolling is
            // not possible.
            scrollOffset = clampOffset(scrollOffset);
        }

        public void setWidths(int viewWidth, int contentWidth) {
            this.viewWidth = viewWidth;
            this.contentWidth = contentWidth;
        }

        public void extendBounds(Rect bounds) {
            if (canScroll()) {
                bounds.bottom += DensityUtils2.dpToPx(51);
            }
        }

        public void drawScrollBar(Canvas canvas, Rect bounds) {
            if (!canScroll()) {
                return;
            }
            paint.setStrokeCap(Paint.Cap.ROUND);

            paint.setColor(0xfff5f6fa);
            paint.setStrokeWidth(DensityUtils2.dpToPx(7));
            int y = bounds.bottom - DensityUtils2.dpToPx(17);
            canvas.drawLine(
                    bounds.left + paint.getStrokeWidth() / 2f,
                    y,
                    bounds.right - paint.getStrokeWidth() / 2f,
                    y,
                    paint
            );

            // The slider is one sixth of the view width and is centred at the scrolled fraction of
            // the view width. With offset -100 out of 200 travel and view 300, the centre is 150,
            // so a 50-wide slider starts at 125. The earlier canScroll return ensures the divisor
            // is above 5.
            int sliderWidth = viewWidth / 6;
            int sliderX = (int) ((-scrollOffset) * 1.f / (contentWidth - viewWidth) * viewWidth) - sliderWidth / 2;
            // Keeps the slider inside bounds.
            sliderX = Math.max(bounds.left, Math.min(bounds.right - sliderWidth, sliderX));
            paint.setStrokeWidth(DensityUtils2.dpToPx(16));
            int color = resources.getColor(R.color.ubb_input_focus);
            paint.setColor(color);
            paint.setShadowLayer(DensityUtils2.dpToPx(10), 0, DensityUtils2.dpToPx(4),
                    Color.argb(61, Color.red(color), Color.green(color), Color.blue(color)));
            // Both ends are inset by half the stroke width so the round caps stay within bounds.
            canvas.drawLine(
                    Math.max(sliderX, bounds.left + paint.getStrokeWidth() / 2f),
                    y,
                    Math.min(sliderX + sliderWidth, bounds.right - paint.getStrokeWidth() / 2f),
                    y,
                    paint
            );
            // The Paint is reused, so the shadow is cleared to keep it off the track on the next
            // draw.
            paint.clearShadowLayer();
        }

        public final int clampOffset(int offset) {
            if (!canScroll()) {
                return 0;
            } else if (offset > 0) {
                return 0;
            } else if (offset < viewWidth - contentWidth) {
                return viewWidth - contentWidth;
            } else {
                return offset;
            }
        }

        public boolean canScroll() {
            // Overflows of 5 px or less count as not scrollable, so they get no bar and no offset.
            return contentWidth - viewWidth > 5;
        }
    }
}
