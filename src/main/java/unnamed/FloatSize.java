/*
 * An immutable pair of float width and height with value equality, a hash that agrees with it, and
 * a text form such as 1.5x2.0.
 */
package unnamed;

public final class FloatSize {
    public final float width;
    public final float height;

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }


    public final float getWidth() {
        return this.width;
    }

    public final float getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof FloatSize)) {
            return false;
        } else {
            FloatSize size = (FloatSize) other;
            // Primitive == makes 0.0 equal to -0.0. A NaN side makes a size unequal to a copy,
            // though the identity check above still makes any size equal to itself.
            if (this.width == size.width && this.height == size.height) {
                equal = true;
            }

            return equal;
        }
    }

    @Override
    public int hashCode() {
        // Zero is folded so that 0.0 and -0.0, which compare equal, hash alike.
        int result = this.width == 0f ? 0 : Float.floatToIntBits(this.width);
        return 31 * result + (this.height == 0f ? 0 : Float.floatToIntBits(this.height));
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
