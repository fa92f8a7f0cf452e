package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {

	/**
	 * Apply the specified gravity to an object. This supports RTL layout
	 * transformations if gravity contains {@link Gravity#START} or {@link Gravity#END}.
	 *
	 * @param gravity        the desired placement of the object, as defined by the
	 *                       constants in {@link Gravity}.
	 * @param w              the horizontal size of the object.
	 * @param h              the vertical size of the object.
	 * @param container      the frame of the containing space, in which the object will
	 *                       be placed. Should be large enough to contain the width and height
	 *                       of the object.
	 * @param outRect        receives the computed frame of the object in its
	 *                       container.
	 * @param layoutDirection the layout direction.
	 * @see Gravity#apply(int, int, int, Rect, Rect, int)
	 */
	public static void apply(int gravity, int w, int h, Rect container,
			Rect outRect, int layoutDirection) {
		// The overload that takes a layout direction exists only from API 17. Below that,
		// layoutDirection is ignored and START/END are laid out left to right.
		if (Build.VERSION.SDK_INT >= 17) {
			Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
		} else {
			Gravity.apply(gravity, w, h, container, outRect);
		}
	}

	/**
	 * Convert the supplied gravity value, so it becomes an absolute gravity - i.e., RTL
	 * support for START and END.
	 *
	 * @param gravity         gravity value to convert.
	 * @param layoutDirection 当前的布局方向.
	 * @return absolute gravity.
	 * @see Gravity#getAbsoluteGravity(int, int)
	 */
	public static int toAbsoluteGravity(final int gravity, final int layoutDirection) {
		if (Build.VERSION.SDK_INT >= 17) {
			// START/END resolve to LEFT/RIGHT depending on the given direction.
			return Gravity.getAbsoluteGravity(gravity, layoutDirection);
		}  else {
			// Below API 17, clearing the relative flag turns START into LEFT and END into RIGHT.
			// That is the left-to-right result.
			return gravity & (~Gravity.RELATIVE_LAYOUT_DIRECTION);
		}
	}
}
