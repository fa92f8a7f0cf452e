package unnamed;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Holds the scale and offsets that place an image of one size inside a layout of another under an
 * ImageView scale type.
 */
public final class ImageScaleHelper {
    public float offsetX;
    public float offsetY;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * In every branch except FIT_XY, true means the scale came from the width ratio, leaving the
     * spare or overflowing space on the height axis.
     */
    public boolean fitByHeight;

    public final boolean isFitByHeight() {
        return fitByHeight;
    }

    /**
     * Returns scale x value.
     * @return scale x value.
     */
    public final float getScaleX() {
        return scaleX;
    }

    /**
     * Returns scale y value.
     * @return scale y value.
     */
    public final float getScaleY() {
        return scaleY;
    }

    /**
     * Returns offset x value.
     * @return offset x value.
     */
    public final float getOffsetX() {
        return offsetX;
    }

    /**
     * Returns offset y value.
     * @return offset y value.
     */
    public final float getOffsetY() {
        return offsetY;
    }

    /**
     * Calculates the scale, offsetX and offsetY of the layout.
     * @param layoutWidth The width of the view layout.
     * @param layoutHeight The height of the view layout.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param imageScaleType The layout scale type.
     */
    public final void calculateScale(float layoutWidth, float layoutHeight, float width,
            float height, @NonNull ImageView.ScaleType imageScaleType) {
        // A zero size returns before reset, so the previous values stay in place; it also keeps
        // the ratios below from dividing by zero.
        if ((layoutWidth == 0f) || (layoutHeight == 0f) || (width == 0f) || (height == 0f)) {
            return;
        }

        // Each branch sets only some fields, so reset keeps values from an earlier call from
        // leaking through. CENTER, for example, sets only the offsets.
        reset();

        // These are centering offsets at scale 1. For a 100x200 layout and a 50x100 image, offsetX
        // is 25 and offsetY is 50.
        float offsetX = (layoutWidth - width) / 2;
        float offsetY = (layoutHeight - height) / 2;
        float layoutRatio = layoutWidth / layoutHeight;
        float sourceRatio = width / height;

        float ratioLayoutToSourceHeight = layoutHeight / height;
        float ratioLayoutToSourceWidth = layoutWidth / width;

        switch (imageScaleType) {
            case CENTER: {
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                break;
            }

            // The scale is chosen so the image covers the layout. For a 100x100 layout and a
            // 200x100 image, the scale is 1 and offsetX is -50; the negative offset is the cropped
            // part.
            case CENTER_CROP: {
                if (sourceRatio > layoutRatio) {
                    // The original bitmap image is wider than the screen
                    this.fitByHeight = false;
                    this.scaleX = ratioLayoutToSourceHeight;
                    this.scaleY = ratioLayoutToSourceHeight;
                    offsetX = (layoutWidth - (width * ratioLayoutToSourceHeight)) / 2;
                    this.offsetX = offsetX;
                } else {
                    // The original bitmap image is taller than (or the same aspect as) the screen
                    this.fitByHeight = true;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceWidth;
                    offsetY = (layoutHeight - (height * ratioLayoutToSourceWidth)) / 2;
                    this.offsetY = offsetY;
                }
                break;
            }
            case CENTER_INSIDE: {
                // The image stays unscaled only when it is strictly smaller in both dimensions; an
                // equal edge goes to the scaling branches.
                if ((width < layoutWidth) && (height < layoutHeight)) {
                    // Original image, without scaling.
                    this.offsetX = offsetX;
                    this.offsetY = offsetY;
                } else if (sourceRatio > layoutRatio) {
                    // The original bitmap image is wider than the screen
                    this.fitByHeight = true;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceWidth;
                    offsetY = (layoutHeight - (height * ratioLayoutToSourceWidth)) / 2;
                    this.offsetY = offsetY;
                } else {
                    // The original bitmap image is taller than (or the same aspect as) the screen
                    this.fitByHeight = false;
                    this.scaleX = ratioLayoutToSourceHeight;
                    this.scaleY = ratioLayoutToSourceHeight;
                    offsetX = (layoutWidth - (width * ratioLayoutToSourceHeight)) / 2;
                    this.offsetX = offsetX;
                }
                break;
            }

            case FIT_CENTER: {
                // The whole image fits inside the layout. For a 100x100 layout and a 200x100
                // image, the scale is 0.5 and offsetY is (100 - 50) / 2 = 25.
                if (sourceRatio > layoutRatio) {
                    // The original bitmap image is wider than the screen
                    this.fitByHeight = true;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceWidth;
                    offsetY = (layoutHeight - (height * ratioLayoutToSourceWidth)) / 2;
                    this.offsetY = offsetY;
                } else {
                    // The original bitmap image is taller than (or the same aspect as) the screen
                    this.fitByHeight = false;
                    this.scaleX = ratioLayoutToSourceHeight;
                    this.scaleY = ratioLayoutToSourceHeight;
                    this.offsetX = (layoutWidth - (width * ratioLayoutToSourceHeight)) / 2;
                }
                break;
            }

            case FIT_END: {
                if (sourceRatio > layoutRatio) {
                    // The original bitmap image is wider than the screen
                    this.fitByHeight = true;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceWidth;
                    // The offset is the whole leftover rather than half, which pushes the image to
                    // the bottom or right edge.
                    this.offsetY = layoutHeight - (height * ratioLayoutToSourceWidth);
                } else {
                    // The original bitmap image is taller than (or the same aspect as) the screen
                    this.fitByHeight = false;
                    this.scaleX = ratioLayoutToSourceHeight;
                    this.scaleY = ratioLayoutToSourceHeight;
                    this.offsetX = layoutWidth - (width * ratioLayoutToSourceHeight);
                }
                break;
            }

            case FIT_START: {
                // The offsets stay at 0 from reset, so the image sits at the top-left.
                if (sourceRatio > layoutRatio) {
                    // The original bitmap image is wider than the layout
                    this.fitByHeight = true;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceWidth;
                } else {
                    // The original bitmap image is taller than (or the same aspect as) the layout
                    this.fitByHeight = false;
                    this.scaleX = ratioLayoutToSourceHeight;
                    this.scaleY = ratioLayoutToSourceHeight;
                }
                break;
            }

            case FIT_XY: {
                    float scale = Math.max(ratioLayoutToSourceWidth,
                            ratioLayoutToSourceHeight);
                    // Each axis is scaled on its own, so the aspect ratio can change.
                    this.fitByHeight = ratioLayoutToSourceWidth > ratioLayoutToSourceHeight;
                    this.scaleX = ratioLayoutToSourceWidth;
                    this.scaleY = ratioLayoutToSourceHeight;
                    break;
            }

            // Any other scale type scales to the layout width and keeps zero offsets.
            default: {
                this.fitByHeight = true;
                this.scaleX = ratioLayoutToSourceWidth;
                this.scaleY = ratioLayoutToSourceWidth;
            }
        }
    }

    public final void reset() {
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.fitByHeight = false;
    }
}
