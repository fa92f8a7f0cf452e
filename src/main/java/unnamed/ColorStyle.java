/*
 * Holds the text and background colors of a styled element: the base element records every
 * attribute first, then only the color and background-color keys are parsed into the two int
 * fields, and other keys leave them unchanged.
 */
package unnamed;

public class ColorStyle
extends BaseAttrElement {
    public int backgroundColor;
    public int color;

    @Override
    public void applyProperty(String key, String value) {
        super.applyProperty(key, value);
        switch (key) {
            case "color": {
                this.setColor(ColorUtils.parseColorSafely(value));
                break;
            }
            case "background-color": {
                this.setBackgroundColor(ColorUtils.parseColorSafely(value));
            }
        }
    }

    // An unset background (0) is reported as -1.
    public int getBackgroundColor() {
        int n = this.backgroundColor;
        if (n == 0) {
            n = -1;
        }
        return n;
    }

    /**
     * Returns the stored value as is, so an unset text color reads as 0, unlike the background
     * getter.
     */
    public int getColor() {
        return this.color;
    }

    public void setBackgroundColor(int n) {
        this.backgroundColor = n;
    }

    public void setColor(int n) {
        this.color = n;
    }
}
