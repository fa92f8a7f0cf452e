/*
 * Interpolates each edge of a Rect linearly between a start and an end rectangle, as a
 * TypeEvaluator for Android property animations.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reusableRect;

    public RectEvaluator(Rect rect) {
        this.reusableRect = rect;
    }

    public RectEvaluator() {
    }

    @Override
    public Rect evaluate(float f, Rect rect, Rect rect2) {
        // Each edge is the start value plus the scaled difference, truncated toward zero. A left
        // edge going from 0 to 10 at fraction 0.55 gives 5.
        int i = rect.left + ((int) ((rect2.left - rect.left) * f));
        int i2 = rect.top + ((int) ((rect2.top - rect.top) * f));
        int i3 = rect.right + ((int) ((rect2.right - rect.right) * f));
        int i4 = rect.bottom + ((int) ((rect2.bottom - rect.bottom) * f));
        // With a reusable rect, the same instance is changed and returned on every call, so
        // callers must copy it to keep a value. Without one, a new Rect is created on each call.
        Rect rect3 = this.reusableRect;
        if (rect3 == null) {
            return new Rect(i, i2, i3, i4);
        }
        rect3.set(i, i2, i3, i4);
        return this.reusableRect;
    }
}
