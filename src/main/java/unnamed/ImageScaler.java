package unnamed;

public class ImageScaler {

    /**
     * The largest size of the image's aspect ratio that fits the box: a 200x100 image in a 100x100
     * box gives 100x50.
     */
    public static FloatSize fitSize(float width, float height, float boxWidth, float boxHeight) {
        if (width <= 0 || height <= 0) {
            return new FloatSize(0, 0);
        }
        float scale = Math.min(boxWidth / width, boxHeight / height);
        return new FloatSize(width * scale, height * scale);
    }
}
