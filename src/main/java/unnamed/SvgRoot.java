/*
 * Root SVG element. After the base shape attributes are parsed, it reads its width and height
 * attributes as floats and returns them from the getters.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public class SvgRoot extends BaseShape {
    public float height;
    public float width;

    @Override
    public void parseAttributes(XmlPullParser xmlPullParser, TertiaryInfo tertiaryInfo) {
        super.parseAttributes(xmlPullParser, tertiaryInfo);
        this.width = SvgAttributeParser.parseFloatAttribute(xmlPullParser, "width");
        this.height = SvgAttributeParser.parseFloatAttribute(xmlPullParser, "height");
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }
}
