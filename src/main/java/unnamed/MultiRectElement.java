package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * An element of characters that may span several lines.
 */
public interface MultiRectElement extends UbbElement {

    /**
     * The rects covering the characters start (inclusive) to end (exclusive) of this element.
     */
    List<Rect> getRects(int start, int end);

    int getLength();
}
