/*
 * An element labelled "num" whose every attribute goes both to the base element and to its own
 * ColorStyle, so color values are parsed as they are set.
 */
package unnamed;

public class StyledNode
extends BaseTagElement {
    public ColorStyle style = new ColorStyle();

    public StyledNode() {
        this.label = "num";
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        this.style.applyProperty(name, value);
    }

    public ColorStyle getStyle() {
        return this.style;
    }

    public String getTypeName() {
        return this.id;
    }
}
