/*
 * Mutable float width and height on top of BaseAttrElement, with plain getters and setters.
 */
package unnamed;

public class SizedElement extends BaseAttrElement {
    public float width;
    public float height;

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
