package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;

/**
 * A node of a laid-out UBB document: it is placed by layout, drawn, and hit-tested by its rects.
 */
public interface UbbElement {

    /**
     * Places the element starting at (left, top), within maxWidth; siblings are the rects of the
     * line laid out so far.
     */
    void layout(int left, int top, int maxWidth, List<Rect> siblings);

    void draw(Canvas canvas);

    List<Rect> getRects();

    BaseTagElement getTag();

    default Rect getBounds() {
        return RectUtils.unionOf(getRects());
    }

    default int getWidth() {
        return getBounds().width();
    }

    default int getHeight() {
        return getBounds().height();
    }

    default boolean isVisible() {
        return true;
    }
}
