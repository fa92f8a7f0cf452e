package unnamed;

/**
 * Rounds the corners of a loaded image by a radius in pixels: RoundedCornersTransformation under
 * the name that the word screens and ViewUtilsKt use.
 */
public class CornerTransformation extends RoundedCornersTransformation {

    public CornerTransformation(int radius) {
        super(radius);
    }
}
