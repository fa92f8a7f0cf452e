package unnamed;

/**
 * Tag element whose attributes are also fed into its color style.
 */
public class StyledNode
extends BaseTagElement {
    public ColorStyle style = new ColorStyle();

    public StyledNode() {
        this.tagName = "num";
    }

    @Override
    public void applyAttribute(String name, String value) {
        super.applyAttribute(name, value);
        // Every attribute reaches the style; the style acts only on color and background-color.
        this.style.applyProperty(name, value);
    }

    public ColorStyle getStyle() {
        return this.style;
    }

    public String getTypeName() {
        return this.typeName;
    }
}
