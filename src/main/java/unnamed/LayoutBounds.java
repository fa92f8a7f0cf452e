/*
 * Rectangle edges plus a weight; width and height are plain differences, so reversed edges give
 * negative sizes.
 */
package unnamed;

public class LayoutBounds {
    public int bottom;
    public int left;
    public int right;
    public int top;
    public float weight;

    public int getWidth() {
        return this.right - this.left;
    }

    public int getHeight() {
        return this.bottom - this.top;
    }
}
