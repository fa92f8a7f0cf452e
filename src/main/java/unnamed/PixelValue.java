/*
 * Immutable wrapper that marks an int as a pixel length.
 */
package unnamed;

import androidx.annotation.Px;

/**
 * A length in pixels.
 */
public final class PixelValue {
    @Px
    public final int px;

    public PixelValue(@Px int px) {
        this.px = px;
    }

    @Px
    public int getPx() {
        return px;
    }
}
