package unnamed;

import android.graphics.Canvas;

/**
 * An element that paints itself: drawing it is drawTag.
 */
public interface CanvasDrawable extends UbbElement {
    void drawTag(Canvas canvas);

    @Override
    default void draw(Canvas canvas) {
        drawTag(canvas);
    }
}
