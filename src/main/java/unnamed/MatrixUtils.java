/*
 * Adds to a matrix the transform that centres an image in a viewport and scales it uniformly to
 * fit, composing through pre-operations with whatever the matrix already holds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class MatrixUtils {

    public static void applyCenterFitMatrix(final Shape image, final Matrix matrix,
                                            final Rect viewport, final float imageWidth, final float imageHeight) {
        final int viewWidth = viewport.width();
        final int viewHeight = viewport.height();
        // A zero image size falls back to the viewport's size; for example, a 200x100 image in a
        // 400x400 viewport scales by min(2, 4) = 2.
        final float fixedImageWidth = imageWidth == 0 ? viewWidth : imageWidth;
        final float fixedImageHeight = imageHeight == 0 ? viewHeight : imageHeight;
        final float scale = Math.min((float) viewWidth / fixedImageWidth, (float) viewHeight
                / fixedImageHeight);
        matrix.preTranslate(viewport.centerX() - fixedImageWidth / 2, viewport.centerY()
                - fixedImageHeight / 2);
        matrix.preScale(scale, scale, fixedImageWidth / 2, fixedImageHeight / 2);
    }
}
