package unnamed;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * androidx's PagerSnapHelper: a list settles with one item centred after each fling.
 */
public class PagerSnapper extends PagerSnapHelper {
}
