/*
 * Creates interpolators from either four cubic control points or a Path. On Lollipop and newer the
 * platform PathInterpolator is used; on older releases it falls back to LegacyInterpolator with
 * the same arguments.
 */
package unnamed;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * A compatibility helper for base interpolator classes. Currently, supports backports of
 * {@link PathInterpolator}
 */
public final class InterpolatorCompat {

  /**
   * The two control points shape a cubic Bézier curve that runs from (0,0) to (1,1).
   */
  public static Interpolator createCubicInterpolator(
          float controlX1, float controlY1, float controlX2, float controlY2) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    } else {
      return new LegacyInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
  }

  public static Interpolator createPathInterpolator(Path path) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return new PathInterpolator(path);
    } else {
      return new LegacyInterpolator(path);
    }
  }
}
