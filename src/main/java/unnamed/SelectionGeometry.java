package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public class SelectionGeometry {

    /**
     * The rects of the text from start to end, in screen coordinates.
     */
    public static List<Rect> getRectsOnScreen(UbbView view, TextLayout layout, int start, int end) {
        if (layout == null) {
            return new ArrayList<>();
        }
        List<Rect> rects = layout.getRects(start, end);
        convertToScreen(view, rects);
        return rects;
    }

    /**
     * Moves layout rects, in place, to screen coordinates.
     */
    public static void convertToScreen(View view, List<Rect> rects) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        for (Rect rect : rects) {
            rect.offset(location[0] + view.getPaddingLeft(), location[1] + view.getPaddingTop());
        }
    }

    /**
     * 1 when the point is on the start handle (the first selected character), 2 when on the end
     * handle (the last one), else 0; each within the touch slop.
     */
    public static int getHandleState(List<Rect> startRects, List<Rect> endRects, int x, int y) {
        if (near(startRects, 0, x, y)) {
            return 1;
        }
        if (near(endRects, endRects.size() - 1, x, y)) {
            return 2;
        }
        return 0;
    }

    public static boolean near(List<Rect> rects, int index, int x, int y) {
        if (rects == null || rects.isEmpty()) {
            return false;
        }
        Rect rect = new Rect(rects.get(index));
        rect.inset(-UbbView.TOUCH_SLOP, -UbbView.TOUCH_SLOP);
        return rect.contains(x, y);
    }
}
