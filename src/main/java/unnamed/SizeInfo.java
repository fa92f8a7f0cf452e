package unnamed;

/**
 * A size in pixels, and the same size in ems where one is given.
 */
public class SizeInfo {
    public int width;
    public int height;
    public float widthEm;
    public float heightEm;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getWidthEm() {
        return widthEm;
    }

    public float getHeightEm() {
        return heightEm;
    }
}
