package unnamed;

import java.util.HashMap;

public class AttributeParser {

    /**
     * Parses a tag's attribute text such as "color:#FF430F;align:center" or
     * "extra_:12,style_:popup" into its pairs. A part
     * without a colon is kept with an empty value.
     */
    public static HashMap<String, String> parse(String attributeStr) {
        HashMap<String, String> attributes = new HashMap<>();
        if (attributeStr == null) {
            return attributes;
        }
        for (String part : attributeStr.split("[;,]")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            int colon = part.indexOf(':');
            if (colon < 0) {
                attributes.put(part.trim(), "");
            } else {
                attributes.put(part.substring(0, colon).trim(), part.substring(colon + 1).trim());
            }
        }
        return attributes;
    }
}
