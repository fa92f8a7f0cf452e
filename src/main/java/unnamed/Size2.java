package unnamed;

/**
 * this class is to store width and height sizes.
 */
public final class Size2 {

	public final int width;
	public final int height;

	/**
	 * create a new instance of Size2.
	 *
	 * @param width  width.
	 * @param height height.
	 */
	public Size2(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * get the width size.
	 *
	 * @return width size.
	 */
	public final int getWidth() {
		return width;
	}

	/**
	 * get the height size.
	 *
	 * @return height size.
	 */
	public final int getHeight() {
		return height;
	}

	@Override
	public boolean equals(final Object other) {
		// Null is never equal, even before the identity check.
		if (other == null) return false;
		if (this == other) return true;
		return other instanceof Size2
				&& width == ((Size2) other).width
				&& height == ((Size2) other).height;
	}

	@Override
	public int hashCode() {
		// Width fills the high 32 bits and height the low 32 bits. Long.hashCode folds these to
		// width ^ height, so 3x5 and 5x3 both hash to 6.
		return Long.valueOf((width & 0xFFFFFFFFL) << 32 | (height & 0xFFFFFFFFL)).hashCode();
	}

	/**
	 * <p>Returns a string representation of this object. The default implementation
	 * returns width + "x" + height.
	 * @return A string representation of this object.
	 */
	@Override
	public String toString() {
		return width + "x" + height;
	}

}
