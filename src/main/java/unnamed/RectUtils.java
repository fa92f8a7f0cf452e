package unnamed;

import android.graphics.Rect;

import java.util.List;

public class RectUtils {

    /**
     * The rect where an element ends: its last rect, the same object, so that moving it moves the
     * element.
     */
    public static Rect boundsOf(List<Rect> rects) {
        return rects.get(rects.size() - 1);
    }

    /**
     * A new rect holding all of them; empty for no rects.
     */
    public static Rect unionOf(List<Rect> rects) {
        Rect union = new Rect();
        if (rects == null || rects.isEmpty()) {
            return union;
        }
        union.set(rects.get(0));
        for (Rect rect : rects) {
            union.union(rect);
        }
        return union;
    }

    public static int getTop(List<Rect> rects) {
        int top = Integer.MAX_VALUE;
        for (Rect rect : rects) {
            top = Math.min(top, rect.top);
        }
        return rects.isEmpty() ? 0 : top;
    }

    public static int getBottom(List<Rect> rects) {
        int bottom = Integer.MIN_VALUE;
        for (Rect rect : rects) {
            bottom = Math.max(bottom, rect.bottom);
        }
        return rects.isEmpty() ? 0 : bottom;
    }

    /**
     * From the leftmost left to the rightmost right.
     */
    public static int getWidth(List<Rect> rects) {
        return unionOf(rects).width();
    }

    /**
     * The widths added up, gaps left out.
     */
    public static int getTotalWidth(List<Rect> rects) {
        int width = 0;
        for (Rect rect : rects) {
            width += rect.width();
        }
        return width;
    }
}
