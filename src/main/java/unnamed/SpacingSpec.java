/*
 * Spacing value with six pixel sides, each wrapped in a PixelValue, plus a builder that collects
 * sides before build().
 */
package unnamed;

import androidx.annotation.Px;

public final class SpacingSpec extends SpacingBase {
    public SpacingSpec(@Px int left, @Px int top, @Px int right, @Px int bottom, @Px int start, @Px int end) {
        // The sides are passed on in the order left, top, right, bottom, start, end.
        super(new PixelValue(left), new PixelValue(top), new PixelValue(right), new PixelValue(bottom), new PixelValue(start), new PixelValue(end));
    }

    public static final class Builder {
        /**
         * Builder fields default to 0, so build() gives 0px for any side never assigned.
         */
        public int bottom;
        public int end;
        public int left;
        public int right;
        public int start;
        public int top;

        public final SpacingSpec build() {
            return new SpacingSpec(this.left, this.top, this.right, this.bottom, this.start, this.end);
        }

        /**
         * Returns the same builder, so calls can be chained before build().
         */
        public final Builder withLeft(@Px int left) {
            setLeft(left);
            return this;
        }

        public final Builder withTop(@Px int top) {
            setTop(top);
            return this;
        }

        public final void setLeft(int left) {
            this.left = left;
        }

        public final void setTop(int top) {
            this.top = top;
        }
    }
}
