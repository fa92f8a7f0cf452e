package com.vallenix.android.ui.guide;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Builds the paths of a guide's steps: the area that GuideMaskView leaves clear of its dim layer.
 */
public class GuideUtils {

    /**
     * The highlighted rect, kept within bounds, with rounded corners; an empty rect gives an empty
     * path, so the whole screen is dimmed.
     */
    public static Path createHighlightPath(RectF bounds, RectF highlight, float radius) {
        Path path = new Path();
        RectF area = new RectF(highlight);
        if (area.intersect(bounds) && !area.isEmpty()) {
            path.addRoundRect(area, radius, radius, Path.Direction.CW);
        }
        return path;
    }

    /** Where the view stands on the screen, grown by padding on every side. */
    public static RectF getViewRect(View view, int padding) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0] - padding, location[1] - padding,
                location[0] + view.getWidth() + padding, location[1] + view.getHeight() + padding);
    }
}
