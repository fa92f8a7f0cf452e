/*
 * Computes a border style for one item from its finger, position and selectedFinger values.
 * updateStyle picks the first case that matches and writes the four style fields, which the
 * getters then return. Callers must call updateStyle before reading them, since until then they
 * hold zero. PlainBorderStyle uses the same cases but forces position and selectedFinger to -1.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import com.vallenix.android.question.common.R;

public class BorderStyle {
    public int strokeColor;
    public int strokeWidth;
    public int fillColor;
    public int textColor;

    /**
     * Receives (position, finger); when it returns true and no earlier case matched, the item gets
     * the filled style.
     */
    public final BinaryFunction<Integer, Integer, Boolean> predicate;
    public final int threshold;

    public BorderStyle(int threshold, BinaryFunction<Integer, Integer, Boolean> predicate) {
        this.threshold = threshold;
        this.predicate = predicate;
    }

    /**
     * Cases are checked in order and the first match wins. For example, with threshold 5, finger 3
     * and position 7, crossesThreshold is true: with selectedFinger 3 the result is a blue
     * outline, otherwise a thin idle-colored border with blue text.
     */
    public void updateStyle(Resources resources, int finger, int position, int selectedFinger) {
        // Set when exactly one of position and finger is at or above the threshold
        boolean crossesThreshold = position >= 0 && (position >= threshold) != (finger >= threshold);
        if (crossesThreshold && selectedFinger == finger) {
            strokeColor = resources.getColor(R.color.fb_blue);
            strokeWidth = DensityUtils2.dpToPx(1.5f);
            fillColor = Color.TRANSPARENT;
            textColor = resources.getColor(R.color.fb_blue);
            return;
        }
        if (finger == position) {
            strokeColor = resources.getColor(R.color.fb_blue);
            strokeWidth = DensityUtils2.dpToPx(1.5f);
            fillColor = Color.TRANSPARENT;
            textColor = resources.getColor(R.color.fb_blue);
            return;
        }
        // Reached only when finger differs from position; a match fills the item with blue and
        // uses white text.
        if (predicate.apply(position, finger)) {
            strokeColor = resources.getColor(R.color.fb_blue);
            strokeWidth = DensityUtils2.dpToPx(1.5f);
            fillColor = resources.getColor(R.color.fb_blue);
            textColor = resources.getColor(R.color.fb_white);
            return;
        }
        if (crossesThreshold) {
            strokeColor = resources.getColor(R.color.ubb_fput_idle_border);
            strokeWidth = DensityUtils2.dpToPx(0.5f);
            fillColor = Color.TRANSPARENT;
            textColor = resources.getColor(R.color.fb_blue);
            return;
        }
        strokeColor = resources.getColor(R.color.ubb_fput_idle_border);
        strokeWidth = DensityUtils2.dpToPx(0.5f);
        fillColor = Color.TRANSPARENT;
        textColor = resources.getColor(R.color.fb_black);
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Passing -1 as position makes crossesThreshold false, and the predicate always returns false.
     * The result is therefore the thin idle border with black text, unless finger is also -1,
     * which gives the blue outline.
     */
    public static class PlainBorderStyle extends BorderStyle {
        public PlainBorderStyle(int threshold) {
            super(threshold, (integer, integer2) -> false);
        }

        @Override
        public void updateStyle(Resources resources, int finger, int position, int selectedFinger) {
            super.updateStyle(resources, finger, -1, -1);
        }
    }
}
