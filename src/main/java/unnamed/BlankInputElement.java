/*
 * A node labelled "fblank" that copies every attribute passed to setAttribute into its own
 * AttributeStore after the parent has handled it. It also carries a BlankStyle that is set from
 * outside.
 */
package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

public class BlankInputElement extends CompositeNode {

    public final AttributeStore attributes = new AttributeStore();

    public BlankStyle style;

    public BlankInputElement() {
        label = "fblank";
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        attributes.put(name, value);
    }

    public AttributeStore getAttributes() {
        return attributes;
    }

    public BlankStyle getStyle() {
        return style;
    }

    public void setStyle(BlankStyle style) {
        this.style = style;
    }

}
