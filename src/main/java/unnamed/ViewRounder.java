/*
 * The outline provider reads the view's size on each outline request, so the rounding follows
 * later resizes without calling round again.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle, each corner with its own radius (px).
 */
public class ViewRounder {

    public static void round(View view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // When all four radii match, the simpler setRoundRect is used; for example, radii
                // of 8, 8, 8, 8 return here.
                if (topLeft == topRight && topRight == bottomRight && bottomRight == bottomLeft) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), topLeft);
                    return;
                }
                Path path = new Path();
                // The array holds an x and a y radius per corner, clockwise from top-left, so each
                // value appears twice.
                path.addRoundRect(new RectF(0, 0, v.getWidth(), v.getHeight()),
                        new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                                bottomLeft, bottomLeft}, Path.Direction.CW);
                // Before API 30 only convex paths are accepted, which a rounded rectangle is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline.setPath(path);
                } else {
                    outline.setConvexPath(path);
                }
            }
        });
        view.setClipToOutline(true);
    }
}
