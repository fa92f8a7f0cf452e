package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A mark in a UBB text, such as the score tag "[float_=extra_:12,style_:popup]3分[/float_]" that a
 * teacher's review puts after the part of the answer it scores. The text it holds is laid out as
 * plain text, so a tap on it reaches the click listener with a text element whose tag's parent is
 * this node; its value (extra_) names the score.
 */
public class UbbMarkNode extends BaseTagElement {
    public static final String TAG = "float_";

    public final Attributes attributes = new Attributes();

    public UbbMarkNode() {
        label = TAG;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        attributes.values.put(name, value);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        public final Map<String, String> values = new HashMap<>();

        /** The mark's value: the id it carries, or null for a mark without one. */
        public String getValue() {
            return values.get("extra_");
        }
    }
}
