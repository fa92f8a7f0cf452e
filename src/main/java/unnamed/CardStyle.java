/*
 * Plain mutable holder of card appearance values: size, stroke, radius, alpha, colors, padding,
 * elevation, a border StyleItem and a list of StyleItems. Only height, width and the two paddings
 * have getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class CardStyle {

	public boolean enabled;
	public int width;
	@ColorInt
	public int strokeColor;
	public int strokeWidth;
	public int radius;
	public int height;
	public int alpha;
	@ColorInt
	public int[] colors = null;
	public int paddingStart = 0;
	public int paddingEnd = 0;
	public StyleItem border;

	public int elevation;
	public final List<StyleItem> items = new ArrayList<>();

	public int getHeight() {
		return height;
	}

	public int getPaddingEnd() {
		return paddingEnd;
	}

	public int getPaddingStart() {
		return paddingStart;
	}

	public int getWidth() {
		return width;
	}
}
